/*
 * Sets up the donation screen around a BillingClient. onCreate asks the client for the details of
 * four products and for the purchases already owned, and BillingResponseHandler receives each
 * answer. Each product button gets a BillingPurchaseListener with its index, 0 to 3. purchase
 * looks a product up in productList and opens the billing flow for it. refresh records ownership
 * in SharedState.hasSolution and saves the settings.
 */
package cytanex.cubex.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.msydapps.mofang.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.cube.AnimatedTouchListener;
import app.cube.SharedState;
import app.ui.callbacks.BillingPurchaseListener;
import app.ui.callbacks.BillingResponseHandler;
import app.ui.callbacks.BillingRunnable;
import base.BaseActivity;
import storage.SettingsStore;

/**
 * Donations: four products with their prices from the billing client. A completed purchase marks
 * the app as paid (no ads).
 */
public class BillingActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static int initialValue = 0;
    public TextView coffeeLabel, smoothieLabel, pizzaLabel, mealLabel;
    /**
     * Holds the product details that purchase searches; it is a raw list whose entries are cast to
     * k3.g_2.
     */
    public ArrayList productList = new ArrayList();
    public BillingClient client;
    public BillingResponseHandler responseHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing);
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#101010"));
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");
        ((TextView) findViewById(R.id.BillingHeading)).setTypeface(font, Typeface.BOLD);
        coffeeLabel = findViewById(R.id.CoffeeLabel);
        smoothieLabel = findViewById(R.id.SmoothieLabel);
        pizzaLabel = findViewById(R.id.PizzaLabel);
        mealLabel = findViewById(R.id.MealLabel);
        findViewById(R.id.CoffeeButton).setOnClickListener(new BillingPurchaseListener(this, 0));
        findViewById(R.id.SmoothieButton).setOnClickListener(new BillingPurchaseListener(this, 1));
        findViewById(R.id.PizzaButton).setOnClickListener(new BillingPurchaseListener(this, 2));
        findViewById(R.id.MealButton).setOnClickListener(new BillingPurchaseListener(this, 3));
        findViewById(R.id.backButton).setOnTouchListener(new AnimatedTouchListener(this, new BillingRunnable(this, 0), 2));
        responseHandler = new BillingResponseHandler(this);
        client = new BillingClient(this);
        // These ids must match the product ids in the store; the details come back to
        // handleSkuDetails.
        client.queryProductDetails(Arrays.asList("coffee", "smoothie", "pizza", "fancymeal"), responseHandler::handleSkuDetails);
        refreshPurchases(true);
    }

    public final void purchase(String productId) {
        for (Object product : productList) {
            // The id is compared with each entry's c field. An id with no match in productList
            // opens no flow.
            if (((k3.g_2) product).c.equals(productId)) {
                client.launchBillingFlow(this, (k3.g_2) product, responseHandler::handlePurchaseResult);
                return;
            }
        }
    }

    // Asks the client which purchases are owned; an owned one ends in refresh(true).
    public final void refreshPurchases(boolean atStart) {
        // The answer goes to checkPurchasesPending on the response handler.
        client.queryPurchases(responseHandler::checkPurchasesPending);
    }

    public final void refresh(boolean owned) {
        // Returns early when nothing is owned or the flag is already set, so the settings are
        // saved only on the first change.
        if (!owned || SharedState.hasSolution) return;
        SharedState.hasSolution = true;
        // A failed save is only printed; the flag still stays set in memory for this run.
        try {
            SettingsStore.save(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
