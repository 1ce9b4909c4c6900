/*
 * Shows the available subscription plans, with prices taken from AppState.subscriptionProducts,
 * and hands the user's choice back to the calling activity. The plan buttons and the free button
 * all end in selectPlan, which sets an OK result with a planType extra and closes. The
 * complete-plan button instead opens a share chooser and keeps the screen open.
 */
package bbv.avdev.teldelix;

import billing.ProductInfo;

import core.AppState;

import app.teldelix.internal.ComponentDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * This activity displays subscription purchase plans
 */
public class SubscriptionActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public Button planOneButton, planTwoButton, planNoneButton;
    public View planOneBadge, planTwoBadge;

    @Override
    public void onClick(View view) {
        // The month button gives plan type 1, the year button 2 and the free button -1.
        switch (view.getId()){
            case R.id.complete_plan_subs_btn:
                try {
                    // Sends plain text with the app name as subject through a system chooser
                    // titled "Share via".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String link = "https://play.google.com/store/apps/details?id=bbv.avdev.teldelix\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, link);
                    startActivity(Intent.createChooser(intent, "Share via"));
                }catch(Exception e) {
                    LinkedList log = AppState.log;
                }
                break;

            case R.id.one_year_subs:
                selectPlan(2);
                break;

            case R.id.one_month_subs:
                selectPlan(1);
                break;

            case R.id.go_free_btn:
                selectPlan(-1);
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_subscription_wrapper);
        EdgeToEdge.enable(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        OnApplyWindowInsetsListener insetsListener = new ComponentDispatcher(14);
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetsListener);

        String provider = getString(R.string.app_name);
        String appVersion = "5.1.6";
        // The title resource takes two format arguments: the app name and a fixed version string.
        setTitle(getString(R.string.app_purchase_offers, provider, appVersion));

        planOneButton = findViewById(R.id.one_month_subs);
        planTwoButton = findViewById(R.id.one_year_subs);
        planNoneButton = findViewById(R.id.go_free_btn);

        // One listener, this activity, serves all three buttons, and onClick tells them apart by
        // id.
        planTwoButton.setOnClickListener(this);
        planOneButton.setOnClickListener(this);
        planNoneButton.setOnClickListener(this);

        planOneBadge = findViewById(R.id.badge_one_year);
        planTwoBadge = findViewById(R.id.badge_one_month);

        // Show a plan only if its details are available
        HashMap<String, ProductInfo> plansMap = AppState.subscriptionProducts;
        // A plan whose details are missing from AppState.subscriptionProducts has its button and badge
        // hidden. INVISIBLE keeps their space in the layout, unlike GONE.
        if(plansMap.containsKey(AppState.planOneId)){
            // The month button shows the subs_plan_value text filled with that product's price;
            // get runs only after containsKey finds the id.
            planOneButton.setText(getString(R.string.subs_plan_value, plansMap.get(AppState.planOneId).price));
            planOneButton.setVisibility(View.VISIBLE);
            planOneBadge.setVisibility(View.VISIBLE);
        } else {
            planOneButton.setVisibility(View.INVISIBLE);
            planOneBadge.setVisibility(View.INVISIBLE);
        }

        if(plansMap.containsKey(AppState.planTwoId)){
            // The year button uses subs_year_plan_value with the price of the product stored under
            // planTwoId.
            planTwoButton.setText(getString(R.string.subs_year_plan_value, plansMap.get(AppState.planTwoId).price));
            planTwoButton.setVisibility(View.VISIBLE);
            planTwoBadge.setVisibility(View.VISIBLE);
        } else {
            planTwoButton.setVisibility(View.INVISIBLE);
            planTwoBadge.setVisibility(View.INVISIBLE);
        }
    }

    // Returns the chosen plan type (1, 2 or -1 for free) to the caller
    public final void selectPlan(int t) {
        // RESULT_OK is sent even for the free choice, so the caller must read planType, not the
        // result code, to tell free from paid; "RESULT" names this screen.
        Intent intent = new Intent();

        intent.putExtra("planType", t);
        intent.putExtra("RESULT", "SUBSCRIPTION");

        setResult(Activity.RESULT_OK, intent);
        // finish() right after setResult delivers the result to the caller when this activity
        // closes.
        finish();
    }
}
