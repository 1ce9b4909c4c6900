package bbv.avdev.teldelix;

import app.vpn.servers.AppItemHolder;
import app.vpn.servers.AppListAdapter;

import core.AppState;

import app.teldelix.internal.ComponentDispatcher;

import insets.InsetsListener;

import tasks.ActivityTask;

import N.F_2;
import N.Q_2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.WeakHashMap;

public class AppsSetingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_CODE = 0;
    public ListView listView;
    public AppListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b_2.R(getWindow(), false);
        setContentView(R.layout.activity_apps_settings_wrapper);
        k_2.a(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        b_2 supportActionBar = u();
        if(supportActionBar != null) {
            supportActionBar.T(true);
            supportActionBar.U();
        }
        InsetsListener insetsListener = new ComponentDispatcher(4);
        WeakHashMap viewMap = Q_2.a;
        F_2.u(toolbar, insetsListener);

        setTitle(getString(R.string.manage_apps_title));
        listView = findViewById(android.R.id.list);

        adapter = new AppListAdapter(this, getApplicationContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The progress bar shows whenever the adapter has no items.
        listView.setEmptyView(findViewById(R.id.progressBar));

        // Run on a plain background thread so onCreate returns without waiting for it.
        new Thread(new ActivityTask(this, 3)).start();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Every row view must carry an AppItemHolder tag, or this cast throws.
        AppItemHolder holder = (AppItemHolder) view.getTag();
        holder.toggle.toggle();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag must hold the package name. Checked removes it from the excluded set and
        // unchecked adds it; repeats change nothing, since it is a set.
        String packageName = (String) buttonView.getTag();
        if(isChecked){
            AppState.excludedApps.remove(packageName);
        } else {
            AppState.excludedApps.add(packageName);
        }
        // The whole set is written again on every change.
        updateAppsListPreference(AppState.excludedApps);
    }

    private void updateAppsListPreference(HashSet<String> set) {
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences(AppState.prefsName, MODE_PRIVATE);
            // apply() saves asynchronously. Any exception is caught, so a failed save leaves only
            // the in-memory set changed.
            preferences.edit().putStringSet(getString(R.string.split_tunnel_apps) ,set).apply();
            for(String i : set) {
                LinkedList log = AppState.log;
            }
        } catch (Exception e) {
            LinkedList log = AppState.log;
        }
    }

}
