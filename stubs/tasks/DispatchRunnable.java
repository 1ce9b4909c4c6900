// Stand-in for WorkManager's delayed-work runnable: when it fires, it hands its spec back to the scheduler.
package tasks;

import app.work.scheduling.DelayedWorkTracker;

import model.WorkSpec;

public class DispatchRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec spec;

    public DispatchRunnable(DelayedWorkTracker tracker, WorkSpec spec, int kind, boolean flag) {
        this.tracker = tracker;
        this.spec = spec;
    }

    @Override
    public void run() {
        tracker.greedyScheduler.schedule(spec);
    }
}
