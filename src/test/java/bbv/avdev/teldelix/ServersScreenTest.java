/*
 * Tests the servers screen: its grouping by country, the best-server button chosen from pings, and
 * how a tapped server travels back to the main screen and into preferences. reset refills
 * ServerRegistry and clears the ping and selection flags, since all of them are static. open
 * builds the screen and idles so its posted work runs. Each list row's view id is the server's id,
 * which is how rows are found.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.vpn.model.VpnServerInfo;
import app.vpn.servers.ServerRegistry;

import core.AppState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServersScreenTest {
    /**
     * Static registry contents and flags outlive a test. This gives each test a full list and no
     * selection or ping results.
     */
    @Before
    public void reset() {
        ServerRegistry.servers.clear();
        ServerRegistry.populateServers();
        ServerRegistry.selectedServer = null;
        AppState.selectedServer = null;
        AppState.pingsDone = false;
        AppState.bestServerReady = false;
        AppState.serverPicked = false;
    }

    /**
     * Builds the screen with the given intent and runs 300 ms of looper time so work posted during
     * setup finishes.
     */
    private static ServersActivity open(Intent intent) {
        ServersActivity servers = Robolectric.buildActivity(ServersActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return servers;
    }

    @Test
    public void tappingAServerOfAnotherCountryReturnsItToTheMainScreen() {
        BBVActivity main = MainScreen.start().get();
        VpnServerInfo current = AppState.selectedServer;
        main.serversButton.performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ServersActivity.class.getName(), request.getComponent().getClassName());

        ServersActivity servers = open(request);
        // The screen opens with the current server's country group expanded.
        assertTrue(servers.expandableList.isGroupExpanded(servers.groupKeys.indexOf(current.country)));
        // Takes index 166 when the current id is below 100, otherwise index 20, to reach a server
        // far from the current one.
        VpnServerInfo other = ServerRegistry.servers.get(current.id < 100 ? 166 : 20);
        int group = servers.groupKeys.indexOf(other.country);
        servers.expandableList.expandGroup(group);
        servers.expandableList.setSelectedGroup(group);
        // Expanding and selecting the group brings its rows into the list; idling lets them be
        // laid out so findViewById can reach them.
        shadowOf(Looper.getMainLooper()).idle();
        View row = servers.expandableList.findViewById(other.id);
        assertEquals(other.name, ((TextView) row.findViewById(R.id.txt)).getText().toString());
        row.performClick();
        assertTrue(servers.isFinishing());

        // Hands the servers screen's result code and intent back to the main screen as the system
        // would.
        shadowOf(main).receiveResult(request, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
        assertSame(other, AppState.selectedServer);
        assertEquals(other.name + "\n" + other.country, main.serverNameText.getText().toString());
        assertEquals("Protocol: UDP", main.statusText.getText().toString());
        SharedPreferences prefs = main.getSharedPreferences(AppState.prefsName, Activity.MODE_PRIVATE);
        assertEquals(other.id, prefs.getInt("teldelix_current_server_id", -1));
        assertEquals(other.configFile, prefs.getString("teldelix_current_server_filename", ""));
        assertEquals(other.ip, prefs.getString("teldelix_current_server_ip", ""));

        ServersActivity again = open(request);
        // On reopening, the list is scrolled past its first row and the chosen server is marked.
        assertTrue(again.expandableList.getFirstVisiblePosition() > 0);
        assertEquals(View.VISIBLE, again.expandableList.findViewById(other.id).findViewById(R.id.server_mark).getVisibility());
    }

    @Test
    public void theListGroupsEachCountrysServersWithTheirCount() {
        ServerRegistry.servers.clear();
        // The registry is empty when the screen opens. The 168 servers counted below are read
        // after opening, so the screen fills the registry itself.
        ServersActivity servers = open(null);
        assertEquals(servers.groupKeys.size(), servers.expandableList.getCount());
        // The first country group has a single server, and the label uses the singular.
        assertEquals("1 server", ((TextView) servers.expandableList.getChildAt(0).findViewById(R.id.server_count)).getText().toString());
        int total = 0;
        for (int g = 0; g < servers.adapter.getGroupCount(); g++) {
            String country = servers.groupKeys.get(g);
            int n = (int) ServerRegistry.servers.stream().filter(s -> s.country.equals(country)).count();
            assertEquals(n, servers.adapter.getChildrenCount(g));
            for (int c = 0; c < n; c++) {
                assertEquals(country, ((VpnServerInfo) servers.adapter.getChild(g, c)).country);
            }
            total += n;
        }
        assertEquals(168, total);
    }

    @Test
    public void bestServerIsTheLowestPingAndNeedsFewerThanHalfBusy() {
        AppState.pingsDone = true;
        ServerRegistry.servers.forEach(s -> s.ping = 2000);
        float[] pings = {250, 1200, 50, 700, 10000, 50};
        // Expected icons for the pings above: 50 gives signal_icon_5, 250 gives 4, 700 gives 3,
        // and both 1200 and 10000 give 2.
        int[] icons = {R.drawable.signal_icon_4, R.drawable.signal_icon_2, R.drawable.signal_icon_5,
                R.drawable.signal_icon_3, R.drawable.signal_icon_2, R.drawable.signal_icon_5};
        for (int i = 0; i < pings.length; i++) {
            ServerRegistry.servers.get(5 + i).ping = pings[i];
        }
        ServersActivity servers = open(null);
        assertTrue(AppState.bestServerReady);
        // Server 0 keeps the default ping of 2000 and is expected to show signal_icon_1.
        assertEquals(R.drawable.signal_icon_1, ServerRegistry.servers.get(0).signalIcon);
        for (int i = 0; i < pings.length; i++) {
            assertEquals(icons[i], ServerRegistry.servers.get(5 + i).signalIcon);
        }
        assertEquals(View.VISIBLE, servers.findViewById(R.id.openFixedServer).getVisibility());
        // Indexes 7 and 10 tie at the lowest ping of 50. Clicking view 7 returns server_id 7.
        servers.findViewById(7).performClick();
        assertEquals(7, shadowOf(servers).getResultIntent().getIntExtra("server_id", -1));

        // Called directly to restore the registry and flags before the second case.
        reset();
        AppState.pingsDone = true;
        for (int i = 0; i < ServerRegistry.servers.size() / 2; i++) {
            ServerRegistry.servers.get(i).ping = 10000;
        }
        // With half the servers at a ping of 10000, the best-server button is gone and
        // bestServerReady stays false.
        assertEquals(View.GONE, open(null).findViewById(R.id.openFixedServer).getVisibility());
        assertFalse(AppState.bestServerReady);
    }

    @Test
    public void aServersResultWithoutAValidIdChangesNothing() {
        BBVActivity main = MainScreen.start().get();
        VpnServerInfo current = AppState.selectedServer;
        String label = main.serverNameText.getText().toString();
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("RESULT", "SERVERS"));
        // One result has no server_id and the other has -2, and neither changes the selection, the
        // label or the saved id.
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("RESULT", "SERVERS").putExtra("server_id", -2));
        assertSame(current, AppState.selectedServer);
        assertEquals(label, main.serverNameText.getText().toString());
        assertEquals(current.id, main.getSharedPreferences(AppState.prefsName, Activity.MODE_PRIVATE).getInt("teldelix_current_server_id", -1));
    }
}
