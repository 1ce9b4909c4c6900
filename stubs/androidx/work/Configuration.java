// Stand-in for WorkManager's Configuration: holds the scheduler that runs delayed work.
package androidx.work;

import utils.DelayedWorkScheduler;

public class Configuration {
    public final DelayedWorkScheduler runnableScheduler = new DelayedWorkScheduler();
}
