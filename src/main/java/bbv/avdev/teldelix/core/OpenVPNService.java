package bbv.avdev.teldelix.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import core.AppState;

import de.blinkt.openvpn.core.OpenVpnEngine;

import vpn.ServerListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The tunnel: builds the interface from the server's config, runs the engine on it, and tells every
 * registered ServerListener its state: 2 connecting, 5 connected, 6 not connected, 8 refused (no
 * VPN permission or the interface could not be built).
 */
public class OpenVPNService extends VpnService {
    public static final String DISCONNECT_VPN = "bbv.avdev.teldelix.DISCONNECT_VPN";

    // The last config read, and what was given to the builder ("address/prefix" each)
    public String remoteHost, proto;
    public int remotePort;
    public String address;
    public final ArrayList<String> routes = new ArrayList<>();
    public final ArrayList<String> disallowedApps = new ArrayList<>();

    public ParcelFileDescriptor tunnel;
    public OpenVpnEngine engine;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction())) {
            closeTunnel();
            stopSelf();
            report(6);
            return START_NOT_STICKY;
        }
        if (intent == null) {
            return START_NOT_STICKY;
        }

        report(2);
        closeTunnel();
        parseConfig(intent.getStringExtra("config"));
        if (remoteHost == null) {
            // nothing to connect to
            stopSelf();
            report(6);
            return START_NOT_STICKY;
        }

        String serverName = intent.getStringExtra("server_name");
        Builder builder = new Builder();
        ParcelFileDescriptor fd;
        try {
            builder.setSession(serverName != null ? serverName : remoteHost);
            String[] a = address.split("/");
            builder.addAddress(InetAddress.getByAddress(octets(a[0])), Integer.parseInt(a[1]));
            for (String route : routes) {
                String[] r = route.split("/");
                builder.addRoute(InetAddress.getByAddress(octets(r[0])), Integer.parseInt(r[1]));
            }
            HashSet packages = new HashSet(AppState.excludedApps);
            if (AppState.torrentApps != null) {
                packages.addAll(AppState.torrentApps);
            }
            for (Object p : packages) {
                try {
                    builder.addDisallowedApplication((String) p);
                    disallowedApps.add((String) p);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                }
            }
            fd = builder.establish();
        } catch (RuntimeException | UnknownHostException e) {
            fd = null;
        }
        if (fd == null) {
            stopSelf();
            report(8);
            return START_NOT_STICKY;
        }

        tunnel = fd;
        // the protocol the user chose (BBVActivity set it on the connecting server) wins over the config's
        if (AppState.selectedServer != null && AppState.selectedServer.protocol != null) {
            proto = AppState.selectedServer.protocol;
        }
        AppState.protocol = proto;
        engine = new OpenVpnEngine(remoteHost, remotePort, proto,
                intent.getStringExtra("username"), intent.getStringExtra("password"), tunnel);
        engine.start();
        report(5);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (tunnel != null) {
            closeTunnel();
            report(6);
        }
        super.onDestroy();
    }

    public final void closeTunnel() {
        if (engine != null) {
            engine.stop();
            engine = null;
        }
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException | RuntimeException ignored) {
                // a failed close must not keep the tunnel reported as up
            }
            tunnel = null;
        }
    }

    // Reads remote, proto, ifconfig and route; a fixed private address and the default route
    // stand in for what the config leaves out.
    public final void parseConfig(String config) {
        remoteHost = null;
        remotePort = 1194;
        proto = "udp";
        address = null;
        routes.clear();
        disallowedApps.clear();
        for (String line : (config == null ? "" : config).split("\n")) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("remote") && w.length > 1 && remoteHost == null) {
                remoteHost = w[1];
                if (w.length > 2 && w[2].matches("\\d{1,5}")) {
                    remotePort = Integer.parseInt(w[2]);
                }
                if (w.length > 3) {
                    proto = w[3];
                }
            } else if (w[0].equals("proto") && w.length > 1) {
                proto = w[1];
            } else if (w[0].equals("ifconfig") && w.length > 2 && octets(w[1]) != null) {
                int prefix = prefixOf(w[2]);
                // a second address that is not a netmask is the peer of a point-to-point link
                address = w[1] + "/" + (prefix < 0 ? 32 : prefix);
            } else if (w[0].equals("route") && w.length > 1 && octets(w[1]) != null) {
                int prefix = w.length > 2 ? prefixOf(w[2]) : 32;
                if (prefix >= 0) {
                    routes.add(w[1] + "/" + prefix);
                }
            }
        }
        if (address == null) {
            address = "10.8.0.2/24";
        }
        if (routes.isEmpty()) {
            routes.add("0.0.0.0/0");
        }
    }

    // "10.8.0.2" -> its four bytes; null when it is not a dotted IPv4 address (no name lookup)
    public static byte[] octets(String dotted) {
        String[] o = dotted.split("\\.");
        if (o.length != 4) {
            return null;
        }
        byte[] b = new byte[4];
        try {
            for (int i = 0; i < 4; i++) {
                int v = Integer.parseInt(o[i]);
                if (v < 0 || v > 255) {
                    return null;
                }
                b[i] = (byte) v;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return b;
    }

    // 255.255.255.0 -> 24; -1 when it is not a netmask
    public static int prefixOf(String netmask) {
        byte[] b = octets(netmask);
        if (b == null) {
            return -1;
        }
        int mask = ((b[0] & 255) << 24) | ((b[1] & 255) << 16) | ((b[2] & 255) << 8) | (b[3] & 255);
        int prefix = Integer.bitCount(mask);
        return mask == (prefix == 0 ? 0 : -1 << (32 - prefix)) ? prefix : -1;
    }

    public static void report(int state) {
        Object[] listeners;
        synchronized (AppState.class) {
            listeners = AppState.activities.toArray();
        }
        for (Object listener : listeners) {
            ((ServerListener) listener).updateState(state);
        }
    }
}
