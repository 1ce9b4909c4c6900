/*
 * Runs the main screen of a VPN client. It wires the connect, disconnect and server buttons and
 * the options menu, picks and saves a server, and starts or stops the VPN service. For users
 * without a subscription it mixes interstitial ads into those actions. onCreate records the
 * install date, starts ad, update and consent work and, after enough days, prepares an in-app
 * review. onResume then runs a polling loop, scheduleNext and attemptConnect, on a main-thread
 * Handler; the loop unlocks the UI and runs a pending connect once the ad conditions allow. Much
 * state lives in static VpnState fields, and launchState, attemptsLeft and pendingAction together
 * decide when an ad is shown and when a queued connect goes ahead.
 */
package bbv.avdev.teldelix;

import app.teldelix.internal.ComponentDispatcher;

import state.SetStateRunnable;

import updates.ManagerFactory;
import updates.ManagerFactoryHolder;
import updates.UpdateChecker;
import updates.UpdateService;
import updates.UpdateTask;

import app.vpn.servers.ActionRunnable;
import app.vpn.servers.ConfirmDialogFragment;
import app.vpn.servers.InterstitialLoadCallback;
import app.vpn.servers.ConnectionTimeoutTask;
import actions.ConnectionListener;
import app.vpn.servers.BillingCallbacks;
import actions.RetryAction;
import actions.ServerConfig;
import app.vpn.servers.ServerRegistry;

import playcore.PlayLogger;
import playcore.UpdatePlatform;

import playerrors.TaskException;

import vpn.ServerListener;
import app.vpn.model.VpnServerInfo;
import vpn.VpnState;

import billing.AcknowledgeParams;
import billing.BillingHelper;
import billing.BillingHelperBuilder;
import billing.ConsumeRequest;
import billing.OfferInfo;
import billing.ProductEntry;
import billing.ProductInfo;
import billing.ProductInfoParams;

import connection.StateCallback;

import builders.ContextHolder;
import builders.ParamsBuilder;

import productlist.ProductListBuilder;

import query.ProductQuery;

import collect.ArrayBackedList;

import flow.FlowParams;

import sku.SkuInfo;

import launcher.VpnLauncher;

import review.ReviewCallback;
import review.ReviewManagerImpl;

import reviewtasks.ReviewPoster;
import reviewtasks.ReviewTask;

import reviewerrors.ReviewErrorCodes;

import consent.ConsentPrompt;
import consent.ConsentParams;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import bbv.avdev.teldelix.core.OpenVPNService;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.zzbg;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.blinkt.openvpn.core.NativeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

import org.json.JSONObject;

/**
 * A user counts as paying for ad purposes only when the static VpnState flags and this activity's
 * own subscribed field are all true; most ad and server-choice decisions test the pair
 * (isSubscribed() && subscribed).
 */
