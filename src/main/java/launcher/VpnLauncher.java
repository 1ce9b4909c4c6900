package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import app.vpn.model.VpnServerInfo;

import bbv.avdev.teldelix.VpnAuthActivity;

/**
 * Opens VpnAuthActivity, which asks for the VPN permission and then starts the tunnel.
 */
public class VpnLauncher {
    /**
     * server must be non-null; its fields become the extras.
     */
    public static void startVpn(Context context, String config, VpnServerInfo server) throws RemoteException {
        Intent intent = new Intent(context, VpnAuthActivity.class);
        intent.putExtra("config", config);
        // The model's own user field (the table leaves it null) and the key the auth-key step filled
        intent.putExtra("username", server.user);
        intent.putExtra("password", server.authKey);
        intent.putExtra("server_id", server.id);
        intent.putExtra("server_name", server.name);
        // Starting an activity from a non-Activity context needs a new task, or Android refuses
        // the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
