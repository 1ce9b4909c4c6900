package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.vpn.model.VpnServerInfo;

import billing.ProductInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

/**
 * The app's one static state: the chosen server, the tunnel mode, billing and ad flags, and the
 * timings of the start-up, ad and connection flows.
 */
public class AppState {
    public static final String prefsName = "teldelix_pref_file";

    /**
     * Null until a server is chosen; the readers shown here check for null first.
     */
    public static VpnServerInfo selectedServer = null;
    public static String protocol = "udp";

    // 6 and 8 are the idle modes (not connected); the tunnel's states replace it
    public static int mode = 6;
    public static boolean connecting = false;
    /**
     * connectTimeoutMs 30000 is 30 s.
     */
    public static long connectStartTime = 0, lastConnectTime = 0, connectTimeoutMs = 30000;
    /**
     * Holds the listeners OpenVPNService.report calls; guard changes with AppState.class, the lock
     * report copies under.
     */
    public static final Vector activities = new Vector();
    public static HashSet torrentApps = new HashSet<>();

    // the apps left out of the tunnel
    public static final HashSet<String> excludedApps = new HashSet<>();
    public static boolean appListInverted = true;

    public static boolean subscriptionActive = false, billingReady = false, billingError = false;
    public static long premiumCheckedAt = 0;
    public static boolean storeReady = false, storeChecked = false, storeFailed = false;
    public static final String planOneId = "01bbvpn_m", planTwoId = "01bbvpn_y";
    public static final HashMap<String, ProductInfo> subscriptionProducts = new HashMap<>();
    public static final Map entriesById = new HashMap();

    public static boolean consentRequired = true, shareEnabled = true;
    public static boolean adShownFlag = false, fullScreenAdShowing = false, adsResetPending = false;
    public static long adExpireHours = 1, adRetryMinutes = 2, adsInitTimeout = 10000, adRetryDelay = 30000;
    public static int maxAdLoadAttempts = 3;

    // waits of 500 ms for an ad before the screen goes on, by launch state, and per attempt left
    public static int retryDelayDefault = 4, retryDelayIdle = 6, retryDelayCheck = 6, backoffMultiplier = 4;
    /**
     * With the 500 ms step above, retryDelayDefault 4 waits 2 s, and the two 6s wait 3 s.
     */
    public static int disconnectAttempts = 1, serverChangeAttempts = 1;

    public static long firstLaunchTime = 0, reviewDays = 3, launchDelay = 1;
    public static boolean startupEnabled = false, startupScheduled = false;
    public static Runnable startupRunnable = null;
    /**
     * Bound to the main looper, so everything posted through it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean pingsDone = false, bestServerReady = false, serverPicked = false, scrollToServer = false;
    public static final LinkedList log = new LinkedList(), eventQueue = new LinkedList();

    /**
     * Gives "udp" when the preference was never saved.
     */
    public static String getProtocol(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("connection_protocol", "udp");
    }
}
