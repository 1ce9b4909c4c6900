/*
 * Checks that NamedThreadFactory gives each thread exactly the given name, with no suffix, and
 * sets the daemon flag as passed. It also checks that a null name ends in NullPointerException by
 * the time a thread is made.
 */
package app.teldelix.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NamedThreadFactoryTest {
    @Test
    public void threadsTakeTheNameAndDaemonFlag() {
        Thread daemon = new NamedThreadFactory("worker", true).newThread(() -> { });
        Thread plain = new NamedThreadFactory("worker", false).newThread(() -> { });
        assertEquals("worker", daemon.getName());
        assertEquals("worker", plain.getName());
        assertTrue(daemon.isDaemon());
        assertFalse(plain.isDaemon());
    }

    @Test(expected = NullPointerException.class)
    public void aNullNameIsRefused() {
        new NamedThreadFactory(null, false).newThread(() -> { });
    }
}
