// Stand-in for WorkManager's Processor: the running work ids, and the listeners told when work ends.
package work;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class Processor {
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public final LinkedHashSet<String> running = new LinkedHashSet<>();

    public void addExecutionListener(ExecutionListener listener) {
        listeners.add(listener);
    }

    public boolean start(String id) {
        return running.add(id);
    }

    public boolean stop(String id) {
        if (!running.remove(id)) {
            return false;
        }
        for (ExecutionListener listener : new ArrayList<>(listeners)) {
            listener.onExecuted(id, false);
        }
        return true;
    }
}
