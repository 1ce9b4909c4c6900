// Stand-in for WorkManager's WorkManagerImpl: starts and stops work by id through its processor and records each.
package work;

import androidx.work.Configuration;

import java.util.ArrayList;

public class WorkManagerImpl {
    public final Configuration configuration;
    public final Processor processor = new Processor();
    public final ArrayList<String> started = new ArrayList<>();
    public final ArrayList<String> stopped = new ArrayList<>();

    public WorkManagerImpl(Configuration configuration) {
        this.configuration = configuration;
    }

    public void startWork(String id, Object extras) {
        if (processor.start(id)) {
            started.add(id);
        }
    }

    public void stopWork(String id) {
        if (processor.stop(id)) {
            stopped.add(id);
        }
    }
}
