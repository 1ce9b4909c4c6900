/*
 * Lets the user choose, app by app, which packages go into AppState.excludedApps. Tapping a row
 * flips its switch, and each switch change updates the shared set and saves the whole set to
 * preferences. The list is filled off the main thread, with a progress bar shown until rows exist.
 */
package bbv.avdev.teldelix;

import app.vpn.servers.AppItemHolder;
import app.vpn.servers.AppListAdapter;

import core.AppState;

import app.teldelix.internal.ComponentDispatcher;

import tasks.ActivityTask;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import java.util.HashSet;
import java.util.LinkedList;

public class AppsSetingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_CODE = 0;
    public ListView listView;
    public AppListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_apps_settings_wrapper);
        EdgeToEdge.enable(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        OnApplyWindowInsetsListener insetsListener = new ComponentDispatcher(4);
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetsListener);

        setTitle(getString(R.string.manage_apps_title));
        listView = findViewById(android.R.id.list);

        adapter = new AppListAdapter(this, getApplicationContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The empty view shows in place of the list while the adapter has no rows, so the progress
        // bar stays up until loading adds items.
        listView.setEmptyView(findViewById(R.id.progressBar));

        // Loading runs on a new thread so onCreate returns at once; the ActivityTask gets this
        // activity and the argument 3.
        new Thread(new ActivityTask(this, 3)).start();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's tag must be an AppItemHolder. Toggling its switch changes the checked state,
        // which reaches onCheckedChanged wherever this activity listens to that switch.
        AppItemHolder holder = (AppItemHolder) view.getTag();
        holder.toggle.toggle();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch's tag is taken as the package name. Checked removes it from the excluded set
        // and unchecked adds it; repeating either leaves the set unchanged.
        String packageName = (String) buttonView.getTag();
        if(isChecked){
            AppState.excludedApps.remove(packageName);
        } else {
            AppState.excludedApps.add(packageName);
        }
        updateAppsListPreference(AppState.excludedApps);
    }

    /**
     * Stores the full set under the split_tunnel_apps key with apply(), which updates memory at
     * once and writes to disk later. Any exception is caught, leaving only the in-memory set
     * changed.
     */
    private void updateAppsListPreference(HashSet<String> set) {
        try {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences(AppState.prefsName, MODE_PRIVATE);
            preferences.edit().putStringSet(getString(R.string.split_tunnel_apps) ,set).apply();
            for(String i : set) {
                LinkedList log = AppState.log;
            }
        } catch (Exception e) {
            LinkedList log = AppState.log;
        }
    }

}
