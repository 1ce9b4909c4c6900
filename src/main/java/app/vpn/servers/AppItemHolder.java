/*
 * Keeps the views of one app list row so a recycled row needs no new lookups.
 */
package app.vpn.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public final class AppItemHolder {
    public View root;
    public TextView title;
    public ImageView icon;
    public Switch toggle;
}
