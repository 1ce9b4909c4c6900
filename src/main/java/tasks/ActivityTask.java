/*
 * The kind field picks the job run performs. The kind-3 job builds a kind-4 task that carries the
 * installed apps and posts it with runOnUiThread, so only the adapter update runs on the UI
 * thread. Kinds 4 and 5 cast activity to AppsSetingsActivity and ServersActivity, so each must be
 * created from that screen.
 */
package tasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import bbv.avdev.teldelix.AppsSetingsActivity;
import bbv.avdev.teldelix.R;
import bbv.avdev.teldelix.ServersActivity;

import core.AppState;

import java.util.HashSet;
import java.util.Vector;

/**
 * 3 loads the saved split-tunnel set and the installed apps off the UI thread, 4 hands the apps to
 * the list, 5 scrolls the server list to the current server.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;
    /**
     * Set only on the kind-4 task that kind 3 creates; it stays null on every other task.
     */
    public Vector<ApplicationInfo> apps;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(AppState.prefsName, Activity.MODE_PRIVATE);
                // Adds the saved set to the shared excludedApps without clearing it first, so
                // earlier entries stay. A missing key adds nothing.
                AppState.excludedApps.addAll(preferences.getStringSet(activity.getString(R.string.split_tunnel_apps), new HashSet<String>()));

                ActivityTask fill = new ActivityTask(activity, 4);
                // The installed list is copied before posting, so the UI-thread task only assigns
                // it to the adapter.
                fill.apps = new Vector<>(activity.getPackageManager().getInstalledApplications(0));
                activity.runOnUiThread(fill);
                return;
            case 4:
                AppsSetingsActivity appsActivity = (AppsSetingsActivity) activity;
                appsActivity.adapter.apps = apps;
                appsActivity.adapter.notifyDataSetChanged();
                return;
            case 5:
                ServersActivity serversActivity = (ServersActivity) activity;
                // The flat position is the sum of the two indexes: for example, 2 and 3 select row
                // 5.
                serversActivity.expandableList.setSelection(serversActivity.expandedIndex + serversActivity.selectedIndex);
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
