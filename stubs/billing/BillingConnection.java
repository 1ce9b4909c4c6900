// Stand-in for the Play Billing library's BillingClient: connects at once, answers product queries, and owns no purchase unless a test adds one.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import callbacks.ResultCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

import flow.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import query.ProductQuery;

import work.QueryResult;

/**
 * Imitates a billing client that answers every call through posted main-looper messages.
 * Connection state goes from 0 to 1 to 2, or back to 0 when setupCode is nonzero. Until it reaches
 * 2, each query, flow, acknowledgement and consume answers -1, "Service disconnected". The only
 * store is the static testPurchases list, matched by token or productId in each purchase's JSON.
 */
public class BillingConnection {
    // The purchases the store holds for this user. Only tests add to it; nothing in the app does.
    public static final ArrayList<Purchase> testPurchases = new ArrayList<>();
    // Test-facing switch, never set by the app: the code a connection setup answers; only 0 connects.
    public static int setupCode = 0;

    public static final String price = "$4.99";

    public final Object lock = new Object();
    // 0 disconnected, 1 connecting, 2 connected
    public int connectionState = 0;
    public final Context context;
    public final PurchasesUpdatedListener purchasesListener;
    public final StateListener stateCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingConnection(Context context, PurchasesUpdatedListener purchasesListener, StateListener stateCallback) {
        this.context = context;
        this.purchasesListener = purchasesListener;
        this.stateCallback = stateCallback;
    }

    // The executor runs the task at once, so it never times out.
    public static Future runAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        return executor.submit(task);
    }

    public Handler callbackHandler() {
        return handler;
    }

    // The library's background work runs on the calling thread here, so results come only through the main looper.
    public ExecutorService backgroundExecutor() {
        if (executor == null) {
            executor = new CallerThreadExecutor();
        }
        return executor;
    }

    public BillingResponse timeoutResult() {
        return new BillingResponse(-3, "Timeout communicating with service.");
    }

    public void logFailure(int reason, BillingResponse result, zzie type) {
        Log.w("BillingClient", type + " (" + reason + "): " + result.responseCode + " " + result.debugMessage);
    }

    public void startConnection(final StateListener listener) {
        synchronized (lock) {
            // The real client binds to the Play Store service; here setup only posts setupCode
            // back, without any service.
            connectionState = 1;
        }
        final int code = setupCode;
        handler.post(() -> {
            synchronized (lock) {
                connectionState = code == 0 ? 2 : 0;
            }
            BillingResponse answer = new BillingResponse(code, "");
            if (stateCallback != null && stateCallback != listener) {
                stateCallback.onBillingSetupFinished(answer);
            }
            listener.onBillingSetupFinished(answer);
        });
    }

    private boolean ready() {
        synchronized (lock) {
            return connectionState == 2;
        }
    }

    private static BillingResponse disconnected() {
        return new BillingResponse(-1, "Service disconnected.");
    }

    private static Purchase find(String token) {
        for (Purchase purchase : testPurchases) {
            if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                return purchase;
            }
        }
        return null;
    }

    // Each asked id is answered with a product of that id.
    public void queryProductDetails(ProductQuery query, final ResultCallback listener) {
        final ArrayList<ProductInfo> found = new ArrayList<>();
        BillingResponse result = disconnected();
        if (ready()) {
            for (Object product : query.products) {
                ProductEntry entry = (ProductEntry) product;
                // Unlike the real client, which returns only products configured in the store,
                // this gives any requested id a product at the fixed price above.
                found.add(new ProductInfo(entry.productId, entry.productType, price, context.getPackageName()));
            }
            result = new BillingResponse(0, "");
        }
        final BillingResponse answer = result;
        handler.post(() -> listener.populateCaches(answer, new QueryResult(found)));
    }

    // Answers the owned purchases (none unless a test added some).
    public void queryPurchases(final PurchasesResponseListener listener) {
        final BillingResponse result = ready() ? new BillingResponse(0, "") : disconnected();
        final List purchases = ready() ? zzbt.zzj(testPurchases) : zzbt.zzk();
        handler.post(() -> listener.onPurchaseQueryFinished(result, purchases));
    }

    // The user leaves the flow without paying, unless a test made a purchase of the product exist.
    public BillingResponse launchBillingFlow(Activity activity, FlowParams params) {
        BillingResponse result;
        ArrayList<Purchase> bought = new ArrayList<>();
        if (!ready()) {
            result = disconnected();
        } else {
            String id = ((ProductInfoParams) params.productDetailsParamsList.get(0)).productInfo.id;
            for (Purchase purchase : testPurchases) {
                if (id.equals(purchase.c.optString("productId"))) {
                    bought.add(purchase);
                }
            }
            result = bought.isEmpty() ? new BillingResponse(1, "User canceled.") : new BillingResponse(0, "");
        }
        final BillingResponse answer = result;
        final List purchases = bought.isEmpty() ? null : bought;
        handler.post(() -> purchasesListener.onPurchasesUpdated(answer, purchases));
        return result;
    }

    public void acknowledge(AcknowledgeParams params, final AcknowledgeListener listener) {
        BillingResponse result;
        Purchase purchase = TextUtils.isEmpty(params.value) ? null : find(params.value);
        if (!ready()) {
            result = disconnected();
        } else if (TextUtils.isEmpty(params.value)) {
            result = new BillingResponse(5, "Purchase token must be set.");
        } else if (purchase == null) {
            result = new BillingResponse(8, "Item not owned.");
        } else {
            try {
                purchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            result = new BillingResponse(0, "");
        }
        final BillingResponse answer = result;
        handler.post(() -> listener.onBillingConnected(answer));
    }

    // A one-time purchase is used up; a subscription (its JSON has "autoRenewing") cannot be consumed.
    public void consume(final ConsumeRequest request, final ConsumeListener listener) {
        BillingResponse result;
        Purchase purchase = TextUtils.isEmpty(request.purchaseToken) ? null : find(request.purchaseToken);
        if (!ready()) {
            result = disconnected();
        } else if (TextUtils.isEmpty(request.purchaseToken)) {
            result = new BillingResponse(5, "Purchase token must be set.");
        } else if (purchase == null) {
            result = new BillingResponse(8, "Item not owned.");
        } else if (purchase.c.has("autoRenewing")) {
            result = new BillingResponse(5, "Subscriptions cannot be consumed.");
        } else {
            testPurchases.remove(purchase);
            result = new BillingResponse(0, "");
        }
        final BillingResponse answer = result;
        handler.post(() -> listener.onConsumeResponse(answer, request.purchaseToken));
    }

    private static class CallerThreadExecutor extends AbstractExecutorService {
        @Override
        public void execute(Runnable command) {
            command.run();
        }

        /**
         * shutdown does nothing and isShutdown stays false, unlike the ExecutorService contract,
         * where shutdown makes isShutdown true.
         */
        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return null;
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}
