package app.work.scheduling;

import utils.DelayedWorkScheduler;

import androidx.work.n_2;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final int d = 0;

    static {
        n_2.e("DelayedWorkTracker");
    }

    public final GreedyScheduler a;
    public final DelayedWorkScheduler b;
    /**
     * Maps a work id to its posted runnable. An id's old runnable is unposted before a new one
     * replaces it.
     */
    public final HashMap c;

    public DelayedWorkTracker(GreedyScheduler greedyScheduler, DelayedWorkScheduler delayedWorkScheduler) {
        this.a = greedyScheduler;
        this.b = delayedWorkScheduler;
        this.c = new HashMap();
    }

}
