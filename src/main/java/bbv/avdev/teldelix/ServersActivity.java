/*
 * Shows servers from ServerRegistry grouped by country in an expandable list and returns the
 * tapped server's id to the calling activity. Before building the list, onCreate may pick the
 * lowest-ping server, give every server a signal icon from its ping, and store a best-server entry
 * in ServerRegistry.selectedServer. The group keys, flags and children maps are shared with
 * ServerListAdapter and filled after it is attached. AppState.selectedServer decides which group
 * opens and whether the list scrolls to it later.
 */
package bbv.avdev.teldelix;

import adapters.ServerListAdapter;

import app.vpn.servers.ServerRegistry;

import core.AppState;
import app.vpn.model.VpnServerInfo;

import app.teldelix.internal.ComponentDispatcher;

import tasks.ActivityTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * This activity displays list of available servers.
 */
public class ServersActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * expandedIndex is the group opened for the selected server's country. selectedIndex is that
     * server's 1-based place among servers of its country, and selectedGroupCount counts those
     * servers while scanning; zero means none was found.
     */
    public int selectedGroupCount = 0, expandedIndex = 0, selectedIndex = 0;
    public ArrayList<VpnServerInfo> serverList;
    public ExpandableListView expandableList;
    public ArrayList<String> groupKeys;
    public HashMap<String, Integer> groupLabels;
    public HashMap<String, List<VpnServerInfo>> childrenMap;
    public ServerListAdapter adapter;

    @Override
    public void onClick(View view) {
        view.getId();
        LinkedList log = AppState.log;
        Intent intent = new Intent();

        // For the best-server row the view id is set to the server's id, so server_id carries that
        // id; RESULT names this screen to the caller.
        intent.putExtra("server_id", view.getId());
        intent.putExtra("RESULT", "SERVERS");

        setResult(Activity.RESULT_OK, intent);
        // Recorded so that a later open of this screen may scroll back to the chosen server.
        AppState.serverPicked = true;
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_server_list_wrapper);
        EdgeToEdge.enable(this);

        Toolbar toolbar = findViewById(R.id.servers_toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        OnApplyWindowInsetsListener insetsListener = new ComponentDispatcher(12);
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetsListener);

        ServerRegistry.populateServers(); // the table is empty if this screen opens before the main one
        // Runs only after pings are done and while no best server is marked ready, so once
        // bestServerReady is true later opens skip this scan.
        if(AppState.pingsDone && !AppState.bestServerReady) {
            VpnServerInfo vpnServerInfo = null;
            int busyServers = 0;
            for(int i=0; i<ServerRegistry.servers.size(); i++){
                // The first server seeds the choice, and any later server with a strictly lower
                // ping replaces it, so ties keep the earlier one.
                if(vpnServerInfo == null) {
                    if(ServerRegistry.servers.get(i).load <= 0){
                        LinkedList log = AppState.log;
                    }
                    vpnServerInfo = ServerRegistry.servers.get(i);
                } else {
                    if(ServerRegistry.servers.get(i).ping < vpnServerInfo.ping) {
                        int load = ServerRegistry.servers.get(i).load;
                        vpnServerInfo = ServerRegistry.servers.get(i);
                    }
                }

                // Bands by ping. A ping of 250 passes the checks under 1500, 800 and 300 but not
                // under 100, giving level 4; a ping of 1500 or more stays level 1.
                int level = 1;
                if(ServerRegistry.servers.get(i).ping < 1500){
                    level = 2;
                }
                if(ServerRegistry.servers.get(i).ping < 800){
                    level = 3;
                }
                if(ServerRegistry.servers.get(i).ping < 300){
                    level = 4;
                }
                if(ServerRegistry.servers.get(i).ping < 100){
                    level = 5;
                }
                // A ping of exactly 10000 overrides its band with level 2 and also counts toward
                // busyServers below.
                if(ServerRegistry.servers.get(i).ping == 10000.0F){
                    level = 2;
                }
                switch (level){
                    case 1:
                        ServerRegistry.servers.get(i).signalIcon = R.drawable.signal_icon_1;
                        break;
                    case 2:
                        ServerRegistry.servers.get(i).signalIcon = R.drawable.signal_icon_2;
                        break;
                    case 3:
                        ServerRegistry.servers.get(i).signalIcon = R.drawable.signal_icon_3;
                        break;
                    case 4:
                        ServerRegistry.servers.get(i).signalIcon = R.drawable.signal_icon_4;
                        break;
                    case 5:
                        ServerRegistry.servers.get(i).signalIcon = R.drawable.signal_icon_5;
                        break;
                }

                if(ServerRegistry.servers.get(i).ping == 10000.0F){
                    busyServers = busyServers + 1;
                }
            }

            if(vpnServerInfo != null){
                // The best-server entry keeps the chosen server's id but has a generic label, flag
                // and description. Its ping and signal icon are copied after it is stored, and the
                // copy still reaches it through the same reference.
                VpnServerInfo newServerInfo = new VpnServerInfo(vpnServerInfo.id,
                        getString(R.string.based_on_your_location),
                        "",
                        R.drawable.flag_so,
                        "",
                        "",
                        getString(R.string.describing_best_server),
                        1,
                        "",
                        "",
                        "",
                        "");
                ServerRegistry.selectedServer = newServerInfo;
                newServerInfo.ping = vpnServerInfo.ping;
                newServerInfo.signalIcon = vpnServerInfo.signalIcon;
            }

            // The best server is ready only when under half the servers are busy. With 10 servers,
            // 5 busy gives 10 >= 10, so it is not ready, while 4 busy gives 8, so it is ready. An
            // empty list also stays not ready.
            if(busyServers*2 >= ServerRegistry.servers.size()){
                AppState.bestServerReady = false;
            } else {
                AppState.bestServerReady = true;
            }
        }

        expandableList = findViewById(R.id.exp_list);
        groupKeys = new ArrayList<>();
        groupLabels = new HashMap<>();
        childrenMap = new HashMap<>();

        // The adapter's fields point at these same collections, so rows added by the loop below
        // reach it; this activity is given to it as click listener.
        adapter = new ServerListAdapter();
        adapter.context = this;
        adapter.groups = groupKeys;
        adapter.groupFlags = groupLabels;
        adapter.children = childrenMap;
        adapter.clickListener = this;

        expandableList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        LinkedList log = AppState.log;
        ImageView selectedServerView;
        LinearLayout fixedServerLayout = findViewById(R.id.openFixedServer);

        serverList = ServerRegistry.servers;
        List<VpnServerInfo> groupList = new ArrayList<>();
        VpnServerInfo vpnServerInfo;
        TextView sloadLabel;
        ImageView signalImageView;
        RelativeLayout vpnServerView;

        // Groups are built from consecutive runs of one country. A run's list goes into
        // childrenMap under lastCountry when a country not yet in groupKeys starts, and the last
        // run is stored after the loop.
        String lastCountry = "";
        int i = 0;
        for(; i<serverList.size(); i++){
            vpnServerInfo = serverList.get(i);
            LinkedList entryLog = AppState.log;
            if(!groupKeys.contains(vpnServerInfo.country)){
                if(groupList.size()>0) {
                    childrenMap.put(lastCountry, groupList);
                }

                groupList = new ArrayList<>();
                groupKeys.add(vpnServerInfo.country);
                groupLabels.put(vpnServerInfo.country, vpnServerInfo.flag);
            }

            groupList.add(vpnServerInfo);

            // For example, if the selected server is the third of its country in list order,
            // selectedIndex becomes 3; it stays 0 when no server has its id.
            if(AppState.selectedServer != null && vpnServerInfo.country.equals(AppState.selectedServer.country)) {
                selectedGroupCount += 1;
                if(vpnServerInfo.id == AppState.selectedServer.id) {
                    selectedIndex = selectedGroupCount;
                }
            }

            lastCountry = vpnServerInfo.country;
        }
        // Stores the final run; with no servers this puts an empty list under lastCountry's
        // starting value.
        childrenMap.put(lastCountry, groupList);
        // The selected server's country group is opened, and its index is kept for the scroll
        // check at the end.
        if(AppState.selectedServer != null && groupKeys.contains(AppState.selectedServer.country)) {
            int reqIndex = groupKeys.indexOf(AppState.selectedServer.country);
            expandableList.expandGroup(reqIndex);
            expandedIndex = reqIndex;
        }

        // The fixed best-server row appears only when a best server is ready and an entry exists;
        // otherwise the whole section is removed from the layout with GONE.
        if(AppState.bestServerReady && ServerRegistry.selectedServer != null) {
            fixedServerLayout.setVisibility(View.VISIBLE);
            VpnServerInfo server = ServerRegistry.selectedServer;

            vpnServerView = findViewById(R.id.fixedServerItem);
            selectedServerView = vpnServerView.findViewById(R.id.country_icon);
            selectedServerView.setImageDrawable(getResources().getDrawable(server.flag));
            ((TextView) vpnServerView.findViewById(R.id.txt)).setText(server.country);
            sloadLabel = vpnServerView.findViewById(R.id.server_count);
            sloadLabel.setText(server.name);
            sloadLabel.setTextColor(getResources().getColor(R.color.light_gray_1));

            // A darker background marks the row when its id equals the currently selected server's
            // id.
            if(AppState.selectedServer != null && server.id == AppState.selectedServer.id){
                vpnServerView.setBackground(getResources().getDrawable(R.drawable.server_selected_gradient_dark));
            } else {
                vpnServerView.setBackground(getResources().getDrawable(R.drawable.server_selected_gradient));
            }

            // Giving the row the server's id is what lets onClick return it.
            vpnServerView.setId(server.id);
            vpnServerView.setTag(server.id);
            vpnServerView.setOnClickListener(this);
            signalImageView = vpnServerView.findViewById(R.id.signal_icon);
            if(AppState.bestServerReady) {
                signalImageView.setVisibility(View.VISIBLE);
                signalImageView.setImageDrawable(getResources().getDrawable(server.signalIcon));
            } else {
                signalImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            fixedServerLayout.setVisibility(View.GONE);
        }

        // Scrolling is scheduled only when a group opened or the selected server was found, and
        // only after a pick or when scrollToServer is set. Posting with a 200 ms delay runs the
        // task after onCreate has returned.
        if((expandedIndex + selectedIndex) > 0) {
            if(AppState.serverPicked || AppState.scrollToServer) {
                try {
                    expandableList.postDelayed(new ActivityTask(this, 5), 200);
                } catch(Exception e) {
                    LinkedList errorLog = AppState.log;
                }
            }
        }
    }

}
