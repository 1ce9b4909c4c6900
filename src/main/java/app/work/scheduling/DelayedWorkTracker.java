/*
 * Holds the state GreedyScheduler uses for work that is not yet due: the handler scheduler and a
 * map from work id to the runnable posted on it.
 */
package app.work.scheduling;

import utils.DelayedWorkScheduler;

import androidx.work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final int d = 0;

    static {
        Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public final GreedyScheduler greedyScheduler;
    public final DelayedWorkScheduler runnableScheduler;
    /**
     * Keyed by work id, with at most one runnable per id, because schedule removes the old one
     * before putting the new one.
     */
    public final HashMap runnables;

    public DelayedWorkTracker(GreedyScheduler greedyScheduler, DelayedWorkScheduler delayedWorkScheduler) {
        this.greedyScheduler = greedyScheduler;
        this.runnableScheduler = delayedWorkScheduler;
        this.runnables = new HashMap();
    }

}
