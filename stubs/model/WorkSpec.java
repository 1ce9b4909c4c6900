// Stand-in for WorkManager's WorkSpec: a work id, its state, constraints and run time.
package model;

import androidx.work.Constraints;

public class WorkSpec {
    public final String id;
    // 1: enqueued
    public int state = 1;
    public final Constraints constraints = new Constraints();
    public long enqueueTime = System.currentTimeMillis();
    public long initialDelay;

    public WorkSpec(String id) {
        this.id = id;
    }

    public long calculateNextRunTime() {
        // Leaves out backoff and periodic intervals, which WorkManager's WorkSpec adds.
        return enqueueTime + initialDelay;
    }

    public boolean hasConstraints() {
        return constraints.requiresCharging || constraints.requiresDeviceIdle || !constraints.contentUriTriggers.triggers.isEmpty();
    }
}
