// Stand-in for WorkManager's Scheduler.
package work;

import model.WorkSpec;

public interface Scheduler {
    boolean hasLimitedSchedulingSlots();

    void cancel(String id);

    void schedule(WorkSpec... specs);
}
