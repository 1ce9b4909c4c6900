// Stand-in for Play Core's AppUpdateManager interface.
package update;

public interface UpdateManager {
}
