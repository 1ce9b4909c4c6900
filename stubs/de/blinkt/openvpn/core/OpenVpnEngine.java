// Stand-in for the OpenVPN engine; it keeps the tunnel and the remote it was given and never opens a socket.
package de.blinkt.openvpn.core;

import android.os.ParcelFileDescriptor;

public class OpenVpnEngine {
    public final String host, proto, username, password;
    public final int port;
    public final ParcelFileDescriptor tunnel;
    public boolean running = false;

    public OpenVpnEngine(String host, int port, String proto, String username, String password, ParcelFileDescriptor tunnel) {
        this.host = host;
        this.port = port;
        this.proto = proto;
        this.username = username;
        this.password = password;
        this.tunnel = tunnel;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
