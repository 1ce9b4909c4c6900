// Stand-in for WorkManager's WorkManagerImpl: starts and stops work by id through its processor and records each.
package work;

import androidx.work.b_2;

import java.util.ArrayList;

public class WorkManagerImpl {
    public final b_2 b;
    public final Processor f = new Processor();
    public final ArrayList<String> started = new ArrayList<>();
    public final ArrayList<String> stopped = new ArrayList<>();

    public WorkManagerImpl(b_2 configuration) {
        this.b = configuration;
    }

    public void R(String id, Object extras) {
        if (f.start(id)) {
            started.add(id);
        }
    }

    public void S(String id) {
        if (f.stop(id)) {
            stopped.add(id);
        }
    }
}
