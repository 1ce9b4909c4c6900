// Stand-in for WorkManager's Constraints (charging, device idle, content URI triggers).
package androidx.work;

public class Constraints {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public final ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
}
