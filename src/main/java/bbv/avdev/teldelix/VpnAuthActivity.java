/*
 * Starts a VPN tunnel from connection details passed in the launching intent, asking the system
 * for VPN consent first when it is needed. onCreate copies the extras into fields and calls
 * VpnService.prepare; if a consent screen is returned, it launches that screen and stops, and
 * onActivityResult later resumes from the saved fields. Otherwise the tunnel starts at once. The
 * activity finishes after starting the tunnel or after the user answers the consent screen.
 */
package bbv.avdev.teldelix;

import app.vpn.servers.ServerRegistry;

import vpnlib.ServerCache;
import app.vpn.model.VpnServerInfo;

import tunnel.TunnelStarter;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

public class VpnAuthActivity extends AppCompatActivity {
	/**
	 * These fields carry the intent extras from onCreate to onActivityResult, because the consent
	 * round trip returns in a separate callback.
	 */
	public int serverId;
	public String config, username, password;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The tunnel starts only when the user accepted; a refusal just closes the activity.
		if (resultCode == RESULT_OK) {
			VpnServerInfo server = ServerRegistry.getServerById(serverId);
			try {
				TunnelStarter.startTunnel(this, config, username, password, server);
			} catch (RemoteException ignored) {}
		}
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touch the cache so its static state is initialised
		LinkedList entries = ServerCache.entries;
		config = getIntent().getStringExtra("config");
		username = getIntent().getStringExtra("username");
		password = getIntent().getStringExtra("password");
		// A missing extra gives server id 0.
		serverId = getIntent().getIntExtra("server_id", 0);
		String serverName = getIntent().getStringExtra("server_name");

		// Let the system prompt the user for VPN permission if needed
		Intent prepareIntent = VpnService.prepare(this);
		if (prepareIntent != null) {
			// Request code 0 is not checked in onActivityResult, so any result reaching it is
			// treated as the consent answer.
			startActivityForResult(prepareIntent, 0);
			return;
		}

		// Permission already granted, start tunnel directly
		VpnServerInfo server = ServerRegistry.getServerById(serverId);
		try {
			// A RemoteException is swallowed and the activity finishes either way.
			TunnelStarter.startTunnel(this, config, username, password, server);
		} catch (RemoteException ignored) {}
		finish();
	}
}
