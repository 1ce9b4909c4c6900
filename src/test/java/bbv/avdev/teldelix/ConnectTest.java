/*
 * Tests connecting and disconnecting through the main screen, VpnAuthActivity and OpenVPNService
 * under Robolectric, with ShadowVpnBuilder recording what the tunnel is built with. connect clicks
 * the button, runs the started VpnAuthActivity, and returns the service start it made. The test
 * then delivers that start, and any stop, to a service it builds itself. The permission cases set
 * the prepare result that ShadowVpnService returns, and the failure cases check the toasts and
 * what is or is not started.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import bbv.avdev.teldelix.core.OpenVPNService;
import core.AppState;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class ConnectTest {
    /**
     * The shadow of this application records the activities and services any screen starts;
     * connect and the tests read them from there.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Static AppState and the recorded builder calls carry over between tests. A null prepare
     * result makes VpnService.prepare report that permission is already granted.
     */
    @Before
    public void reset() {
        AppState.mode = 6;
        AppState.connecting = false;
        AppState.activities.clear();
        AppState.excludedApps.clear();
        ShadowVpnBuilder.built.clear();
        ShadowVpnService.setPrepareResult(null);
    }

    // Connect, then the VpnAuthActivity it starts; returns the service start that makes
    Intent connect(BBVActivity activity) {
        activity.connectButton.performClick();
        MainScreen.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(VpnAuthActivity.class, shadowOf(app).getNextStartedActivity()).create();
        return shadowOf(app).getNextStartedService();
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // the screen's connect view is up (not the loading view) and shows this button
    void shows(BBVActivity activity, View button) {
        assertEquals(View.VISIBLE, activity.connectedLayout.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void connectThenDisconnect() {
        PackageInfo left = new PackageInfo();
        left.packageName = "org.left.out";
        shadowOf(app.getPackageManager()).installPackage(left);
        // Saves TCP and a split-tunnel set that names one installed package and one that is not
        // installed.
        app.getSharedPreferences(AppState.prefsName, 0).edit().putString("connection_protocol", "tcp")
                .putStringSet(app.getString(R.string.split_tunnel_apps), new HashSet<>(Arrays.asList("org.left.out", "not.installed"))).commit();
        BBVActivity activity = MainScreen.start().get();

        Intent start = connect(activity);
        assertEquals("Connecting…", ShadowToast.getTextOfLatestToast());
        // The config carries a remote line with the selected server's ip.
        assertTrue(start.getStringExtra("config").contains("remote " + AppState.selectedServer.ip + " "));
        ServiceController<OpenVPNService> service = Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        // Gives the service 40 s of looper time to set the tunnel up.
        idle(40);
        // The recorded builder calls are the address, the route and only the installed package;
        // not.installed is left out.
        assertEquals(Arrays.asList("10.8.0.2/24", "0.0.0.0/0", "org.left.out"), ShadowVpnBuilder.built);
        assertTrue(service.get().engine.running);
        assertEquals(5, AppState.mode);
        shows(activity, activity.disconnectButton);
        // While connected, the servers button and the settings menu item are disabled.
        assertFalse(activity.serversButton.isEnabled());
        assertFalse(activity.optionsMenu.findItem(R.id.menu_delete).isEnabled());
        assertEquals("Protocol: TCP", activity.statusText.getText().toString());
        // Connecting starts no further service.
        assertNull(shadowOf(app).peekNextStartedService());

        activity.disconnectButton.performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(OpenVPNService.DISCONNECT_VPN, stop.getAction());
        // The disconnect click sends DISCONNECT_VPN, which is delivered to the same service as
        // start id 2.
        service.withIntent(stop).startCommand(0, 2);
        idle(5);
        assertNull(service.get().tunnel);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(6, AppState.mode);
        shows(activity, activity.connectButton);
    }

    @Test
    public void permissionLeftUnansweredTimesOut() {
        // A non-null prepare result means permission must be asked for. The "ask" intent is only
        // what the permission request will carry.
        ShadowVpnService.setPrepareResult(new Intent("ask"));
        BBVActivity activity = MainScreen.start().get();
        assertNull(connect(activity));
        // With the request left unanswered for 30 s, the screen shows the timeout toast and starts
        // the service once more. That start is delivered so the attempt winds down.
        idle(30);
        assertEquals(app.getString(R.string.connection_timeout_error_msg), ShadowToast.getTextOfLatestToast());
        Robolectric.buildService(OpenVPNService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        idle(5);
        assertFalse(AppState.connecting);
        shows(activity, activity.connectButton);
    }

    @Test
    public void permissionRefusedOrGranted() {
        ShadowVpnService.setPrepareResult(new Intent("ask"));
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            VpnAuthActivity auth = Robolectric.buildActivity(VpnAuthActivity.class, new Intent().putExtra("config", "remote 203.0.113.1")).create().get();
            // Checked at the top of each round, so the second round also confirms that the
            // cancelled round started nothing.
            assertNull(shadowOf(app).peekNextStartedService());
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, result, null);
            assertTrue(auth.isFinishing());
        }
        // Only the round answered RESULT_OK starts the service, and it passes the config through
        // unchanged.
        assertEquals("remote 203.0.113.1", shadowOf(app).getNextStartedService().getStringExtra("config"));
    }

    @Test
    public void connectWithoutServerOrConfig() {
        BBVActivity activity = MainScreen.start().get();
        String file = AppState.selectedServer.configFile;
        AppState.selectedServer.configFile = "missing.ovpn";
        activity.connectButton.performClick();
        // An unreadable config file gives the "IOException" toast. The file name is put back at
        // once, because selectedServer is static and shared.
        MainScreen.runUntil(() -> "IOException".equals(ShadowToast.getTextOfLatestToast()));
        AppState.selectedServer.configFile = file;
        // After 40 s nothing has been started, and the connect button is still offered.
        idle(40);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(shadowOf(app).peekNextStartedService());
        shows(activity, activity.connectButton);

        AppState.selectedServer = null;
        activity.connectButton.performClick();
        // With no server chosen, the click shows the select_server toast and opens
        // ServersActivity.
        assertEquals(app.getString(R.string.select_server), ShadowToast.getTextOfLatestToast());
        assertEquals(ServersActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
