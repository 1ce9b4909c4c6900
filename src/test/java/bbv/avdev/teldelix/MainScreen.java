package bbv.avdev.teldelix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import core.AppState;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts the launcher screen as the system does and drives the main looper. */
public final class MainScreen {
    /**
     * Only static helpers are defined; no instances are made.
     */
    private MainScreen() {
    }

    /** Launches the launcher screen as the system does, without waiting for start-up. */
    public static ActivityController<BBVActivity> launch() {
        // the app's state is static and outlives a test: start from a closed tunnel
        AppState.mode = 6;
        AppState.connecting = false;
        AppState.lastConnectTime = 0;
        AppState.activities.clear();
        // The package's launch intent gives the screen the same intent the launcher would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("bbv.avdev.teldelix");
        // setup() runs create, start, resume and makes the window visible.
        return Robolectric.buildActivity(BBVActivity.class, launch).setup();
    }

    /**
     * Launches the screen, then waits until the ads are initialized and the connect view is shown.
     */
    public static ActivityController<BBVActivity> start() {
        ActivityController<BBVActivity> controller = launch();
        BBVActivity activity = controller.get();
        runUntil(() -> activity.adsInitialized && activity.connectedLayout.getVisibility() == View.VISIBLE);
        return controller;
    }

    /** Runs the main looper in 100 ms steps, letting start-up's own threads post to it, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        // At most 600 steps of 100 ms, which is 60 s of looper time. yield gives background
        // start-up threads a chance to post.
        for (int step = 0; step < 600 && !condition.getAsBoolean(); step++) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This is checked again because the loop also ends when it reaches the step cap.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
