/*
 * Drives the paid-plan path end to end under Robolectric. The main screen's menu opens the plans
 * screen, and tapping a plan there returns a result that makes the main screen launch a billing
 * flow. BillingConnection.testPurchases decides which purchases exist, and setupCode decides
 * whether billing connects at all. Static billing state is reset before each test, and every flow
 * launched is recorded for the assertions.
 */
package bbv.avdev.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.teldelix.internal.ComponentDispatcher;

import billing.BillingConnection;
import billing.BillingHelper;
import billing.BillingResponse;
import billing.OfferInfo;
import billing.ProductInfo;
import billing.ProductInfoParams;

import com.android.billingclient.api.Purchase;

import core.AppState;

import flow.FlowParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import work.QueryResult;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time. It holds
     * product ids in launch order.
     */
    final ArrayList<String> flows = new ArrayList<>();

    @Before
    public void reset() {
        // Static flags persist across tests in the same JVM, so each test starts with no
        // purchases, the default setup code, no products and no billing error.
        BillingConnection.testPurchases.clear();
        BillingConnection.setupCode = 0;
        AppState.subscriptionProducts.clear();
        AppState.billingError = false;
    }

    // Starts the main screen with its products; records the product of each billing flow launched.
    ActivityController<BBVActivity> start() {
        // Waits until both products are loaded, so the plan buttons have their prices. The billing
        // client is then replaced by a subclass that records the id of the first product in each
        // flow and delegates the rest. Reusing the old purchasesListener keeps purchase results
        // flowing to the activity.
        ActivityController<BBVActivity> main = MainScreen.start();
        final BBVActivity activity = main.get();
        MainScreen.runUntil(() -> AppState.subscriptionProducts.size() == 2);
        activity.billingClient = new BillingHelper(activity, activity.billingClient.purchasesListener, null) {
            @Override
            public BillingResponse launchBillingFlow(Activity from, FlowParams params) {
                flows.add(((ProductInfoParams) params.productDetailsParamsList.get(0)).productInfo.id);
                return super.launchBillingFlow(from, params);
            }
        };
        // The new helper's connectionState is set directly to 2 instead of going through a
        // connection setup.
        activity.billingClient.connectionState = 2;
        return main;
    }

    // Menu Subscribe opens the plans screen over the paused main screen.
    static SubscriptionActivity openPlans(ActivityController<BBVActivity> main) {
        shadowOf(main.get()).clickMenuItem(R.id.menu_export);
        // The plans screen is built from the intent the menu click started, while the main screen
        // is paused as it would be under a real screen on top.
        main.pause();
        return Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    // Taps a plan; its result reaches the main screen, which then resumes.
    static void choose(ActivityController<BBVActivity> main, SubscriptionActivity plans, View plan) {
        plan.performClick();
        // The result is handed over by hand, with the plans screen's own intent as the request.
        // The resume and idle then run the billing work that the result posted.
        shadowOf(main.get()).receiveResult(plans.getIntent(), Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only when all three agree: the static flag, the activity's field and the hidden
     * subscribe menu item.
     */
    static boolean subscribed(BBVActivity activity) {
        return BBVActivity.isSubscribed() && activity.subscribed && !activity.optionsMenu.findItem(R.id.menu_export).isVisible();
    }

    /**
     * Adds extra JSON fields to a fixed purchase of 01bbvpn_m with token t. For example,
     * buy("\"purchaseState\":0") yields
     * {"productId":"01bbvpn_m","purchaseToken":"t","autoRenewing":true,"purchaseState":0}.
     */
    static void buy(String fields) throws Exception {
        BillingConnection.testPurchases.add(new Purchase("{\"productId\":\"01bbvpn_m\",\"purchaseToken\":\"t\",\"autoRenewing\":true," + fields + "}"));
    }

    @Test
    public void monthlyPlanLaunchesItsFlowAndTheAppStaysFree() {
        ActivityController<BBVActivity> main = start();
        SubscriptionActivity plans = openPlans(main);
        assertEquals("$4.99 / month", plans.planOneButton.getText().toString());
        assertEquals("$4.99 / year", plans.planTwoButton.getText().toString());

        // No purchase exists, so launching the monthly flow exactly once leaves the app free, with
        // the menu item still visible and the ad shown.
        choose(main, plans, plans.planOneButton);
        assertEquals(Arrays.asList("01bbvpn_m"), flows);
        assertFalse(BBVActivity.isSubscribed() || main.get().subscribed);
        assertTrue(main.get().optionsMenu.findItem(R.id.menu_export).isVisible());
        assertTrue(main.get().hasAd());
    }

    @Test
    public void plansScreenGoFreeShareMissingPlanAndNoProducts() {
        ActivityController<BBVActivity> main = start();
        // With the yearly product removed, plan two's button and its badge must be hidden.
        AppState.subscriptionProducts.remove("01bbvpn_y");
        SubscriptionActivity plans = openPlans(main);
        ViewGroup box = (ViewGroup) plans.planOneButton.getParent();
        // the badge above each button goes with its plan
        assertEquals(View.VISIBLE, box.getChildAt(box.indexOfChild(plans.planOneButton) - 1).getVisibility());
        assertEquals(View.INVISIBLE, box.getChildAt(box.indexOfChild(plans.planTwoButton) - 1).getVisibility());
        assertEquals(View.INVISIBLE, plans.planTwoButton.getVisibility());

        plans.findViewById(R.id.complete_plan_subs_btn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(plans).getNextStartedActivity().getAction());
        // The no-plan button returns planType -1 and launches no billing flow.
        choose(main, plans, plans.planNoneButton);
        assertEquals(-1, shadowOf(plans).getResultIntent().getIntExtra("planType", 0));
        assertTrue(flows.isEmpty());

        // With no products loaded, the menu shows a loading toast and opens nothing. The final
        // runUntil shows that the products are then loaded again.
        AppState.subscriptionProducts.clear();
        shadowOf(main.get()).clickMenuItem(R.id.menu_export);
        assertEquals(main.get().getString(R.string.plans_loading), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        MainScreen.runUntil(() -> AppState.subscriptionProducts.size() == 2);
    }

    @Test
    public void billingThatNeverConnectsFailsAfterTheTimeoutAndTheAppStaysUsable() {
        // With setup code 3, billing never connects. After the timeout, billingError and
        // billingReady are both set, the user is not subscribed, and the UI unlocks with the
        // connect button enabled and no products listed.
        BillingConnection.setupCode = 3;
        BBVActivity activity = MainScreen.start().get();
        MainScreen.runUntil(() -> AppState.billingError);
        assertTrue(AppState.billingReady);
        assertFalse(BBVActivity.isSubscribed());
        MainScreen.runUntil(() -> !activity.uiLocked);
        assertEquals(View.VISIBLE, activity.connectedLayout.getVisibility());
        assertTrue(activity.connectButton.isEnabled());
        assertTrue(AppState.subscriptionProducts.isEmpty());
    }

    @Test
    public void testPurchaseSubscribesOnlyWhenItShould() throws Exception {
        // A purchase of this app in state 4 and a state 0 purchase of another package must both
        // leave the user unsubscribed.
        buy("\"purchaseState\":4,\"acknowledged\":false,\"packageName\":\"bbv.avdev.teldelix\"");
        buy("\"purchaseState\":0,\"acknowledged\":true,\"packageName\":\"other.app\"");
        ActivityController<BBVActivity> main = start();
        assertFalse(BBVActivity.isSubscribed() || main.get().subscribed);

        // bought in the flow, not yet acknowledged: acknowledged, not consumed, subscribed
        BillingConnection.testPurchases.clear();
        // A purchase of this app in state 0 that is not yet acknowledged gets acknowledged once
        // the flow is used, and the user becomes subscribed.
        buy("\"purchaseState\":0,\"acknowledged\":false,\"packageName\":\"bbv.avdev.teldelix\"");
        SubscriptionActivity plans = openPlans(main);
        choose(main, plans, plans.planOneButton);
        assertTrue(BillingConnection.testPurchases.get(0).c.optBoolean("acknowledged"));
        assertTrue(subscribed(main.get()));

        // acknowledged: still subscribed when the app checks again
        main.pause().resume();
        // After a pause and resume, the app checks purchases again. The acknowledged purchase must
        // keep the user subscribed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subscribed(main.get()));
    }

    @Test
    public void eachAnswerKeepsEveryPricingEntryOfAProduct() {
        ProductInfo product = new ProductInfo("01bbvpn_m", "subs", "$4.99", "bbv.avdev.teldelix");
        product.offers.add(new OfferInfo("trial", "offer:trial"));
        ComponentDispatcher products = new ComponentDispatcher(5);
        // Two identical answers for the same product must append to its entries rather than
        // replace them. With one product in each answer, entriesById therefore ends up holding 2
        // entries.
        products.populateCaches(new BillingResponse(0, ""), new QueryResult(Arrays.asList(product)));
        products.populateCaches(new BillingResponse(0, ""), new QueryResult(Arrays.asList(product)));
        assertEquals(2, ((List) AppState.entriesById.get("01bbvpn_m")).size());
    }
}
