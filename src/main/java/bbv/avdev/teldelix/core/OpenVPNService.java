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
import java.util.HashSet;

/**
 * The tunnel: builds the interface from the server's config, runs the engine on it, and tells every
 * registered ServerListener its state: 2 connecting, 5 connected, 6 not connected, 8 refused (no
 * VPN permission or the interface could not be built).
 */
public class OpenVPNService extends VpnService {
    public static final String DISCONNECT_VPN = "bbv.avdev.teldelix.DISCONNECT_VPN";

    // The remote of the last config read
    public String remoteHost, proto;
    public int remotePort;

    public ParcelFileDescriptor tunnel;
    public OpenVpnEngine engine;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A disconnect is handled before the null check; the tunnel is closed first, so onDestroy
        // finds it null and 6 is reported only once.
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
        // Any earlier engine and tunnel are dropped before the new config is read.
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
            // a private address for the tunnel, and all traffic through it but the excluded apps'
            builder.setSession(serverName != null ? serverName : remoteHost);
            builder.addAddress(InetAddress.getByAddress(new byte[]{10, 8, 0, 2}), 24);
            builder.addRoute(InetAddress.getByAddress(new byte[4]), 0);
            // The union holds each package once; a package that is not installed is skipped rather
            // than failing the build.
            HashSet packages = new HashSet(AppState.excludedApps);
            packages.addAll(AppState.torrentApps);
            for (Object p : packages) {
                try {
                    builder.addDisallowedApplication((String) p);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                }
            }
            // establish gives null when the app lacks VPN permission; both that and any exception
            // end as state 8.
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

    /**
     * Repeated calls do nothing, since both fields are nulled; the engine stops before its
     * descriptor is closed.
     */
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

    // Reads the remote and the protocol
    public final void parseConfig(String config) {
        remoteHost = null;
        remotePort = 1194;
        proto = "udp";
        // A null config reads as empty; an empty line still yields one empty word, so w[0] always
        // exists.
        for (String line : (config == null ? "" : config).split("\n")) {
            String[] w = line.trim().split("\\s+");
            // Only the first remote counts, while the last proto wins; a non-numeric port throws
            // NumberFormatException.
            if (w[0].equals("remote") && w.length > 2 && remoteHost == null) {
                remoteHost = w[1];
                remotePort = Integer.parseInt(w[2]);
            } else if (w[0].equals("proto") && w.length > 1) {
                proto = w[1];
            }
        }
    }

    public static void report(int state) {
        Object[] listeners;
        // Copied under the AppState lock and called outside it; every entry must be a
        // ServerListener or the cast throws.
        synchronized (AppState.class) {
            listeners = AppState.activities.toArray();
        }
        for (Object listener : listeners) {
            ((ServerListener) listener).updateState(state);
        }
    }
}
