// Stand-in for WorkManager's TaskExecutor (only passed along here).
package model;

public interface TaskExecutor {
}
