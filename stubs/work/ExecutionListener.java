// Stand-in for WorkManager's ExecutionListener.
package work;

public interface ExecutionListener {
    void onExecuted(String id, boolean needsReschedule);
}
