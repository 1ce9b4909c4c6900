// Stand-in for WorkManager's WorkConstraintsTracker, for the one constraint kept here: charging.
package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import model.TaskExecutor;
import model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

public class ConstraintsTracker extends BroadcastReceiver {
    public final Context context;
    public final ConstraintsCallback callback;
    public final ArrayList<WorkSpec> tracked = new ArrayList<>();
    public boolean listening;
    public boolean charging;

    /**
     * taskExecutor is ignored here, while WorkManager delivers tracker updates through it.
     */
    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setTracked(Collection specs) {
        tracked.clear();
        tracked.addAll(specs);
        if (!tracked.isEmpty() && !listening) {
            listening = true;
            Intent battery = context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            charging = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        } else if (tracked.isEmpty() && listening) {
            listening = false;
            context.unregisterReceiver(this);
        }
        if (charging) {
            report();
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        report();
    }

    private void report() {
        ArrayList<String> ids = new ArrayList<>();
        // Every tracked id is reported together, whatever its spec's constraints; WorkManager
        // reports only specs whose own constraints all hold.
        for (WorkSpec spec : tracked) {
            ids.add(spec.id);
        }
        if (ids.isEmpty()) {
            return;
        }
        if (charging) {
            callback.onAllConstraintsMet(ids);
        } else {
            callback.onAllConstraintsNotMet(ids);
        }
    }
}
