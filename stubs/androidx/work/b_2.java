// Stand-in for WorkManager's Configuration: holds the scheduler that runs delayed work.
package androidx.work;

import utils.DelayedWorkScheduler;

public class b_2 {
    public final DelayedWorkScheduler e = new DelayedWorkScheduler();
}
