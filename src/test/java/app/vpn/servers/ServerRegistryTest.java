/*
 * Checks ServerRegistry's static server table and its ping parsing under Robolectric, so that
 * drawables and assets resolve. The table is filled on the first lookup that needs it, and calling
 * populateServers again must not add duplicates. Each entry's flag must exist, and its config
 * asset must name the same protocol, address and port as the model.
 */
package app.vpn.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vpn.model.VpnServerInfo;
import bbv.avdev.teldelix.R;

@RunWith(RobolectricTestRunner.class)
public class ServerRegistryTest {
    @Test
    public void lookupsFillTheTableOnFirstUse() {
        // Clears the shared static list so the test starts empty whatever ran before it.
        ServerRegistry.servers.clear();
        // A lookup of -1 returns null and leaves the table empty. The lookup of 97 then fills all
        // 168 entries, yet id 168 finds nothing.
        assertNull(ServerRegistry.getServerById(-1));
        assertEquals(0, ServerRegistry.servers.size());
        VpnServerInfo korea = ServerRegistry.getServerById(97);
        assertEquals(168, ServerRegistry.servers.size());
        assertEquals("Seoul", korea.name);
        assertEquals(R.drawable.south_korea, korea.flag);
        assertNull(ServerRegistry.getServerById(168));
        // The config lookup returns the same object as the id lookup, and it needs the full asset
        // name with its extension.
        assertSame(korea, ServerRegistry.getServerByConfig("sk-pq-01-p.ovpn"));
        assertNull(ServerRegistry.getServerByConfig("sk-pq-01-p"));
        ServerRegistry.populateServers();
        assertEquals(168, ServerRegistry.servers.size());
    }

    @Test
    public void everyServerHasAFlagAndAConfigForItsAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ServerRegistry.populateServers();
        for (VpnServerInfo s : ServerRegistry.servers) {
            assertNotNull(app.getDrawable(s.flag));
            // The config must have the proto line directly followed by the remote line with the ip
            // and the port for that protocol, for example tcpPort when the protocol is tcp.
            String port = s.protocol.equals("udp") ? s.udpPort : s.tcpPort;
            try (InputStream in = app.getAssets().open(s.configFile)) {
                // The \A delimiter makes next return the whole stream as one string.
                String conf = new Scanner(in).useDelimiter("\\A").next();
                assertTrue(conf.contains("\nproto " + s.protocol + "\nremote " + s.ip + " " + port + "\n"));
            }
        }
    }

    @Test
    public void parseJitterReadsTheMdevOfAFullSummary() {
        String ping = "64 bytes from 203.0.113.1: icmp_seq=1 ttl=50 time=10.1 ms\n\n"
                + "4 packets transmitted, 4 received, 0% packet loss, time 3004ms\n"
                + "rtt min/avg/max/mdev = 10.1/12.3/15.7/1.2 ms\n";
        // Only a full summary with 0% loss yields the last rtt field, here 1.2. Partial loss,
        // total loss, an error, text that only imitates the pieces, and null all give null.
        assertEquals("1.2", ServerRegistry.parseJitter(ping));
        assertNull(ServerRegistry.parseJitter("4 packets transmitted, 2 received, 50% packet loss\n"));
        assertNull(ServerRegistry.parseJitter("4 packets transmitted, 0 received, 100% packet loss, time 3000ms\n"));
        assertNull(ServerRegistry.parseJitter("ping: unknown host"));
        assertNull(ServerRegistry.parseJitter("garbage 0% packet loss /mdev = 1 ms\n"));
        assertNull(ServerRegistry.parseJitter(null));
    }
}
