/*
 * Feeds an ExpandableListView from three public maps and lists that the owner fills: groups sets
 * the country order, groupFlags gives each country's flag, and children gives each country's
 * servers. Every per-group lookup goes through serversOf, so a country missing from children shows
 * as an empty group. Rows are recycled through convertView, so each bind resets every image,
 * visibility and background it may have set on an earlier bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vpn.model.VpnServerInfo;

import bbv.avdev.teldelix.R;

import core.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One group per country (flag, name, server count); its children are that country's servers
 * (city, signal icon). The owner fills the public collections; a server row's id is the server id
 * and its clicks go to clickListener.
 */
public class ServerListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList<String> groups;
    public HashMap<String, Integer> groupFlags;
    public HashMap<String, List<VpnServerInfo>> children;
    public View.OnClickListener clickListener;

    /**
     * Falls back to a new empty list when children is null or has no entry for the country. groups
     * must be non-null and the position must be in range, or groups.get throws.
     */
    private List<VpnServerInfo> serversOf(int groupPosition) {
        List<VpnServerInfo> list = children == null ? null : children.get(groups.get(groupPosition));
        return list == null ? new ArrayList<VpnServerInfo>() : list;
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as zero groups, so the list stays empty until the owner fills
        // it.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return serversOf(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return serversOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Uses the server id rather than the position, matching the id that getChildView puts on
        // the row.
        return serversOf(groupPosition).get(childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates without attaching to parent, because the list view adds the returned row
        // itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.server_group_row, parent, false);
        String country = groups.get(groupPosition);
        // count is both the plural quantity and the format argument: 1 picks the singular string
        // and prints 1.
        int count = getChildrenCount(groupPosition);

        ImageView flagView = row.findViewById(R.id.country_icon);
        // A missing map, a missing country or a zero id clears the image, so a recycled row does
        // not keep another country's flag.
        Integer flag = groupFlags == null ? null : groupFlags.get(country);
        if (flag != null && flag != 0) {
            flagView.setImageResource(flag);
        } else {
            flagView.setImageDrawable(null);
        }
        ((TextView) row.findViewById(R.id.txt)).setText(country);
        ((TextView) row.findViewById(R.id.server_count)).setText(
                context.getResources().getQuantityString(R.plurals.servers_in_country, count, count));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.server_child_row, parent, false);
        VpnServerInfo server = serversOf(groupPosition).get(childPosition);

        ((TextView) row.findViewById(R.id.txt)).setText(server.name);

        ImageView signalView = row.findViewById(R.id.signal_icon);
        // A zero signalIcon means no icon. INVISIBLE still keeps the icon's space in the layout.
        if (server.signalIcon != 0) {
            signalView.setImageResource(server.signalIcon);
            signalView.setVisibility(View.VISIBLE);
        } else {
            signalView.setVisibility(View.INVISIBLE);
        }

        // Only the row whose id matches AppState.selectedServer gets the mark and the highlight.
        // Every other row clears both.
        boolean current = AppState.selectedServer != null && AppState.selectedServer.id == server.id;
        row.findViewById(R.id.server_mark).setVisibility(current ? View.VISIBLE : View.GONE);
        if (current) {
            row.setBackgroundColor(context.getResources().getColor(R.color.selected_server));
        } else {
            row.setBackground(null);
        }

        row.setId(server.id);
        row.setTag(server.id);
        row.setOnClickListener(clickListener);
        return row;
    }
}
