/*
 * Tests the interstitial ad flow on the main screen under Robolectric: the ad loaded at start-up,
 * its showing after a disconnect, reloading, expiry, subscribers, failed loads and shows, and the
 * ad-block dialog. Each test starts the screen through MainScreen.start, drives the main looper by
 * hand, and reads the activity's ad slots and AppState directly. Failures are forced through
 * static counters on InterstitialAd and purchases through BillingConnection.testPurchases. That
 * shared static state is why reset runs on both sides of every test.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;


import app.vpn.servers.ConfirmDialogFragment;

import bbv.avdev.teldelix.core.OpenVPNService;

import billing.BillingConnection;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AppState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs before and after each test because BillingConnection, InterstitialAd and AppState keep
     * their values in static fields that outlive a test. The AppState values are the same ones
     * MainScreen.launch sets. -1 is the value both failure counters are put back to once a test
     * has forced failures.
     */
    @Before
    @After
    public void reset() {
        BillingConnection.testPurchases.clear();
        InterstitialAd.failLoads = -1;
        InterstitialAd.failShows = -1;
        AppState.activities.clear();
        AppState.connecting = false;
        AppState.mode = 6;
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due, so posted
     * retries and delays fire without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Disconnect as the user does; the service gets the intent the screen sent, as the system would deliver it.
    private static void disconnect(BBVActivity a) {
        a.disconnectButton.performClick();
        // Robolectric does not start services on its own. The intent the click recorded is
        // therefore built into an OpenVPNService and given one start command, with flags 0 and
        // start id 1. getNextStartedService also takes it off the queue.
        Robolectric.buildService(OpenVPNService.class, shadowOf(a.getApplication()).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void adLoadedAtStartShownAfterDisconnectThenReloadedAndExpiredOneDropped() {
        BBVActivity a = MainScreen.start().get();
        // Slot two holds the ad that was loaded while the screen started.
        InterstitialAd first = a.adTwo;
        assertEquals("ca-app-pub-0000000000000000/0000000002", first.adUnitId);

        disconnect(a);
        // Waits for the connect view and for a new ad in slot zero. Once the ad is shown, slot two
        // is emptied, no attempts are left and the full-screen flag is cleared.
        MainScreen.runUntil(() -> a.connectedLayout.getVisibility() == View.VISIBLE && a.adZero != null);
        assertTrue(first.shown);
        assertNull(a.adTwo);
        assertEquals(0, a.attemptsLeft);
        assertFalse(AppState.fullScreenAdShowing);
        InterstitialAd reloaded = a.adZero;

        // older than adExpireHours: dropped and never shown; a fresh one is loaded in its slot
        a.adZeroLoadedAt -= AppState.adExpireHours * 3600000L + 1000;
        disconnect(a);
        MainScreen.runUntil(() -> a.connectedLayout.getVisibility() == View.VISIBLE);
        assertFalse(reloaded.shown);
        assertNotNull(a.adZero);
        assertNotSame(reloaded, a.adZero);
    }

    @Test
    public void subscriberSeesNoAdAfterDisconnect() throws Exception {
        // An acknowledged purchase is queued before start-up. Billing answers after the screen is
        // up, so runUntil waits for both the static and the activity's subscribed flags.
        BillingConnection.testPurchases.add(new Purchase("{\"packageName\":\"bbv.avdev.teldelix\",\"productId\":\"01bbvpn_m\",\"purchaseToken\":\"t\",\"acknowledged\":true}"));
        BBVActivity a = MainScreen.start().get();
        MainScreen.runUntil(() -> BBVActivity.isSubscribed() && a.subscribed);
        InterstitialAd early = a.adTwo;

        disconnect(a);
        MainScreen.runUntil(() -> a.connectedLayout.getVisibility() == View.VISIBLE);
        // An ad may have loaded before the subscription was known, so the test checks only that it
        // was never shown.
        assertFalse(early != null && early.shown);
        assertNull(a.adZero);
        assertFalse(AppState.adShownFlag);
    }

    @Test
    public void failedLoadRetriesAfterTheDelayAndSlotTwoStopsAtTheCap() {
        // The first three loads fail. The start-up load is the first, which leaves the retry count
        // at 1.
        InterstitialAd.failLoads = 3;
        BBVActivity a = MainScreen.start().get();
        assertNull(a.adTwo);
        assertEquals(1, a.adRetryCount);

        // The retry must not run 10 s before adRetryDelay has passed and must run once it has.
        // This relies on the delay being longer than 10 s.
        idle(AppState.adRetryDelay - 10000);
        assertEquals(1, a.adRetryCount);
        idle(10000);
        assertEquals(2, a.adRetryCount);
        idle(AppState.adRetryDelay);
        // After one more delay the third failed load has run. The assertion holds only if the
        // count has reached the cap by then.
        assertEquals(AppState.maxAdLoadAttempts, a.adRetryCount);

        InterstitialAd.failLoads = -1;
        // Loads would now succeed, but slot two has stopped at the cap. Even over five more delays
        // no request is made, and adTwoRequestedAt stays 0.
        idle(5 * AppState.adRetryDelay);
        assertNull(a.adTwo);
        assertEquals(0, a.adTwoRequestedAt);
    }

    @Test
    public void failedShowContinuesThePendingConnection() {
        BBVActivity a = MainScreen.start().get();
        // Set after start-up, so only showing fails from here on.
        InterstitialAd.failShows = 0;
        a.pendingAction = 1; // a connection waiting on the ad

        disconnect(a);
        // Waiting for connecting shows that the failed show still hands over to the pending
        // connection. Slot two is emptied, slot zero is reloaded and VpnAuthActivity is started.
        MainScreen.runUntil(() -> AppState.connecting);
        assertNull(a.adTwo);
        assertNotNull(a.adZero);
        assertEquals(VpnAuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectGoesOnWithThisHostsFileAndTheAdBlockDialogButtons() {
        BBVActivity a = MainScreen.start().get();
        FragmentManager fm = a.getSupportFragmentManager();
        a.connectButton.performClick();
        idle(100);
        // With the test machine's hosts file, the click goes straight to connecting and starts
        // VpnAuthActivity, and no AdBlockDialogFragment is added.
        assertTrue(AppState.connecting);
        assertEquals(VpnAuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(fm.findFragmentByTag("AdBlockDialogFragment"));

        // The code reads only system hosts files, which a test must not edit: show the dialog as onClick does.
        AlertDialog d = showDialog(fm);
        // The fragment takes its host activity as its listener.
        assertSame(a, ((ConfirmDialogFragment) fm.findFragmentByTag("AdBlockDialogFragment")).listener);
        assertEquals("Alert", shadowOf(d).getTitle().toString());
        assertEquals(a.getString(R.string.requires_app_restart), shadowOf(d).getMessage().toString());
        assertEquals(R.drawable.warning, shadowOf(d).getIconId());
        assertEquals(R.style.AlertDialogStyle, ((ContextThemeWrapper) d.getContext()).getThemeResId());
        assertEquals("Cancel", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Cancel finishes the screen and starts nothing.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Clears the finishing flag that Cancel left set. Without this, the later isFinishing
        // check would pass even if Restart did nothing.
        shadowOf(a).resetIsFinishing();
        d = showDialog(fm);
        assertEquals("Restart the app", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(BBVActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the new BBVActivity replaces the whole task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }

    /**
     * Shows a fresh fragment under the dialog's tag and idles 100 ms so the fragment transaction
     * commits and creates the dialog. Then returns that dialog.
     */
    private static AlertDialog showDialog(FragmentManager fm) {
        new ConfirmDialogFragment().show(fm, "AdBlockDialogFragment");
        idle(100);
        return (AlertDialog) ((ConfirmDialogFragment) fm.findFragmentByTag("AdBlockDialogFragment")).getDialog();
    }
}