public class BBVActivity extends AppCompatActivity implements View.OnClickListener, ServerListener, ConnectionListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds this activity so it can be passed as an explicit Context or activity, and added to
     * VpnState.activities.
     */
    public BBVActivity self;
    public Context appContext;

    /**
     * Is 1 while the start-up cycle is unfinished, 2 after a later resume, and 0 once
     * attemptConnect or a user action has run; attemptConnect uses it to choose its step limit.
     */
    public int launchState = 0;
    public int connectMode = 0; //1 - server list, 2 - connect button, 3 - disconnect button, 4 - apps settings, 5 - settings
    /**
     * Is 1 while a connect from the connect button waits for the ad cycle; attemptConnect starts
     * the VPN only when it is 1, and startVpnConnection sets it back to 0.
     */
    public int pendingAction = 0;

    public ImageView logoImage;

    public RelativeLayout bannerLayout;
    public RelativeLayout connectedLayout;
    public RelativeLayout disconnectedLayout;

    public Button connectButton, disconnectButton, serversButton;
    public TextView serverNameText, serverCountryText, statusText;

    public Toast currentToast;

    public Handler uiHandler;

    public FirebaseAnalytics analytics;

    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;

    /**
     * Update checker obtained from the process-wide ManagerFactory in onCreate.
     */
    public UpdateChecker updateManager;

    /**
     * Stays null unless consent was requested in onCreate; initAds only waits for consent when
     * this is set.
     */
    public ConsentInformation consentInformation;

    public ConsentPrompt consentInfoHolder;

    /**
     * Billing helper built by initBilling; startConnectionCheck falls into its failure branch when
     * this is still null.
     */
    public BillingHelper billingClient;

    /**
     * Reads only the shared VpnState flags; callers that also need this activity's purchase result
     * combine it with the subscribed field.
     */
    public static boolean isSubscribed() {
        return VpnState.subscriptionActive && VpnState.billingReady;
    }

    /**
     * Any mode other than 8 or 6 counts as limited: for example mode 0 is limited, while 6 or 8
     * enables the server list and the restricted menu items.
     */
    public static boolean isLimitedMode() {
        int mode = VpnState.mode;
        return mode != 8 && mode != 6;
    }

    public Menu optionsMenu;

    /**
     * Returns early until onCreateOptionsMenu has stored the menu; after that it sets each item's
     * state from limited mode and subscription, and uiLocked overrides all four items to disabled.
     */
    public final void updateMenuState() {
        if (optionsMenu == null) {
            return;
        }

        MenuItem menuTorrentApps = optionsMenu.findItem(R.id.menu_import);
        menuTorrentApps.setEnabled(!isLimitedMode());

        MenuItem menuSettings = optionsMenu.findItem(R.id.menu_delete);
        menuSettings.setEnabled(!isLimitedMode());

        MenuItem menuSubscribe = optionsMenu.findItem(R.id.menu_export);
        // The subscribe entry is hidden only while the shared flags report a subscription; it
        // stays enabled otherwise.
        menuSubscribe.setVisible(!isSubscribed());
        menuSubscribe.setEnabled(true);

        MenuItem menuShare = optionsMenu.findItem(R.id.menu_send);
        menuShare.setEnabled(true);

        // While start-up has not unlocked the UI, no menu item can be used, whatever the checks
        // above decided.
        if (uiLocked) {
            menuTorrentApps.setEnabled(false);
            menuSettings.setEnabled(false);
            menuShare.setEnabled(false);
            menuSubscribe.setEnabled(false);
        }
    }

    /**
     * disconnectVpn also checks for value 3, in which case no ad attempts are queued after
     * disconnecting.
     */
    public int currentAction = 0; //1 - connect button, 2 - disconnect button

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;

        appContext = getApplicationContext();

        Looper mainLooper = getMainLooper();

        // Every retry and ad step is posted through this main-looper Handler; several methods
        // re-create it if it is null.
        uiHandler = new Handler(mainLooper);

        (analytics = FirebaseAnalytics.getInstance(appContext)).setAnalyticsCollectionEnabled(true);
        analytics.setUserProperty("allow_personalized_ads", "true");

        // Lets content draw under the system bars; the listener set on the toolbar below receives
        // the window insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_main);

        EdgeToEdge.enable(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new ComponentDispatcher(7));

        // Marks the start-up cycle: attemptConnect clears owed ad attempts and uses the idle step
        // limit while this is 1, and onResume skips ad and billing start-up.
        launchState = 1;

        // Stores the first-launch time only once; isInstalledLongEnough measures whole days from
        // this value, so overwriting it would restart the review waiting period.
        if (this.appContext.getSharedPreferences("teldelix_pref_file", MODE_PRIVATE).getLong("teldelix_install_date", 0) == 0) {
            SharedPreferences.Editor e = this.appContext.getSharedPreferences("teldelix_pref_file", MODE_PRIVATE).edit();
            e.putLong("teldelix_install_date", new Date().getTime());
            e.apply();
        }

        // Subscription state starts as unknown on every create; handlePurchase or the billing
        // failure path must set it again before ads are suppressed.
        VpnState.subscriptionActive = false;
        VpnState.billingReady = false;
        subscribed = false;

        connectedLayout = findViewById(R.id.connected_layout);

        disconnectedLayout = findViewById(R.id.loading_layout);

        // Locks the UI until attemptConnect ends the start-up cycle; with uiLocked true, the
        // refreshUi call below returns without doing anything.
        uiLocked = true;

        refreshUi();

        bannerLayout = findViewById(R.id.banner_layout);

        //start main buttons
        connectButton = findViewById(R.id.connect_button);
        connectButton.setOnClickListener(this);

        disconnectButton = findViewById(R.id.disconnect_button);
        disconnectButton.setOnClickListener(this);

        serversButton = findViewById(R.id.servers_button);
        serversButton.setOnClickListener(this);

        // The server list stays disabled until updateButtons runs after the start-up cycle.
        serversButton.setEnabled(false);
        serversButton.setBackground(this.getDrawable(R.drawable.servers_button_on));

        bannerLayout.setVisibility(View.VISIBLE);

        bannerLayout.setBackground(this.getDrawable(R.drawable.banner));

        bannerLayout.setEnabled(false);

        logoImage = findViewById(R.id.logo_image);

        logoImage.setOnClickListener(this);

        logoImage.setEnabled(true);

        serverNameText = findViewById(R.id.server_name_text);
        serverNameText.setFocusable(false);

        serverCountryText = findViewById(R.id.server_country_text);
        serverCountryText.setFocusable(false);

        statusText = findViewById(R.id.status_text);
        statusText.setFocusable(false);

        setTitle(this.getString(R.string.app_title, this.getString(R.string.app_name), "5.1.6"));

        // lastAction is sent with each ad-show analytics event in showAdForError and labels what
        // caused the ad.
        lastAction = "CREATE_APP";

        //init ad async
        Runnable r = new ActionRunnable(this, 6);

        // The runnable with code 6 runs on its own thread, so its work does not block onCreate.
        new Thread(r).start();

        // Only the first creation in the process sets firstLaunchTime and may post the start-up
        // runnable; startupScheduled keeps it from being posted twice.
        if (VpnState.firstLaunchTime <= 0) {
            VpnState.firstLaunchTime = System.currentTimeMillis();

            if (VpnState.startupEnabled && !VpnState.startupScheduled) {
                VpnState.startupScheduled = true;

                VpnState.mainHandler.post(VpnState.startupRunnable);
            }
        }

        //check for updates
        Context context = this.self;

        // The factory is built lazily, once per process, under a class lock; the application
        // context is preferred so the factory does not hold this activity.
        ManagerFactory factory;
        synchronized (ManagerFactoryHolder.class) {
            if (ManagerFactoryHolder.factory == null) {
                Context applicationContext = context.getApplicationContext();
                Context factoryContext = applicationContext != null ? applicationContext : context;
                ContextHolder contextHolder = new ContextHolder(factoryContext);
                ManagerFactoryHolder.factory = new ManagerFactory(contextHolder);
            }
            factory = ManagerFactoryHolder.factory;
        }

        // The provider yields the update checker, whose service and package name drive the
        // update-info request below.
        UpdateChecker appUpdateManager = (UpdateChecker) factory.provider.get();

        updateManager = appUpdateManager;

        UpdateService impl = appUpdateManager.service;

        String packageName = appUpdateManager.context.getPackageName();

        PlayLogger logger = UpdateService.logger;
        UpdatePlatform updatePlatform = impl.platform;

        Task appUpdateInfoTask;
        // Without a platform handle the request fails at once with code -9, logged only when
        // PlayCore error logging (level 6) is enabled; otherwise the request is posted to the
        // platform's handler and completes the returned task later.
        if (updatePlatform == null) {
            Object[] errorArgs = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.log(logger.tag, "onError(%d)", errorArgs);
            }
            appUpdateInfoTask = Tasks.forException(new TaskException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();

            // The first task wraps the service request and the second wraps it for the platform
            // handler; both share one completion source, which produces the returned task.
            UpdateTask updateTask1 = new UpdateTask(impl, taskCompletionSource, packageName, taskCompletionSource);

            UpdateTask updateTask2 = new UpdateTask(updatePlatform, taskCompletionSource, taskCompletionSource, updateTask1);

            updatePlatform.getHandler().post(updateTask2);
            appUpdateInfoTask = taskCompletionSource.getTask();
        }

        // Only success is observed, so a failed update check has no effect here.
        appUpdateInfoTask.addOnSuccessListener(new BillingCallbacks(this));
        //

        //request consent
        boolean canShowAd = true;

        // Consent is requested only when VpnState requires it and ads could be shown; paying users
        // and limited mode skip it and leave consentInformation null.
        if (VpnState.consentRequired) {

            if ((isSubscribed() && subscribed) || isLimitedMode()) {
                canShowAd = false;
            }

            if (canShowAd) {
                ConsentParams b = new ConsentParams();

                this.consentInformation = UserMessagingPlatform.getConsentInformation(appContext);

                this.consentInformation.requestConsentInfoUpdate(self, b, new BillingCallbacks(this), new ComponentDispatcher(8));
            }
        }
        //

        if (!isInstalledLongEnough(VpnState.reviewDays)) {
            // Review preparation runs only after VpnState.reviewDays full days since install; with
            // reviewDays 3 and an install 2 days old, onCreate ends here.
            return;
        }

        //check review
        Context context2 = this.self;
        // The application context is preferred so the review manager does not keep this activity
        // alive.
        Context applicationContext2 = context2.getApplicationContext();
        if (applicationContext2 != null) {
            context2 = applicationContext2;
        }
        ReviewManagerImpl reviewManagerImpl = new ReviewManagerImpl(context2);

        ReviewManager reviewManager = new ReviewManager(reviewManagerImpl);
        this.reviewManager = reviewManager;

        ReviewManagerImpl reviewManagerImpl2 = reviewManager.impl;

        Task reviewInfoTask;

        String packageName1 = reviewManagerImpl2.packageName;

        AcknowledgeParams reviewLogger = ReviewManagerImpl.logger;
        reviewLogger.info("requestInAppReview (%s)", packageName1);
        ReviewPoster reviewPoster = reviewManagerImpl2.poster;
        // When no review service is available, the task fails at once with a Status carrying code
        // -1 and a message looked up in ReviewErrorCodes.
        if (reviewPoster == null) {
            Object[] objArr0 = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                AcknowledgeParams.log(reviewLogger.value, "Play Store app is either not installed or not the official version", objArr0);
            }
            Locale locale2 = Locale.getDefault();
            Integer errorCode = -1;
            HashMap hashMap = ReviewErrorCodes.messages;
            Integer errorKey = -1;
            // Produces "Review Error(code): text (link)"; when the code has no entry in the
            // messages map, the text after the colon is empty.
            String string = String.format(locale2, "Review Error(%d): %s", errorCode, !hashMap.containsKey(errorKey) ? "" : ((String) hashMap.get(errorKey)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.anchors.get(errorKey)) + ")");
            Status status2 = new Status(-1, string);
            reviewInfoTask = Tasks.forException(new TaskException(status2));
        } else {
            // Otherwise a review task is posted to the poster's handler, and ReviewCallback
            // completes the shared completion source with the result.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            ReviewCallback reviewCallback = new ReviewCallback(reviewManagerImpl2, taskCompletionSource, taskCompletionSource);
            ReviewTask reviewTask = new ReviewTask(reviewPoster, taskCompletionSource, taskCompletionSource, reviewCallback);
            Handler handler = reviewPoster.getHandler();
            handler.post(reviewTask);

            reviewInfoTask = taskCompletionSource.getTask();
        }
        // The completion listener sees both success and failure; onResume launches the review flow
        // only when reviewInfo has been set.
        reviewInfoTask.addOnCompleteListener(new BillingCallbacks(this));
    }

    // Starts the launcher screen anew, in a fresh task, and closes this one when asked
    public final void restartApp(boolean finishCurrent) {
        Intent intent = new Intent(this, BBVActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task before the new instance starts, so the
        // back button cannot return to old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        if (finishCurrent) {
            finish();
        }
    }

    /**
     * Passed to the ad request configuration in initAds; it starts empty and nothing in this class
     * adds to it.
     */
    public final ArrayList testDeviceIds = new ArrayList<>();
    /**
     * True from onCreate until attemptConnect ends the start-up cycle; while set, refreshUi does
     * nothing and every menu item is disabled.
     */
    public boolean uiLocked = false;

    /**
     * Posts ActionRunnable code 0 to the UI thread, so any thread may call it; calls made while
     * uiLocked is set are dropped, not queued.
     */
    public final void refreshUi() {
        if (uiLocked) {
            return;
        }

        runOnUiThread(new ActionRunnable(this, 0));
    }

    /**
     * Compares the milliseconds since the stored install date with tt_days whole days; with no
     * stored date it uses the current time, so only tt_days of 0 or less passes. Example:
     * installed 36 hours ago with tt_days 1 gives 129600000 >= 86400000, true.
     */
    public final boolean isInstalledLongEnough(long tt_days) {
        final long MS_IN_A_DAY = 86_400_000L;

        long l_1 = this.appContext.getSharedPreferences("teldelix_pref_file", MODE_PRIVATE).getLong("teldelix_install_date", 0);
        if (l_1 == 0) l_1 = new Date().getTime();

        long l_2 = new Date().getTime() - l_1;

        return (l_2 >= tt_days * MS_IN_A_DAY);
    }

    /**
     * Drops any loaded interstitial older than VpnState.adExpireHours, resetting its timestamps
     * and the shared retry count so it can be loaded again, then reports whether any of the three
     * slots still holds an ad. With adExpireHours 1, an ad loaded 70 minutes ago is discarded.
     */
    public final boolean hasAd() {

        if (adZero != null && adZeroLoadedAt < System.currentTimeMillis() - VpnState.adExpireHours * 3600000L) {
            adZero = null;
            adZeroRequestedAt = 0;
            adZeroLoadedAt = 0;

            adRetryCount = 0;
        }

        if (adOne != null && adOneLoadedAt < System.currentTimeMillis() - VpnState.adExpireHours * 3600000L) {
            adOne = null;
            adOneRequestedAt = 0;
            adOneLoadedAt = 0;

            adRetryCount = 0;
        }

        if (adTwo != null && adTwoLoadedAt < System.currentTimeMillis() - VpnState.adExpireHours * 3600000L) {
            adTwo = null;
            adTwoRequestedAt = 0;
            adTwoLoadedAt = 0;

            adRetryCount = 0;
        }

        return (adZero != null || adOne != null || adTwo != null);
    }

    /**
     * Shared by all three ad slots; reset when a slot expires, is retried or is shown, and on each
     * button press.
     */
    public int adRetryCount = 0;

    /**
     * Set by handlePurchase for an already acknowledged purchase; cleared on create, on a pending
     * or foreign purchase, and when billing fails to start.
     */
    public boolean subscribed = false;

    public InterstitialAd adZero;

    /**
     * adZeroLoadedAt is the load time of adZero, and adZeroRequestedAt is the start time of an
     * outstanding request; 0 means none.
     */
    public long adZeroLoadedAt = 0, adZeroRequestedAt = 0;

    /**
     * Requests slot 0 only when no request is outstanding and no ad is held. A request left
     * without an ad for longer than adRetryMinutes is forgotten: with adRetryMinutes 2 and a
     * request made 3 minutes ago, the slot is cleared and a new load starts in the same call. If
     * ads are not yet initialised, it starts initialisation and loads nothing.
     */
    public final void loadAdZero() {
        if ((isSubscribed() && subscribed)) {
            return;
        }

        if (!adsInitialized) {
            initAds();

            return;
        }

        if (adZero == null && adZeroRequestedAt > 0 && adZeroRequestedAt < System.currentTimeMillis() - VpnState.adRetryMinutes * 60000L) {
            adZeroRequestedAt = 0;
            adZeroLoadedAt = 0;

            adRetryCount = 0;
        }

        if (adZero != null && adZeroLoadedAt < System.currentTimeMillis() - VpnState.adExpireHours * 3600000L) {
            adZero = null;
            adZeroRequestedAt = 0;
            adZeroLoadedAt = 0;

            adRetryCount = 0;
        }

        // Setting the request time before the asynchronous load stops repeated calls from sending
        // duplicate requests while one is in flight.
        if (adZeroRequestedAt == 0 && adZero == null) {
            adZeroRequestedAt = System.currentTimeMillis();
            adZero = null;
            adZeroLoadedAt = 0;

            // Each slot passes its own index, 0, 1 or 2, to InterstitialLoadCallback with its
            // load.
            InterstitialAd.load(appContext, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
        }
    }

    public InterstitialAd adOne;

    public long adOneLoadedAt = 0, adOneRequestedAt = 0;

    /**
     * Applies the request, retry and expiry rules of loadAdZero to slot 1 of the given activity,
     * using the adOne fields.
     */
    public static void loadAdOne(BBVActivity activity) {
        if ((isSubscribed() && activity.subscribed)) {
            return;
        }

        if (!activity.adsInitialized) {
            activity.initAds();

            return;
        }

        if (activity.adOne == null && activity.adOneRequestedAt > 0 && activity.adOneRequestedAt < System.currentTimeMillis() - VpnState.adRetryMinutes * 60000L) {
            activity.adOneRequestedAt = 0;
            activity.adOneLoadedAt = 0;

            activity.adRetryCount = 0;
        }

        if (activity.adOne != null && activity.adOneLoadedAt < System.currentTimeMillis() - VpnState.adExpireHours * 3600000L) {
            activity.adOne = null;
            activity.adOneRequestedAt = 0;
            activity.adOneLoadedAt = 0;

            activity.adRetryCount = 0;
        }

        if (activity.adOneRequestedAt == 0 && activity.adOne == null) {
            activity.adOneRequestedAt = System.currentTimeMillis();
            activity.adOne = null;
            activity.adOneLoadedAt = 0;

            InterstitialAd.load(activity.appContext, "ca-app-pub-0000000000000000/0000000001", new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 1));
        }
    }

    public InterstitialAd adTwo;

    public long adTwoLoadedAt = 0, adTwoRequestedAt = 0;

    /**
     * Applies the same rules to slot 2 of the given activity, using the adTwo fields.
     */
    public static void loadAdTwo(BBVActivity activity) {
        if ((isSubscribed() && activity.subscribed)) {
            return;
        }

        if (!activity.adsInitialized) {
            activity.initAds();

            return;
        }

        if (activity.adTwo == null && activity.adTwoRequestedAt > 0 && activity.adTwoRequestedAt < System.currentTimeMillis() - VpnState.adRetryMinutes * 60000L) {
            activity.adTwoRequestedAt = 0;
            activity.adTwoLoadedAt = 0;

            activity.adRetryCount = 0;
        }

        if (activity.adTwo != null && activity.adTwoLoadedAt < System.currentTimeMillis() - VpnState.adExpireHours * 3600000L) {
            activity.adTwo = null;
            activity.adTwoRequestedAt = 0;
            activity.adTwoLoadedAt = 0;

            activity.adRetryCount = 0;
        }

        if (activity.adTwoRequestedAt == 0 && activity.adTwo == null) {
            activity.adTwoRequestedAt = System.currentTimeMillis();
            activity.adTwo = null;
            activity.adTwoLoadedAt = 0;

            InterstitialAd.load(activity.appContext, "ca-app-pub-0000000000000000/0000000002", new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 2));
        }
    }

    /**
     * Maps a code to a slot: 403 uses slot 0, 401 slot 1 and 405 slot 2; any other code, or an
     * empty slot, returns false with no side effects. On success it uses up one owed attempt
     * without going below 0, clears that slot's timestamps and posts the show with ActionRunnable
     * code 16, 1 or 2.
     */
    public final boolean showAdForError(int tt_error) {
        if (tt_error == 403) {
            if (adZero == null) {
                return false;
            }

            if (attemptsLeft > 0) {
                --attemptsLeft;
            }

            // The flag lets attemptConnect start a pending connect even while this activity is
            // paused behind the ad; onResume clears it.
            VpnState.adShownFlag = true;

            adZeroRequestedAt = 0;
            adZeroLoadedAt = 0;

            adRetryCount = 0;

            runOnUiThread(new ActionRunnable(this, 16));

            // Analytics errors are swallowed, so the ad is shown whether or not logging works.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("action", lastAction);
                analytics.logEvent("own_ads_show_action", bundle);
            } catch (Exception ignored) {
            }

            return true;
        } else if (tt_error == 401) {
            if (adOne == null) {
                return false;
            }

            if (attemptsLeft > 0) {
                --attemptsLeft;
            }

            VpnState.adShownFlag = true;

            adOneRequestedAt = 0;
            adOneLoadedAt = 0;

            adRetryCount = 0;

            runOnUiThread(new ActionRunnable(this, 1));

            try {
                Bundle bundle = new Bundle();
                bundle.putString("action", lastAction);
                analytics.logEvent("own_ads_show_action", bundle);
            } catch (Exception ignored) {
            }

            return true;
        } else if (tt_error == 405) {
            if (adTwo == null) {
                return false;
            }

            if (attemptsLeft > 0) {
                --attemptsLeft;
            }

            VpnState.adShownFlag = true;

            adTwoRequestedAt = 0;
            adTwoLoadedAt = 0;

            adRetryCount = 0;

            runOnUiThread(new ActionRunnable(this, 2));

            try {
                Bundle bundle = new Bundle();
                bundle.putString("action", lastAction);
                analytics.logEvent("own_ads_show_action", bundle);
            } catch (Exception ignored) {
            }

            return true;
        }

        return false;
    }

    /**
     * Expected package name; purchases for another package are ignored, and the connect button
     * refuses to work when the running package differs.
     */
    public final String appPackageName = "bbv.avdev.teldelix";

    /**
     * A pending purchase or one for another package marks billing ready with no subscription and
     * returns. Otherwise the token is sent for consumption; an unacknowledged purchase is also
     * acknowledged, and only an already acknowledged one sets subscribed here.
     */
    public final void handlePurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;

        // purchase state 4 marks a pending purchase
        if (purchaseJson.optInt("purchaseState", 1) == 4) {
            VpnState.subscriptionActive = false;
            VpnState.billingReady = true;
            VpnState.billingError = false;

            subscribed = false;

            return;
        }

        if (!purchaseJson.optString("packageName").equals(appPackageName)) {
            VpnState.subscriptionActive = false;
            VpnState.billingReady = true;
            VpnState.billingError = false;

            subscribed = false;

            return;
        }

        // The "token" key takes priority; "purchaseToken" is only the fallback default.
        String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeRequest consumeParams = new ConsumeRequest();
        consumeParams.purchaseToken = token;

        ComponentDispatcher tt_callback = new ComponentDispatcher(9);

        billingClient.consume(consumeParams, tt_callback);

        if (purchaseJson.optInt("purchaseState", 1) != 4) {
            // acknowledged defaults to true when the key is absent, so such a purchase counts as
            // subscribed at once.
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                String token2 = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                if (token2 == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                acknowledgeParams.value = token2;

                // Acknowledgement finishes asynchronously through BillingCallbacks; subscribed is
                // not set on this path.
                billingClient.acknowledge(acknowledgeParams, new BillingCallbacks(this));
            } else {
                subscribed = true;
            }
        }
    }

    /**
     * Returns the union of the user's saved split-tunnel package set and a fixed built-in list; a
     * failure reading preferences is ignored, so at least the built-in list is always returned,
     * with duplicates merged by the set.
     */
    public final HashSet getTorrentAppPackages() {
        HashSet tt_data = new HashSet<>();

        try {
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(VpnState.prefsName, MODE_PRIVATE);

            for (String x : sharedPref.getStringSet(this.getString(R.string.split_tunnel_apps), new HashSet<String>())) {
                tt_data.add(x);
            }
        } catch (Exception ignored) {
        }

        // The built-in names are added after the saved ones, so they are in the result whatever
        // the preferences hold.
        tt_data.add("com.utorrent.client");
        tt_data.add("com.utorrent.client.pro");
        tt_data.add("com.torrent.client");
        tt_data.add("com.bittorrent.client");
        tt_data.add("com.delphicoder.flud");
        tt_data.add("hu.tagsoft.ttorent.lite");
        tt_data.add("com.dv.adm");
        tt_data.add("com.mediaget.android");
        tt_data.add("idm.internet.download.manager");
        tt_data.add("com.mobilityflow.torrent");
        tt_data.add("com.frostwire.android");
        tt_data.add("co.we.torrent");
        tt_data.add("com.teeonsoft.ztorrent");
        tt_data.add("intelligems.torrdroid");
        tt_data.add("com.akingi.torrent");
        tt_data.add("org.proninyaroslav.libretorrent");

        tt_data.add("org.vuze.torrent.downloader");
        tt_data.add("com.AndroidA.DroiDownloader");
        tt_data.add("movie.downloader.moviedownloader.movie");
        tt_data.add("com.samp.money.carinsurance");
        tt_data.add("torrentvillalite.romreviewer.com");
        tt_data.add("movie.tvshow.details");

        return tt_data;
    }

    /**
     * Limited mode disables the server list and shows only the disconnect button; otherwise the
     * connect button is shown. The connect button is enabled here only when a server is selected,
     * and this method never disables it.
     */
    public final void updateButtons() {
        if (BBVActivity.isLimitedMode()) {
            serversButton.setEnabled(false);
            serversButton.setBackground(this.getDrawable(R.drawable.servers_button_off));

            connectButton.setVisibility(View.INVISIBLE);
            disconnectButton.setVisibility(View.VISIBLE);
        } else {
            serversButton.setEnabled(true);
            serversButton.setBackground(this.getDrawable(R.drawable.servers_button_on));

            connectButton.setVisibility(View.VISIBLE);
            disconnectButton.setVisibility(View.INVISIBLE);
        }

        if (VpnState.selectedServer != null) {
            connectButton.setEnabled(true);
        }

        disconnectButton.setEnabled(true);

        serverNameText.setEnabled(true);
        serverCountryText.setEnabled(true);
        statusText.setEnabled(true);

        bannerLayout.setVisibility(View.VISIBLE);

        bannerLayout.setBackground(this.getDrawable(R.drawable.banner));

        bannerLayout.setEnabled(false);

        updateMenuState();
    }

    /**
     * Starts the polling loop at step 1; returns while a loop is already running (retryPending),
     * so two loops never overlap.
     */
    public final void scheduleNext(boolean after_error) {
        if (retryPending) {
            return;
        }

        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper());
        }

        attemptConnect(1, after_error);
    }

    /**
     * Set when attemptConnect begins; cleared when the loop finishes or when VpnState.connecting
     * stops it.
     */
    public boolean retryPending = false;

    /**
     * Runs one step of a loop posted on uiHandler every 500 ms. While start-up runs, or no ad is
     * ready, it reposts RetryAction with the next count and a stop flag. Otherwise it picks a
     * server on start-up, clears launchState, and then either posts ActionRunnable 13 or unlocks
     * the UI and starts a pending connect.
     */
    public final void attemptConnect(int retryCount, boolean after_error) {
        retryPending = true;

        if (VpnState.connecting) {
            retryPending = false;

            return;
        }

        // No ad attempts are owed during start-up or for paying users.
        if (launchState == 1 || (isSubscribed() && subscribed)) {
            attemptsLeft = 0;
        }

        if (attemptsLeft > 0) {
            tryShowAd(false);
        }

        // Example: launchState 2, no ad, attemptsLeft 0: the limit is VpnState.retryDelayDefault,
        // say 10, so stop becomes true at retryCount 10; with attemptsLeft 3 and backoffMultiplier
        // 4 the limit becomes 12 instead.
        if (!after_error && (!hasAd() || launchState == 1)) {
            int retryDelay;

            if (launchState == 2) {
                retryDelay = VpnState.retryDelayDefault;
            } else if (launchState == 1) {
                retryDelay = VpnState.retryDelayIdle;
            } else {
                retryDelay = VpnState.retryDelayCheck;
            }

            if (attemptsLeft > 0) {
                retryDelay = VpnState.backoffMultiplier * attemptsLeft;
            }

            // stop compares the step count, not milliseconds, with the chosen limit; RetryAction
            // gets it along with the next count.
            boolean stop = (retryCount >= retryDelay);

            uiHandler.postDelayed(new RetryAction(this, stop, retryCount + 1), 500);

            return;
        }

        if (!after_error && !hasAd()) { //check if we have ad
            uiHandler.postDelayed(new ActionRunnable(this, 11), 500);

            return;
        }

        // On the first cycle a server is picked here, after the start-up work has run.
        if (launchState == 1) {
            selectServer();

            if (attemptsLeft == 0 && !isSubscribed()) {
                isInstalledLongEnough(VpnState.launchDelay);
            }
        }

        // Clearing launchState ends the start-up phase, so later steps no longer take the start-up
        // branch.
        launchState = 0;

        // While attempts are owed and an ad is loaded, or no connect is pending, ActionRunnable 13
        // is posted. Otherwise the UI is unlocked, the connected layout replaces the loading one,
        // and a pending connect starts unless the activity is paused with no ad shown.
        if ((attemptsLeft > 0 && hasAd()) || pendingAction == 0) {
            uiHandler.postDelayed(new ActionRunnable(this, 13), 500);
        } else {
            uiLocked = false;
            retryPending = false;

            updateButtons();

            connectedLayout.setVisibility(View.VISIBLE);

            disconnectedLayout.setVisibility(View.INVISIBLE);

            if (pendingAction == 1) {
                if (!paused || VpnState.adShownFlag) {
                    startVpnConnection();
                }
            }

            return;
        }

        // Reached after posting code 13: with attempts still owed, the forced call shows the first
        // loaded slot.
        if (attemptsLeft > 0) {
            tryShowAd(true);
        }
    }

    /**
     * adsInitialized is set once initialisation is treated as done; adsLoading marks it as in
     * progress, and adsInitTime records when it began, for comparison with
     * VpnState.adsInitTimeout.
     */
    public boolean adsInitialized = false;
    public boolean adsLoading = false;
    public long adsInitTime = 0;

    /**
     * Number of ad shows still owed: set from VpnState.disconnectAttempts or serverChangeAttempts
     * after those actions, lowered by one per ad shown, and zeroed for paying users and menu
     * actions.
     */
    public int attemptsLeft = 0;

    /**
     * Within VpnState.adsInitTimeout of the first call, a later call only reposts itself with
     * ActionRunnable 4 after 2 s; so does a call made while consent exists but does not yet allow
     * ad requests. Example: timeout 10000 ms and a first call at t: a call at t+3 s reposts, and a
     * call at t+12 s marks ads initialised and loads slot 0.
     */
    public final void initAds() {
        if (adsInitialized) {
            return;
        }

        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper());
        }

        if (adsLoading && adsInitTime > System.currentTimeMillis() - VpnState.adsInitTimeout) {
            uiHandler.postDelayed(new ActionRunnable(this, 4), 2000);

            return;
        }

        adsLoading = true;

        if (adsInitTime == 0) {
            adsInitTime = System.currentTimeMillis();
        }

        // wait for the consent information while the init timeout has not passed
        if (adsLoading && adsInitTime > System.currentTimeMillis() - VpnState.adsInitTimeout) {
            ConsentInformation consent = this.consentInformation;
            if (consent != null && !consent.canRequestAds()) {
                uiHandler.postDelayed(new ActionRunnable(this, 4), 2000);

                return;
            }
        }

        // Applies the test-device list, then starts ActionRunnable 5 on a new thread.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        new Thread(new ActionRunnable(this, 5)).start();

        if (adsInitTime > 0 && adsInitTime < System.currentTimeMillis() - VpnState.adsInitTimeout) {
            adsInitialized = true;
            adsLoading = false;

            loadAdZero();
        }
    }

    /**
     * Called by the VPN side with a new state; the state is posted to the main handler through
     * SetStateRunnable, so the UI is updated on the main thread whichever thread calls.
     */
    @Override
    public final void updateState(int tt_state) {
        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper());
        }

        uiHandler.post(new SetStateRunnable(this, tt_state, 2));
    }

    /**
     * Shows one line when name and country match, and name and country on two lines when they
     * differ, with the server's flag drawable on the left; VpnState.selectedServer must not be
     * null.
     */
    public final void updateServerLabel() {
        if (VpnState.selectedServer.name.equals(VpnState.selectedServer.country)) {
            serverNameText.setLines(1);
            serverNameText.setMaxLines(1);

            serverNameText.setText(VpnState.selectedServer.name);
        } else {
            serverNameText.setLines(2);
            serverNameText.setMaxLines(2);

            serverNameText.setText(VpnState.selectedServer.name + "\n" + VpnState.selectedServer.country);
        }

        serverNameText.setCompoundDrawablesWithIntrinsicBounds(VpnState.selectedServer.flag, 0, 0, 0);
        serverNameText.setCompoundDrawablePadding(30);
    }

    /**
     * Saves the id, config file name and IP of the selected server; selectServer reads back only
     * the IP, and only for paying users. A null selection throws inside the try and is ignored.
     */
    public final void saveCurrentServer() {
        try {
            SharedPreferences sp = getApplicationContext().getSharedPreferences(VpnState.prefsName, MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();

            e.putInt("teldelix_current_server_id", VpnState.selectedServer.id).apply();
            e.putString("teldelix_current_server_filename", VpnState.selectedServer.configFile).apply();
            e.putString("teldelix_current_server_ip", VpnState.selectedServer.ip).apply();
        } catch (Exception ignore) {
        }
    }

    /**
     * Set between onPause and onResume; attemptConnect does not start a pending connect while it
     * is set unless an ad was shown.
     */
    public boolean paused = false;

    @Override
    public final void onPause() {
        super.onPause();

        paused = true;
    }

    /**
     * Clears the ad-shown flag and restores server state on each resume. During start-up it only
     * restarts the polling loop; on later resumes it starts ads and the billing check, may launch
     * the review once no ad attempts are owed, sets launchState to 2 and restarts the loop.
     */
    @Override
    public final void onResume() {
        super.onResume();

        paused = false;

        VpnState.adShownFlag = false;

        refreshUi();

        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper());
        }

        if (launchState != 1) {
            initAds();

            startConnectionCheck();
        }

        ServerRegistry.populateServers();
        selectServer();

        updateMenuState();

        if (launchState == 1) {
            scheduleNext(false);
        } else if (attemptsLeft == 0 && reviewPending) {
            // The review is launched at most once per activity: reviewPending is cleared only when
            // reviewInfo is present.
            if (reviewInfo != null) {
                reviewPending = false;

                Task flow = reviewManager.launchReviewFlow(self, reviewInfo);

                ComponentDispatcher tt_callback = new ComponentDispatcher(11);
                flow.addOnCompleteListener(tt_callback);
            }
        }

        // A second call during start-up normally returns at once, because the first one left
        // retryPending set.
        if (launchState == 1) {
            scheduleNext(false);

            return;
        }

        launchState = 2;

        if (VpnState.selectedServer == null) {
            statusText.setText("");
        } else {
            connectButton.setEnabled(true);

            if (isLimitedMode()) {
                // Limited mode shows the fixed VpnState.protocol; otherwise the protocol comes
                // from VpnState.getProtocol(this).
                statusText.setText(VpnState.protocol.equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
            } else {
                statusText.setText(VpnState.getProtocol(this).equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
            }
        }

        scheduleNext(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Keeps an existing selection. Otherwise it tries, in order, the saved IP (paying users only),
     * the default server in ProductQuery.current, and a random eligible server. Then it enables
     * connect, saves the choice and updates the labels, or clears the status text when nothing was
     * found.
     */
    public final void selectServer() {
        if (ServerRegistry.servers.size() == 0) {
            ServerRegistry.populateServers();
        }

        if (VpnState.selectedServer == null && (isSubscribed() && subscribed)) {
            SharedPreferences sp = this.getApplicationContext().getSharedPreferences(VpnState.prefsName, MODE_PRIVATE);

            String temp = sp.getString("teldelix_current_server_ip", "");
            if (!temp.isEmpty()) {
                VpnState.selectedServer = ServerRegistry.getServerByConfig(temp);
            }
        }

        if (VpnState.selectedServer == null) {
            ServerConfig config = ProductQuery.current;

            // An empty default IP skips the lookup, and a failed lookup leaves no selection, so
            // the random pick follows.
            if (config != null && config.defaultServer != null && !config.defaultServer.ip.isEmpty()) {
                try {
                    VpnState.selectedServer = ServerRegistry.getServerByConfig(config.defaultServer.ip);
                } catch (Exception ignored) {
                    VpnState.selectedServer = null;
                }
            }
        }

        if (VpnState.selectedServer == null) {
            boolean premium = false;

            if ((isSubscribed() && subscribed)) {
                premium = true;
            }

            ArrayList<VpnServerInfo> servers = ServerRegistry.servers;

            if (servers.size() == 0) {
                ServerRegistry.populateServers();
            }

            // level 0 servers are never picked, level 1 servers are free
            ArrayList<Integer> indexes = new ArrayList<>();
            // Paying users may pick any level except 0, others only level 1. Example: levels [0,
            // 1, 2, 1] give indexes [1, 3] for free users and [1, 2, 3] for paying users.
            for (int x = 0; x < servers.size(); ++x) {
                if (servers.get(x).level != 0) {
                    if (!premium) {
                        if (servers.get(x).level != 1) {
                            continue;
                        }
                    }

                    indexes.add(x);
                }
            }

            VpnServerInfo selectedServer = null;
            int cur_count = 0;
            int max_count = 50;

            Random r = new Random();

            // Up to 51 random draws are made; indexes already holds only eligible entries, so the
            // first draw normally succeeds, and if no draw does, the first eligible entry is used.
            while (selectedServer == null && cur_count <= max_count && !indexes.isEmpty()) {
                ++cur_count;

                int index = r.nextInt(indexes.size());

                try {
                    selectedServer = servers.get(indexes.get(index));
                } catch (Exception ignore) {
                    selectedServer = null;
                }

                if (selectedServer != null && selectedServer.level == 0) {
                    selectedServer = null;
                }

                if (selectedServer != null && !premium && selectedServer.level == 2) {
                    selectedServer = null;
                }
            }

            if (selectedServer == null && indexes.size() > 0) {
                selectedServer = servers.get(indexes.get(0));
            }

            VpnState.selectedServer = selectedServer;
        }

        // With no eligible server at all, the selection stays null and only the status text is
        // cleared.
        if (VpnState.selectedServer == null) {
            statusText.setText("");
        } else {
            connectButton.setEnabled(true);

            saveCurrentServer();

            updateServerLabel();

            if (isLimitedMode()) {
                statusText.setText(VpnState.protocol.equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
            } else {
                statusText.setText(VpnState.getProtocol(this).equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
            }
        }
    }

    /**
     * If billing is ready without error and a connection began within the last 5 minutes, it
     * reuses that state and goes straight to the ad, server and loop steps. Otherwise it posts
     * ActionRunnable 7 after 10 s and starts the billing connection, with ActionRunnable 3 to run
     * next.
     */
    public final void startConnectionCheck() {
        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper());
        }

        if (VpnState.billingReady && !VpnState.billingError && VpnState.lastConnectTime > System.currentTimeMillis() - 5 * 60 * 1000) {
            tryShowAd(false);

            selectServer();

            scheduleNext(false);

            return;
        }

        Runnable analyticsRunnable = new ActionRunnable(this, 7);
        uiHandler.postDelayed(analyticsRunnable, 10000);

        try {
            Runnable r = new ActionRunnable(this, 3);

            // When billingClient is still null this call throws, and the catch below handles it
            // like a failed connection.
            billingClient.startConnection(new ParamsBuilder(this, r, 11, false));
        } catch (Exception e) {
            // Failure marks billing ready but in error with no subscription, so the ad path runs
            // and the polling loop restarts at once.
            VpnState.billingReady = true;
            VpnState.subscriptionActive = false;
            VpnState.billingError = true;

            subscribed = false;

            updateButtons();
            selectServer();

            if (!(isSubscribed() && subscribed)) {
                tryShowAd(false);
            }

            initAds();

            scheduleNext(false);
        }
    }

    /**
     * For non-paying users, unless currentAction is 3, it queues VpnState.disconnectAttempts ad
     * shows. It registers this activity, asks OpenVPNService to disconnect through an intent
     * action, logs the event and then preloads an ad without showing it.
     */
    public final void disconnectVpn() {
        refreshUi();

        attemptsLeft = 0;

        if (!(isSubscribed() && subscribed) && currentAction != 3) {
            attemptsLeft = VpnState.disconnectAttempts;
        }

        refreshUi();

        lastAction = "SERVER_DISCONNECT";

        if (!(isSubscribed() && subscribed) && currentAction != 3) {
            attemptsLeft = VpnState.disconnectAttempts;
        }

        VpnState.connecting = false;

        try {
            BBVActivity ts = self;
            // The shared activity list is guarded by the VpnState class lock; the contains check
            // keeps each activity in the list only once.
            synchronized (VpnState.class) {
                Vector al = VpnState.activities;
                if (!al.contains(ts)) {
                    al.add(ts);
                }
            }
        } catch (Exception e) {
        }

        try {
            final Intent prepare_vpn_service = new Intent(this, OpenVPNService.class);

            prepare_vpn_service.setAction("bbv.avdev.teldelix.DISCONNECT_VPN");

            // A failure to start the service is ignored, so the press still logs and preloads an
            // ad.
            startService(prepare_vpn_service);
        } catch (Exception ignore) {
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("server_id", VpnState.selectedServer.name + " " + VpnState.selectedServer.country + " " + VpnState.selectedServer.ip);
            bundle.putString("server_country", VpnState.selectedServer.country);

            if (isSubscribed() && subscribed) {
                analytics.logEvent("own_server_disconnect_subs", bundle);
            } else {
                analytics.logEvent("own_server_disconnect", bundle);
            }
        } catch (Exception ignore) {
        }

        tryShowAd(false);
    }

    public String lastAction = "";

    /**
     * Reads the selected server's config from assets line by line, fills in an auth key for two
     * marker values, registers the activity, sets a timeout with ConnectionTimeoutTask and calls
     * VpnLauncher.startVpn. An unreadable asset or a RemoteException restarts the polling loop in
     * error mode; success logs the connect and refreshes the buttons.
     */
    public final void startVpnConnection() {
        pendingAction = 0;

        lastAction = "SERVER_CONNECT";

        refreshUi();

        // The same start time is passed to ConnectionTimeoutTask below, tying the timeout to this
        // attempt.
        long connectStart = VpnState.connectStartTime = System.currentTimeMillis();

        // Rebuilding the package set here applies any split-tunnel changes made since the last
        // connect.
        VpnState.torrentApps = getTorrentAppPackages();

        StringBuilder stringBuilder = new StringBuilder();

        // Lines are joined again with newlines, so the config text keeps its line breaks;
        // try-with-resources closes both streams.
        try (InputStream inputStream = this.getAssets().open(VpnState.selectedServer.configFile);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line = reader.readLine();

            while (line != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");

                line = reader.readLine();
            }
        } catch (IOException e) {
            Toast.makeText(this, "IOException", Toast.LENGTH_LONG).show();

            scheduleNext(true);

            return;
        }

        getApplicationContext().getPackageManager().getInstallerPackageName("bbv.avdev.teldelix");

        String authKey = VpnState.selectedServer.authKey;

        // For these two marker values the key is replaced with a built-in encoded value with every
        // "!" removed; other keys are used as they are.
        if (authKey == "") {
            byte[] decoded = Base64.decode("IUJCVnBuMjAxOSE=", Base64.DEFAULT);
            String temp_server_registry;
            try {
                temp_server_registry = new String(decoded, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                temp_server_registry = "";
            }

            VpnState.selectedServer.authKey = temp_server_registry.replace("!", "");
        } else if (authKey == "p1") {
            byte[] decoded = Base64.decode("IWJidnBuMjAyMyE=", Base64.DEFAULT);
            String temp_server_registry;
            try {
                temp_server_registry = new String(decoded, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                temp_server_registry = "";
            }

            VpnState.selectedServer.authKey = temp_server_registry.replace("!", "");
        }

        try {
            // The protocol is read again at connect time, so a change in settings after the server
            // was picked still applies.
            VpnState.selectedServer.protocol = VpnState.getProtocol(this);

            BBVActivity ts = self;
            synchronized (VpnState.class) {
                Vector al = VpnState.activities;
                if (!al.contains(ts)) {
                    al.add(ts);
                }
            }

            Toast.makeText(self, getString(R.string.connecting), Toast.LENGTH_SHORT).show();

            // While connecting is set, attemptConnect stops looping and onCreateOptionsMenu hides
            // the status item.
            VpnState.connecting = true;

            Runnable r = new ConnectionTimeoutTask(this, connectStart);

            // ConnectionTimeoutTask runs after VpnState.connectTimeoutMs with this attempt's start
            // time.
            uiHandler.postDelayed(r, VpnState.connectTimeoutMs);

            VpnLauncher.startVpn(self, stringBuilder.toString(), VpnState.selectedServer);
        } catch (RemoteException e) {
            // Resetting the start time marks no attempt as in progress; native linkage errors are
            // tolerated, so the event is still logged, with "error" as the native API.
            VpnState.connectStartTime = 0;

            Toast.makeText(this, "RemoteException", Toast.LENGTH_LONG).show();

            try {
                Bundle bundle = new Bundle();
                bundle.putString("server_id", VpnState.selectedServer.name + " " + VpnState.selectedServer.country + " " + VpnState.selectedServer.ip);

                String native_api = "error";

                try {
                    native_api = NativeUtils.getNativeAPI();
                } catch (UnsatisfiedLinkError | NoClassDefFoundError ignored) {
                }

                bundle.putString("native_api", native_api);
                analytics.logEvent("own_error_connected", bundle);
            } catch (Exception ignore) {
            }

            scheduleNext(true);

            return;
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("server_id", VpnState.selectedServer.name + " " + VpnState.selectedServer.country + " " + VpnState.selectedServer.ip);
            bundle.putString("server_country", VpnState.selectedServer.country);

            if (isSubscribed() && subscribed) {
                analytics.logEvent("own_server_connect_subs", bundle);
            } else {
                analytics.logEvent("own_server_connect", bundle);
            }
        } catch (Exception ignore) {
        }

        updateButtons();
    }

    /**
     * Starts true so the review can be shown once on a later resume; onResume clears it when it
     * launches the flow.
     */
    public boolean reviewPending = true;

    /**
     * Clears start-up and owed ads. With no product details yet, it either restarts the polling
     * loop or, when view is true, shows a loading toast, restarts the loop in error mode and
     * queries products; otherwise it opens SubscriptionActivity, whose result onActivityResult
     * handles.
     */
    public final void openSubscriptionOrStart(boolean view) {
        launchState = 0;
        attemptsLeft = 0;

        if (VpnState.subscriptionProducts.isEmpty()) {
            if (!view) {
                scheduleNext(false);
            } else {
                Toast.makeText(this, this.getString(R.string.plans_loading), Toast.LENGTH_LONG).show();

                scheduleNext(true);

                queryProducts();
            }

            return;
        }

        Intent subscribeIntent = new Intent(this, SubscriptionActivity.class);

        startActivityForResult(subscribeIntent, 1);
    }

    /**
     * Cancels owed ad attempts, checks billing again, records the action and preloads an ad, then
     * opens ServersActivity with the shared subscription flag; the chosen server comes back
     * through onActivityResult as "SERVERS".
     */
    public final void openServerList() {
        attemptsLeft = 0;

        startConnectionCheck();

        launchState = 0;

        lastAction = "CHANGE_SERVER";

        refreshUi();

        tryShowAd(false);

        launchState = 0;

        Intent intent = new Intent(this, ServersActivity.class);
        intent.putExtra("isSubscribed", isSubscribed());

        startActivityForResult(intent, 1);
    }

    /**
     * The logo shares a store link when sharing is enabled; the three main buttons connect,
     * disconnect or open the server list.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.logo_image) {
            if (VpnState.shareEnabled) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?utm_source=teldelix&id=bbv.avdev.teldelix\n\n");

                Intent openedFromChooser = Intent.createChooser(sendIntent, "Share via");

                try {
                    // resolveActivity skips the chooser when nothing can handle the share;
                    // ActivityNotFoundException is still caught.
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(openedFromChooser);
                    }
                } catch (ActivityNotFoundException ignored) {
                }
            }

            return;
        }

        switch (id) {
            case R.id.connect_button:
                if (VpnState.selectedServer == null) {
                    Toast.makeText(this, getString(R.string.select_server), Toast.LENGTH_LONG).show();

                    openServerList();

                    return;
                }

                // For non-paying users it reads the first readable hosts file of three paths and
                // looks for ad-serving host names on lines that are not comments; a match shows a
                // dialog and stops the connect.
                if (!isSubscribed() || !subscribed) {
                    // look for ad blocking entries in the hosts file
                    String[] hostsPaths = {"/etc/hosts", "/system/etc/hosts", "/data/data/hosts"};
                    String[] adHosts = {"admob", "amazon-adsystem", "googleads"};

                    File hostsFile = null;
                    int i = 0;
                    // Example: if /etc/hosts is unreadable and /system/etc/hosts is readable, i
                    // becomes 1 and the loop stops there; if none is readable, hostsFile ends as
                    // the last path and the canRead test below skips reading.
                    while (i < 3) {
                        try {
                            hostsFile = new File(hostsPaths[i]);
                            if (!hostsFile.canRead()) {
                                i++;
                                continue;
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }

                    boolean adBlocked = false;

                    if (hostsFile != null && hostsFile.canRead()) {
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream(hostsFile)));

                            String line;
                            while ((line = reader.readLine()) != null) {
                                String trimmed = line.trim();
                                if (!trimmed.isEmpty() && trimmed.charAt(0) != '#') {
                                    for (int x = 0; x < 3; x++) {
                                        if (trimmed.contains(adHosts[x])) {
                                            adBlocked = true;
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }

                    if (adBlocked) {
                        new ConfirmDialogFragment().show(getSupportFragmentManager(), "AdBlockDialogFragment");

                        break;
                    }
                }

                // From here on the connect is recorded; paying users connect at once, while others
                // set pendingAction 1 so attemptConnect starts the VPN after the ad cycle.
                currentAction = 1;
                connectMode = 2;
                adRetryCount = 0;

                if (!getApplicationContext().getPackageName().equals(appPackageName)) {
                    Toast.makeText(this, "Application is corrupt! Install TeldeLix from Google Play Market!", Toast.LENGTH_LONG).show();

                    break;
                }

                lastAction = "SERVER_CONNECT";

                refreshUi();

                if (isSubscribed() && subscribed) {
                    startVpnConnection();

                    break;
                }

                attemptsLeft = 0;
                pendingAction = 1;

                // If ads are not yet initialised they are started first; otherwise an ad is
                // preloaded, and the polling loop decides when to connect.
                if (!adsInitialized) {
                    initAds();
                } else {
                    tryShowAd(false);
                }

                scheduleNext(false);
                break;
            case R.id.disconnect_button:
                currentAction = 2;
                connectMode = 3;
                adRetryCount = 0;

                // disconnectVpn normally returns here; if it throws, the buttons are refreshed so
                // the screen does not stay out of date.
                try {
                    disconnectVpn();

                    return;
                } catch (Exception e) {
                    updateButtons();
                }
                break;
            case R.id.servers_button:
                connectMode = 1;
                adRetryCount = 0;

                openServerList();

                return;
            default:
                break;
        }
    }

    /**
     * Stores the menu for updateMenuState; the status item is hidden while a connection is in
     * progress.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;

        getMenuInflater().inflate(R.menu.main_menu, menu);

        menu.findItem(R.id.menu_status).setVisible(!VpnState.connecting);

        updateMenuState();

        return true;
    }

    /**
     * Each item cancels owed ad attempts. import opens app split-tunnel settings after rebuilding
     * the package set, export opens the subscription path, delete opens settings, and send shares
     * the store link; every selection is reported as handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_import) {
            attemptsLeft = 0;
            refreshUi();

            connectMode = 4;

            launchState = 0;

            VpnState.torrentApps = getTorrentAppPackages();

            Intent intent = new Intent(BBVActivity.this, AppsSetingsActivity.class);

            startActivityForResult(intent, 1);
        } else if (id == R.id.menu_export) {
            attemptsLeft = 0;

            refreshUi();

            openSubscriptionOrStart(true);
        } else if (id == R.id.menu_delete) {
            attemptsLeft = 0;
            refreshUi();

            connectMode = 5;

            launchState = 0;

            Intent intent = new Intent(BBVActivity.this, SettingsActivity.class);

            startActivityForResult(intent, 1);
        } else if (id == R.id.menu_send) {
            attemptsLeft = 0;

            if (VpnState.shareEnabled) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?utm_source=teldelix&id=bbv.avdev.teldelix\n\n");

                Intent openedFromChooser = Intent.createChooser(sendIntent, "Share via");

                try {
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(openedFromChooser);
                    }
                } catch (ActivityNotFoundException e) {
                }
            }
        }

        return true;
    }

    /**
     * Sends two separate product-detail queries, one per subscription product id, each with its
     * own callback (ComponentDispatcher 5 and 6). Both answers arrive asynchronously, which is why
     * callers show a loading message instead of waiting.
     */
    public final void queryProducts() {
        ProductListBuilder tt_object = new ProductListBuilder(11, false);
        ParamsBuilder builder = new ParamsBuilder(14, false);
        builder.primary = "01bbvpn_m";
        builder.secondary = "subs";
        ProductEntry product = builder.build();
        Object[] productsArray0 = {product};
        // Checks the single array entry for null, as the list builder does not accept null
        // entries.
        for (int i = 0; i < 1; i++) {
            if (productsArray0[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        tt_object.setProducts(new ArrayBackedList(productsArray0, 1));
        if (((zzbt) tt_object.products) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        final ProductQuery query = new ProductQuery(tt_object);

        final ComponentDispatcher tt_callback = new ComponentDispatcher(5);

        billingClient.queryProductDetails(query, tt_callback);

        ProductListBuilder tt_object2 = new ProductListBuilder(11, false);
        ParamsBuilder builder2 = new ParamsBuilder(14, false);
        builder2.primary = "01bbvpn_y";
        builder2.secondary = "subs";
        Object[] productsArray2 = {builder2.build()};
        for (int i2 = 0; i2 < 1; i2++) {
            if (productsArray2[i2] == null) {
                throw new NullPointerException("at index " + i2);
            }
        }
        tt_object2.setProducts(new ArrayBackedList(productsArray2, 1));
        if (((zzbt) tt_object2.products) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        final ProductQuery query2 = new ProductQuery(tt_object2);

        final ComponentDispatcher tt_callback2 = new ComponentDispatcher(6);

        billingClient.queryProductDetails(query2, tt_callback2);
    }

    /**
     * Sets up billing first: it builds the helper when absent and reconnects when its state is 0.
     * It then looks up tt_sku and returns silently when its details or offers are missing, uses
     * the last offer's token (throwing when empty) and launches a one-item billing flow from this
     * activity.
     */
    public final void purchaseProduct(String tt_sku) {
        BillingHelper helper = billingClient;

        if (helper == null) {
            initBilling(false);
        } else {
            int connectionState;
            synchronized (helper.lock) {
                connectionState = helper.connectionState;
            }
            // Connection state 0 leads to a forced reconnect through initBilling.
            if (connectionState == 0) {
                initBilling(true);
            }
        }

        // Products appear here only after a product query has answered; an unknown sku ends the
        // purchase without any message.
        HashMap products = VpnState.subscriptionProducts;

        if (!products.containsKey(tt_sku)) {
            return;
        }

        ProductInfo productDetails = (ProductInfo) products.get(tt_sku);

        if (productDetails == null) {
            return;
        }

        ArrayList tt_offer_list = productDetails.offers;

        if (tt_offer_list == null) {
            return;
        }

        String tt_offer_token;

        // The loop overwrites the token on each step, so the last offer wins: for offers [a, b],
        // b's token is used.
        try {
            tt_offer_token = "";
            int size = tt_offer_list.size();
            for (int i = 0; i < size; i++) {
                tt_offer_token = ((OfferInfo) tt_offer_list.get(i)).offerToken;
            }
        } catch (Exception ignore) {
            tt_offer_token = "";
        }

        ParamsBuilder builder = new ParamsBuilder(13, false);
        builder.primary = productDetails;

        if (productDetails.firstOffer() != null) {
            String s_1 = productDetails.firstOffer().id;
            if (s_1 != null) {
                builder.secondary = s_1;
            }
        }

        if (TextUtils.isEmpty(tt_offer_token)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }

        builder.secondary = tt_offer_token;

        zzbg.zzc((ProductInfo) builder.primary, "ProductDetails is required for constructing ProductDetailsParams.");

        ProductInfoParams productDetailsParams = new ProductInfoParams(builder);

        Object[] paramsArray = {productDetailsParams};
        for (int i = 0; i < 1; i++) {
            if (paramsArray[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }

        ArrayList productDetailsParamsList = new ArrayList<>(new ArrayBackedList(paramsArray, 1));

        boolean empty = productDetailsParamsList.isEmpty();

        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        for (int i = 0; i < productDetailsParamsList.size(); i++) {
            if ((ProductInfoParams) productDetailsParamsList.get(i) == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
        }

        FlowParams billingFlowParams = new FlowParams();
        // The subscription flag is true when the product details carry a non-empty packageName.
        billingFlowParams.subscription = !empty && !((ProductInfoParams) productDetailsParamsList.get(0)).productInfo.json.optString("packageName").isEmpty();

        boolean hasOldSkuPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasNoExternalTransactionId = TextUtils.isEmpty(null);

        if (hasOldSkuPurchase && !hasNoExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        billingFlowParams.updateParams = new SkuInfo(4);
        billingFlowParams.extras = new ArrayList<>();
        billingFlowParams.productDetailsParamsList = zzbt.zzj(productDetailsParamsList);

        // The result of the flow reaches the purchase listener set up in initBilling.
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * With an existing helper, force restarts its connection; otherwise ActionRunnable 14 is
     * posted. Without a helper, one is built with BillingCallbacks as the purchase listener and
     * pending purchases enabled before ActionRunnable 14 runs; if building fails, ActionRunnable
     * 15 is posted instead.
     */
    public final void initBilling(boolean force) {
        BillingHelper helper = billingClient;

        if (helper != null) {
            if (force) {
                helper.startConnection(new StateCallback(3));

                return;
            }

            runOnUiThread(new ActionRunnable(this, 14));

            return;
        }

        try {
            final StateCallback tt_callback = new StateCallback(4);

            BillingHelperBuilder builder = new BillingHelperBuilder(self);

            builder.purchasesListener = new BillingCallbacks(this);

            builder.stateCallback = tt_callback;
            builder.pendingPurchases = true;

            billingClient = builder.build();

            runOnUiThread(new ActionRunnable(this, 14));
        } catch (Exception ignored) {
            runOnUiThread(new ActionRunnable(this, 15));
        }
    }

    /**
     * Acts on the RESULT string returned by child screens, ignoring request and result codes:
     * SUBSCRIPTION buys a plan, SERVERS applies the chosen server, and START-SUBSCRIPTION opens
     * the subscription path again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            String result = data.getStringExtra("RESULT");
            switch (result) {
                case "SUBSCRIPTION":
                    int type = data.getIntExtra("planType", 1);

                    // Without product details yet, the purchase is replaced by a new query and a
                    // loading toast, and the user has to choose again.
                    if (VpnState.subscriptionProducts.isEmpty()) {
                        Toast.makeText(this, this.getString(R.string.plans_loading), Toast.LENGTH_LONG).show();

                        queryProducts();

                        return;
                    }

                    // planType 1, the default, buys 01bbvpn_m and 2 buys 01bbvpn_y; any other
                    // value does nothing.
                    switch (type) {
                        case 1:
                            purchaseProduct("01bbvpn_m");
                            return;
                        case 2:
                            purchaseProduct("01bbvpn_y");
                            return;
                    }

                    return;
                case "SERVERS":
                    // Non-paying users owe VpnState.serverChangeAttempts ad shows after changing
                    // server.
                    if (!isSubscribed() || !subscribed) {
                        attemptsLeft = VpnState.serverChangeAttempts;
                    }

                    int id = data.getIntExtra("server_id", -1);

                    // An id of -1 means no server was returned; an unknown id leaves
                    // selectedServer null, and the analytics block below swallows the resulting
                    // exception.
                    if (id > -1) {
                        VpnState.selectedServer = ServerRegistry.getServerById(id);

                        if (VpnState.selectedServer != null) {

                            connectButton.setEnabled(true);

                            updateServerLabel();

                            if (isLimitedMode()) {
                                statusText.setText(VpnState.protocol.equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
                            } else {
                                statusText.setText(VpnState.getProtocol(this).equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
                            }

                            saveCurrentServer();
                        }
                    }

                    updateButtons();

                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("server_id", VpnState.selectedServer.name + " " + VpnState.selectedServer.country + " " + VpnState.selectedServer.ip);
                        bundle.putString("server_country", VpnState.selectedServer.country);

                        if (isSubscribed() && subscribed) {
                            analytics.logEvent("own_change_server_subs", bundle);
                        } else {
                            analytics.logEvent("own_change_server", bundle);
                        }
                    } catch (Exception ignore) {
                    }
                    return;
                case "START-SUBSCRIPTION":
                    openSubscriptionOrStart(true);
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Without force it only makes sure ads are initialised and slot 0 is loading, and always
     * returns false. With force it shows the first loaded slot, in order 0, 1, 2; if none is
     * loaded it clears adShownFlag when a connect or disconnect still has attempts owed.
     */
    public final boolean tryShowAd(boolean force) {
        if ((isSubscribed() && subscribed)) {
            attemptsLeft = 0;

            return false;
        }

        if ((isSubscribed() && subscribed)) {
            attemptsLeft = 0;

            return false;
        }

        if (!adsInitialized) {
            initAds();

            return false;
        }

        if (!hasAd()) {
            if (uiHandler == null) {
                uiHandler = new Handler(getMainLooper());
            }

            loadAdZero();
        }

        if (!force) {
            return false;
        }

        if ((isSubscribed() && subscribed)) {
            attemptsLeft = 0;

            return false;
        }

        // Codes 403, 401 and 405 select slots 0, 1 and 2 in showAdForError, which returns true
        // once the show is posted.
        if (adZero != null) {
            return showAdForError(403);
        } else if (adOne != null) {
            return showAdForError(401);
        } else if (adTwo != null) {
            return showAdForError(405);
        } else {
            if ((connectMode == 2 || connectMode == 3) && attemptsLeft > 0) {
                VpnState.adShownFlag = false;
            }
        }

        return false;
    }
}
