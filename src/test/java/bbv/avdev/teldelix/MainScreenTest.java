/*
 * Tests what start-up shows: a level-1 server, its country, the protocol and the saved server id.
 * It also tests that selectServer leaves the status empty when a free user has no level-1 server.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.vpn.servers.ServerRegistry;

import core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startUpShowsAFreeServerAndTheProtocol() {
        BBVActivity activity = MainScreen.start().get();

        assertEquals("TeldeLix 5.1.6", activity.getTitle().toString());
        assertNotNull(AppState.selectedServer);
        // Start-up picks a level-1 server.
        assertEquals(1, AppState.selectedServer.level);
        assertTrue(activity.serverNameText.getText().toString().contains(AppState.selectedServer.country));
        assertEquals("Protocol: UDP", activity.statusText.getText().toString());
        assertEquals(View.INVISIBLE, activity.disconnectedLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.connectButton.getVisibility());
        assertEquals(AppState.selectedServer.id, activity.getSharedPreferences(AppState.prefsName, Context.MODE_PRIVATE).getInt("teldelix_current_server_id", -1));
    }

    @Test
    public void withNoFreeServerAFreeUserGetsNoneAndTheScreenStays() {
        BBVActivity activity = MainScreen.start().get();
        activity.subscribed = false;
        // Raising every level-1 server to level 2 leaves no free server for the free user
        // selectServer now runs for.
        ServerRegistry.servers.forEach(s -> s.level = s.level == 1 ? 2 : s.level);
        AppState.selectedServer = null;
        try {
            activity.selectServer();
        } finally {
            // ServerRegistry.servers is shared and static and has just been changed. It is cleared
            // even if selectServer throws.
            ServerRegistry.servers.clear();
        }

        assertNull(AppState.selectedServer);
        // No server is selected and the status line stays empty.
        assertEquals("", activity.statusText.getText().toString());
    }
}
