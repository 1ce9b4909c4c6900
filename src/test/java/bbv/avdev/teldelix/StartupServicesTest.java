/*
 * Checks the main screen's start-up features under Robolectric: sharing, in-app updates, the
 * consent form, the review prompt, window insets and the handling of purchases. It also checks
 * which object each ComponentDispatcher kind builds. The tests change static flags on app classes.
 * reset restores those flags around every test so that no value carries into the next test.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import app.teldelix.internal.ComponentDispatcher;
import billing.BillingConnection;
import com.android.billingclient.api.Purchase;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar.Installations;
import components.DependencyContainer;
import core.AppState;
import executors.MainThreadExecutor;
import androidx.core.view.WindowInsetsCompat;
import java.io.*;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import updates.*;
import versions.*;

@RunWith(RobolectricTestRunner.class)
public class StartupServicesTest {
    Application app;

    @Before
    @After
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        ManagerFactoryHolder.factory = null;
        UpdateService.availableUpdate = null;
        ConsentInformation.requireConsent = false;
        AppState.shareEnabled = true;
        BillingConnection.testPurchases.clear();
    }

    /**
     * The first click is made while no activity handles ACTION_SEND text/plain, so it must start
     * nothing. Once a fake sharer is registered, the logo and the send menu item each open a
     * chooser. Turning shareEnabled off stops the logo from starting anything.
     */
    @Test
    public void shareOpensTheChooserWithTheLink() throws Exception {
        BBVActivity a = MainScreen.start().get();
        a.logoImage.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        ComponentName sharer = new ComponentName("share", "share.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // Implicit startActivity resolves only activities whose filter carries CATEGORY_DEFAULT.
        // Without this category the fake sharer would still not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        var pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(sharer);
        pm.addIntentFilterForActivity(sharer, filter);
        a.logoImage.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=bbv.avdev.teldelix"));

        shadowOf(a).clickMenuItem(R.id.menu_send);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        AppState.shareEnabled = false;
        a.logoImage.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * A pending update must launch its flow with request code 123 and start exactly one activity.
     * The second getNextStartedActivity returning null confirms that only one was started.
     */
    @Test
    public void availableUpdateStartsItsFlowOnce() {
        UpdateService.availableUpdate = PendingIntent.getActivity(app, 0, new Intent("update.flow"), PendingIntent.FLAG_IMMUTABLE);
        assertEquals(123, shadowOf(MainScreen.start().get()).getLastIntentSenderRequest().requestCode);
        // This launch is recorded on the application's shadow, not on the activity's.
        assertEquals("update.flow", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((UpdateChecker) ManagerFactoryHolder.factory.provider.get()).service.platform = null;
        // After the checker's service field is cleared, a new start must launch no update flow.
        MainScreen.start();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void requiredConsentShowsTheForm() {
        ConsentInformation.requireConsent = true;
        // ads wait for consent up to a wall-clock timeout: await the form only
        BBVActivity a = MainScreen.launch().get();
        // Polls the looper until the consent form holder exists and has been shown. The form then
        // stores the OBTAINED status.
        MainScreen.runUntil(() -> a.consentInfoHolder != null && a.consentInfoHolder.shown);
        assertEquals(ConsentInformation.OBTAINED, a.consentInformation.getConsentStatus());
    }

    /**
     * One day is 86,400,000 ms. An install date 2 days back gives no review manager. A date 4 days
     * back creates one, but it launches only on the resume that follows a pause. After launched is
     * reset, a second pause and resume leaves it false, which shows the flow runs once.
     */
    @Test
    public void reviewFlowLaunchesOnceAfterReviewDays() {
        long day = 86_400_000L;
        var prefs = app.getSharedPreferences(AppState.prefsName, 0);
        // commit writes synchronously, so the screen started on the next line already sees the new
        // install date.
        prefs.edit().putLong("teldelix_install_date", System.currentTimeMillis() - 2 * day).commit();
        assertNull(MainScreen.start().get().reviewManager);

        prefs.edit().putLong("teldelix_install_date", System.currentTimeMillis() - 4 * day).commit();
        var screen = MainScreen.start();
        BBVActivity a = screen.get();
        assertFalse(a.reviewInfo.launched);
        screen.pause().resume();
        assertTrue(a.reviewInfo.launched);
        a.reviewInfo.launched = false;
        screen.pause().resume();
        assertFalse(a.reviewInfo.launched);
    }

    @Test
    public void eachComponentKindMakesItsComponent() throws Exception {
        // Returns the same single version entry whatever type is requested.
        DependencyContainer container = type -> Collections.singleton(new VersionEntry("teldelix", "5.1.6"));
        assertSame(ExecutorsRegistrar.a.get(), make(24, container));
        assertSame(ExecutorsRegistrar.c.get(), make(25, container));
        assertSame(ExecutorsRegistrar.b.get(), make(26, container));
        assertSame(MainThreadExecutor.INSTANCE, make(27, container));
        assertSame(container, ((Installations) make(28, container)).container);

        // Clearing the registry lets kinds 3 and 29 race to create it on two threads. The
        // assertSame check then proves that both publishers end up with one instance.
        VersionRegistry.instance = null;
        UserAgentPublisher[] made = new UserAgentPublisher[2];
        Thread other = new Thread(() -> made[0] = (UserAgentPublisher) make(3, container));
        other.start();
        made[1] = (UserAgentPublisher) make(29, container);
        other.join();
        assertSame(made[0].registry, made[1].registry);
        // The user agent is name/version from the entry, so "teldelix" and "5.1.6" give
        // teldelix/5.1.6.
        assertEquals("teldelix/5.1.6", made[1].getUserAgent());

        // Serializes "saved" and reads it back through the stream that kind 0 provides. get() on
        // that kind must throw IllegalStateException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject("saved");
        assertEquals("saved", new ComponentDispatcher(0).provideObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
        assertThrows(IllegalStateException.class, () -> new ComponentDispatcher(0).get());
    }

    /**
     * Builds a new dispatcher of the given kind for each call and returns the component it
     * creates.
     */
    Object make(int kind, DependencyContainer container) {
        return new ComponentDispatcher(kind).createComponent(container);
    }

    @Test
    public void statusBarInsetReplacesTheTopPadding() {
        BBVActivity a = MainScreen.start().get();
        View toolbar = a.findViewById(R.id.toolbar);
        // Top padding 16 is set first. After the 48 px status bar inset is applied twice, the top
        // must be 48, not 16+48 or 64, which shows the inset replaces the padding rather than
        // adding to it.
        toolbar.setPadding(5, 16, 5, 0);
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 48, 0, 0)).build();
        toolbar.dispatchApplyWindowInsets(insets);
        toolbar.dispatchApplyWindowInsets(insets);
        assertEquals(48, toolbar.getPaddingTop());

        View adView = new View(a);
        adView.setPadding(0, 16, 0, 0);
        WindowInsetsCompat data = WindowInsetsCompat.toWindowInsetsCompat(insets);
        // Kind 8's listener must return the same insets object and leave the padding at 16.
        assertSame(data, new ComponentDispatcher(8).onApplyWindowInsets(adView, data));
        assertEquals(16, adView.getPaddingTop());
    }

    @Test
    public void consumeAnswerSetsStoreFlagsOnlyOnSuccess() throws Exception {
        BBVActivity a = MainScreen.start().get();
        AppState.storeReady = false;
        // Starts from the opposite of the success state, so any flag change can be seen.
        AppState.storeChecked = AppState.storeFailed = true;
        Purchase subscription = new Purchase("{packageName:'bbv.avdev.teldelix',purchaseToken:'s',autoRenewing:true}");
        Purchase once = new Purchase("{packageName:'bbv.avdev.teldelix',purchaseToken:'o'}");
        BillingConnection.testPurchases.add(subscription);
        BillingConnection.testPurchases.add(once);
        // The auto-renewing purchase must leave all three flags as they were. Only the one-time
        // purchase sets ready and checked and clears failed. idle runs the callbacks that were
        // posted to the main looper.
        a.handlePurchase(subscription);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!AppState.storeReady && AppState.storeChecked && AppState.storeFailed);

        a.handlePurchase(once);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.storeReady && AppState.storeChecked && !AppState.storeFailed);
    }
}
