// Stand-in for the OpenVPN engine; it only marks itself running and never opens a socket.
package de.blinkt.openvpn.core;

import android.os.ParcelFileDescriptor;

public class OpenVpnEngine {
    public boolean running;

    public OpenVpnEngine(String host, int port, String proto, String username, String password, ParcelFileDescriptor tunnel) {
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
