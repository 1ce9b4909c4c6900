/*
 * Builds the intent that OpenVPNService.onStartCommand reads. config, username and password are
 * always set; server_id and server_name are set only when a server is given. Without server_name,
 * the service names the session after the config's remote host.
 */
package tunnel;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import app.vpn.model.VpnServerInfo;

import bbv.avdev.teldelix.core.OpenVPNService;

/**
 * Starts OpenVPNService with the config, the credentials and the server.
 */
public class TunnelStarter {
    public static void startTunnel(Context context, String config, String username, String password, VpnServerInfo server) throws RemoteException {
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra("config", config);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        if (server != null) {
            intent.putExtra("server_id", server.id);
            intent.putExtra("server_name", server.name);
        }
        context.startService(intent);
    }
}
