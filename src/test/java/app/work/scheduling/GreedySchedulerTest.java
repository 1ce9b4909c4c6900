/*
 * Drives GreedyScheduler against a WorkManagerImpl host under Robolectric, moving the main
 * looper's clock with idle so that delayed posts fire. host.started and host.stopped record what
 * the scheduler starts and stops. Unconstrained due work starts at once and delayed work waits on
 * the tracker's handler. Constrained work follows the charging broadcast, and a secondary process
 * schedules nothing.
 */
package app.work.scheduling;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;

import androidx.work.Configuration;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import work.WorkManagerImpl;

// The scheduler and WorkSpec read System.currentTimeMillis(): instrumented, it follows the looper's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.work.scheduling", "model"})
public class GreedySchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkManagerImpl host = new WorkManagerImpl(new Configuration());
    // Built on the host's configuration and on the host itself, so starts and stops are recorded
    // in the host's lists.
    private final GreedyScheduler scheduler = new GreedyScheduler(context, host.configuration, null, host);

    private static WorkSpec spec(String id, long delay) {
        WorkSpec spec = new WorkSpec(id);
        spec.initialDelay = delay;
        return spec;
    }

    // Advances the paused main looper by ms, running every post that falls due in that time.
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Sends a battery-changed broadcast, then runs the looper once so receivers see it. A plugged
    // value of 0 means on battery.
    private void plug(int plugged) {
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle(0);
    }

    @Test
    public void dueWorkStartsAndLaterWorkWaitsForItsTime() {
        WorkSpec done = spec("done", 0);
        // A spec with state 2 must not start, even with no delay.
        done.state = 2;
        WorkSpec later = spec("later", 5000);
        scheduler.schedule(spec("now", 0), done, later);
        assertEquals(List.of("now"), host.started);
        idle(3000);
        assertEquals(List.of("now"), host.started);

        Handler handler = scheduler.delayedWorkTracker.runnableScheduler.handler;
        Runnable first = (Runnable) scheduler.delayedWorkTracker.runnables.get("later");
        // Rescheduling replaces the posted runnable. The new 8000 ms delay counts from the spec's
        // own start, not from this call: 3000 ms have passed, so it fires after 4999 + 1 = 5000
        // more.
        later.initialDelay = 8000;
        scheduler.schedule(later);
        Runnable second = (Runnable) scheduler.delayedWorkTracker.runnables.get("later");
        assertFalse(handler.hasCallbacks(first));
        assertTrue(handler.hasCallbacks(second));
        idle(4999);
        assertEquals(List.of("now"), host.started);
        idle(1);
        assertEquals(List.of("now", "later"), host.started);
        assertFalse(scheduler.hasLimitedSchedulingSlots());
    }

    @Test
    public void cancelUnpostsAndStops() {
        scheduler.schedule(spec("running", 0), spec("pending", 1000));
        Runnable pending = (Runnable) scheduler.delayedWorkTracker.runnables.get("pending");
        // Cancelling pending unposts its runnable, so 2000 ms of idling never starts it.
        // Cancelling running makes the host record a stop.
        scheduler.cancel("pending");
        scheduler.cancel("running");
        assertFalse(scheduler.delayedWorkTracker.runnableScheduler.handler.hasCallbacks(pending));
        idle(2000);
        assertEquals(List.of("running"), host.started);
        assertEquals(List.of("running"), host.stopped);
    }

    @Test
    public void constrainedWorkFollowsTheTracker() {
        // Only the two charging specs end up tracked. The device-idle and content-trigger specs
        // are neither started nor tracked.
        WorkSpec charge = spec("charge", 0);
        charge.constraints.requiresCharging = true;
        WorkSpec other = spec("other", 0);
        other.constraints.requiresCharging = true;
        WorkSpec idleOnly = spec("idle", 0);
        idleOnly.constraints.requiresDeviceIdle = true;
        WorkSpec content = spec("content", 0);
        content.constraints.contentUriTriggers.triggers.add(Uri.parse("content://media/external"));
        scheduler.schedule(charge, other, idleOnly, content);
        assertEquals(Set.of(charge, other), scheduler.constrainedWorkSpecs);
        assertTrue(host.started.isEmpty());

        // A finished execution of other removes it from both the scheduler's set and the tracker's
        // list.
        scheduler.onExecuted("other", false);
        assertEquals(Set.of(charge), scheduler.constrainedWorkSpecs);
        assertEquals(List.of(charge), scheduler.constraintsTracker.tracked);

        // AC power meets charge's constraint and starts it; the unplug below stops it.
        plug(BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(List.of("charge"), host.started);
        plug(0);
        assertEquals(List.of("charge"), host.stopped);
        // the host's execution callback untracked it
        assertTrue(scheduler.constrainedWorkSpecs.isEmpty());
        assertTrue(scheduler.constraintsTracker.tracked.isEmpty());
    }

    @Test
    public void outsideTheDefaultProcessNothingHappens() {
        // A suffixed process name makes this a secondary process. Scheduling, cancelling and
        // idling then leave no starts, no posted runnables and no processor listeners.
        ShadowApplication.setProcessName(context.getPackageName() + ":remote");
        scheduler.schedule(spec("now", 0), spec("later", 10));
        scheduler.cancel("now");
        idle(100);
        assertFalse(scheduler.inDefaultProcess);
        assertTrue(host.started.isEmpty());
        assertTrue(scheduler.delayedWorkTracker.runnables.isEmpty());
        assertTrue(host.processor.listeners.isEmpty());
    }
}
