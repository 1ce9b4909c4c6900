// Stand-in for WorkManager's WorkSpec: a work id, its state, constraints and run time.
package model;

import androidx.work.c_2;

public class WorkSpec {
    public final String a;
    // 1: enqueued
    public int b = 1;
    public final c_2 j = new c_2();
    public long enqueueTime = System.currentTimeMillis();
    public long initialDelay;

    public WorkSpec(String id) {
        this.a = id;
    }

    public long a() {
        return enqueueTime + initialDelay;
    }

    public boolean b() {
        return j.requiresCharging || j.c || !j.h.a.isEmpty();
    }
}
