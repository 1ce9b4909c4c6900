// Stand-in for WorkManager's Constraints (charging, device idle, content URI triggers).
package androidx.work;

public class c_2 {
    public boolean requiresCharging;
    public boolean c;
    public final ContentUriTriggers h = new ContentUriTriggers();
}
