/*
 * Tests the two screens reached from the main screen's menu: the protocol settings and the per-app
 * switches for split tunnelling. open runs a menu item, then builds the started activity from the
 * intent the main screen sent. Protocol and app choices are checked both on the main screen and in
 * the shared preferences under AppState.prefsName. The last test checks which menu items are
 * enabled for two values of AppState.mode.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import app.vpn.servers.AppItemHolder;

import core.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Before
    public void reset() {
        AppState.mode = 6;
        AppState.excludedApps.clear();
    }

    /**
     * All the screens read and write this one preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(AppState.prefsName, Context.MODE_PRIVATE);
    }

    // Opens the menu item's screen the way the system would start the intent the main screen sent.
    private static <T extends android.app.Activity> T open(BBVActivity main, int item, Class<T> type) {
        // performIdentifierAction returns true only when the item was handled, so a disabled item
        // fails here.
        assertTrue(main.optionsMenu.performIdentifierAction(item, 0));
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void protocolChosenInSettingsShowsOnTheMainScreen() {
        ActivityController<BBVActivity> controller = MainScreen.start();
        BBVActivity main = controller.get();
        // The menu_delete item opens SettingsActivity.
        SettingsActivity settings = open(main, R.id.menu_delete, SettingsActivity.class);
        // The main screen is paused and stopped as it would be when covered, so that restart and
        // resume later refresh it.
        controller.pause().stop();
        assertTrue(settings.udpButton.isChecked());
        assertFalse(settings.tcpButton.isChecked());

        // Choosing TCP saves it and closes the settings screen.
        settings.tcpButton.performClick();
        assertTrue(settings.isFinishing());
        controller.restart().resume();
        MainScreen.runUntil(() -> main.connectedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Protocol: TCP", main.statusText.getText().toString());
        assertEquals("tcp", prefs(main).getString("connection_protocol", null));
        assertEquals("tcp", AppState.getProtocol(main));
        // reopened, the screen checks the saved protocol
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.tcpButton.isChecked());
        assertFalse(settings.udpButton.isChecked());
    }

    @Test
    public void switchesExcludeAppsAndAreSaved() {
        for (String name : new String[] {"org.alpha", "org.beta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // One app has a label and the other has none, so its row falls back to the package
            // name.
            info.applicationInfo.nonLocalizedLabel = name.equals("org.alpha") ? "Alpha" : null;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        BBVActivity main = MainScreen.start().get();
        AppsSetingsActivity apps = open(main, R.id.menu_import, AppsSetingsActivity.class);
        // the progress bar is the list's empty view: shown until the apps arrive off the UI thread
        assertEquals(apps.findViewById(R.id.progressBar), apps.listView.getEmptyView());
        MainScreen.runUntil(() -> row(apps, "org.beta") != null);
        assertEquals(View.GONE, apps.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Alpha", row(apps, "org.alpha").title.getText().toString());
        assertEquals("org.beta", row(apps, "org.beta").title.getText().toString());
        // A switch that is on means the app is not in the saved split-tunnel set.
        assertTrue(row(apps, "org.alpha").toggle.isChecked());

        row(apps, "org.alpha").toggle.performClick();
        assertTrue(prefs(main).getStringSet("split_tunnel_apps", null).contains("org.alpha"));
        // getTorrentAppPackages returns the saved apps together with a package it always adds.
        assertTrue(main.getTorrentAppPackages().contains("org.alpha"));
        assertTrue(main.getTorrentAppPackages().contains("com.utorrent.client"));

        // a fresh start loads the saved set: the switch shows off; a row tap turns it on again
        AppState.excludedApps.clear();
        AppsSetingsActivity again = Robolectric.buildActivity(AppsSetingsActivity.class).setup().get();
        MainScreen.runUntil(() -> row(again, "org.alpha") != null);
        assertFalse(row(again, "org.alpha").toggle.isChecked());
        assertTrue(row(again, "org.beta").toggle.isChecked());
        ListView list = again.listView;
        View alpha = row(again, "org.alpha").root;
        // A tap on the row, not the switch, also flips the app and removes it from the saved set.
        list.performItemClick(alpha, list.getPositionForView(alpha), 0);
        assertTrue(row(again, "org.alpha").toggle.isChecked());
        assertFalse(prefs(main).getStringSet("split_tunnel_apps", null).contains("org.alpha"));
    }

    /**
     * Searches only the rows currently laid out, matching on the switch's tag. Returns null until
     * the apps have loaded.
     */
    private static AppItemHolder row(AppsSetingsActivity activity, String packageName) {
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            AppItemHolder holder = (AppItemHolder) activity.listView.getChildAt(i).getTag();
            if (packageName.equals(holder.toggle.getTag())) {
                return holder;
            }
        }
        return null;
    }

    @Test
    public void appsAndSettingsAreDisabledInLimitedModeAndWhileLocked() {
        BBVActivity main = MainScreen.start().get();
        Menu menu = main.optionsMenu;
        assertTrue(menu.findItem(R.id.menu_import).isEnabled() && menu.findItem(R.id.menu_delete).isEnabled());

        // With mode 2, import and settings are disabled, send stays enabled, and the settings item
        // cannot be run.
        AppState.mode = 2;
        main.updateMenuState();
        assertFalse(menu.findItem(R.id.menu_import).isEnabled() || menu.findItem(R.id.menu_delete).isEnabled());
        assertTrue(menu.findItem(R.id.menu_send).isEnabled());
        assertFalse(menu.performIdentifierAction(R.id.menu_delete, 0));

        AppState.mode = 6;
        // Back at mode 6, refreshUi leaves import and send disabled, and none of the calls started
        // an activity.
        main.refreshUi();
        assertFalse(menu.findItem(R.id.menu_import).isEnabled() || menu.findItem(R.id.menu_send).isEnabled());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
