/*
 * Supplies one row per ApplicationInfo in apps, showing the app's label, its icon and a switch.
 * Rows are recycled through AppItemHolder tags. Each switch is checked according to whether its
 * package is in AppState.excludedApps, with the meaning inverted when AppState.appListInverted is
 * set. Switch changes go to the owning AppsSetingsActivity.
 */
package app.vpn.servers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bbv.avdev.teldelix.AppsSetingsActivity;
import bbv.avdev.teldelix.R;

import java.util.Vector;

import core.AppState;

public final class AppListAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final PackageManager packageManager;
    public final AppsSetingsActivity activity;
    /**
     * Backing list, empty at first; getCount, getItem and getView index it directly, so positions
     * must lie within its size.
     */
    public Vector<ApplicationInfo> apps;

    public AppListAdapter(AppsSetingsActivity activity, Context context) {
        super();
        this.activity = activity;
        packageManager = context.getPackageManager();
        inflater = LayoutInflater.from(context);
        apps = new Vector<>();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(final int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids come from the package name's hash, so two packages whose hashes collide get the same
        // id.
        return apps.get(position).packageName.hashCode();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        AppItemHolder holder;

        // A null convertView means a new row, which is inflated and gets its holder stored as the
        // tag. Otherwise the holder is read back from the recycled view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_item_row, parent, false);
            holder = new AppItemHolder();
            holder.root = convertView;
            holder.title = convertView.findViewById(R.id.app_item_title);
            holder.icon = convertView.findViewById(R.id.app_item_icon);
            holder.toggle = convertView.findViewById(R.id.app_item_toggle);
            // On every bind, this tag is replaced below by the package name.
            holder.toggle.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (AppItemHolder) convertView.getTag();
        }

        final View body = holder.root;


        final ApplicationInfo app = apps.get(position);
            /* put values into form */
        final ApplicationInfo app2 = apps.get(position);
        final PackageManager pm = packageManager ;
        CharSequence tmp2 = app2.loadLabel(pm);
        // An app with an empty label shows its package name instead.
        CharSequence title = TextUtils.isEmpty(tmp2) ? app2.packageName : tmp2;
        holder.title.setText(title);
        holder.icon.setImageDrawable(app2.loadIcon(pm));
        holder.toggle.setTag(app.packageName);
        // In normal mode the switch is on for excluded packages, and in inverted mode for packages
        // that are not excluded. For example, an excluded app shows on normally and off when
        // inverted.
        if (AppState.appListInverted)
            holder.toggle.setChecked(!AppState.excludedApps.contains(app.packageName));
        else  holder.toggle.setChecked(AppState.excludedApps.contains(app.packageName));
        // The activity is attached on every bind, and the package-name tag set above ties the
        // switch to its app.
        holder.toggle.setOnCheckedChangeListener(activity);
        return holder.root;
    }
}
