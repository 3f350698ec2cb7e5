/*
 * Covers the Help, About and donation screens, each opened through StartApp.open with an optional
 * Line extra. Purchases go through BillingClient, whose static purchaseResponse and owned set the
 * tests change. Before and after each test these are cleared, the response is put back to
 * USER_CANCELED, and hasSolution is reset, so a paid state cannot leak into other tests.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.msydapps.mofang.R;

import host.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cube.SharedState;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutBillingTest {

    @Before
    public void reset() {
        // Initialises the store on the application context before any screen opens.
        SettingsStore.initialize(RuntimeEnvironment.getApplication());
        SharedState.hasSolution = false;
        BillingClient.owned.clear();
    }

    @After
    public void unpaid() {
        BillingClient.purchaseResponse = BillingClient.USER_CANCELED;
        BillingClient.owned.clear();
        SharedState.hasSolution = false;
    }

    static <T> T open(Class<T> type, String line) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null line leaves the extra unset, as the About and Billing screens use.
        if (line != null) intent.putExtra("Line", line);
        return type.cast(StartApp.open(intent));
    }

    @Test
    public void eachTutorialHasThreePages() throws Exception {
        Help help = open(Help.class, "start");
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        // Each of the three buttons opens a tutorial dialog. Butt2 pages from 1/3 to 2/3 to 3/3,
        // and a third press closes the dialog. The one-second idle lets each page change finish
        // before the counter is read.
        for (int b : buttons) {
            help.findViewById(b).performClick();
            AlertDialog tutor = ShadowAlertDialog.getLatestAlertDialog();
            StartApp.settle();
            TextView counter = tutor.findViewById(R.id.TipCounter);
            tutor.findViewById(R.id.Butt2).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("2/3", counter.getText().toString());
            tutor.findViewById(R.id.Butt2).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("3/3", counter.getText().toString());
            tutor.findViewById(R.id.Butt2).performClick();
            StartApp.settle();
            assertFalse(tutor.isShowing());
        }
    }

    @Test
    public void helpLinksMailAndJumpToNotations() throws Exception {
        Help help = open(Help.class, "vcube");
        Spanned text = (Spanned) ((TextView) help.findViewById(R.id.EnteAychu)).getText();
        // The first clickable span in EnteAychu starts a chooser intent.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(help.findViewById(R.id.EnteAychu));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(help).getNextStartedActivity().getAction());
        Spanned vcube = (Spanned) ((TextView) help.findViewById(R.id.EnteAychu2)).getText();
        // The first span in the second text covers exactly the words "notations section."
        ClickableSpan jump = vcube.getSpans(0, vcube.length(), ClickableSpan.class)[0];
        assertEquals("notations section.", vcube.subSequence(vcube.getSpanStart(jump), vcube.getSpanEnd(jump)).toString());
    }

    @Test
    public void aboutShowsItsTwoDialogs() throws Exception {
        AboutActivity about = open(AboutActivity.class, null);
        about.findViewById(R.id.OpenSourceButton).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // DismissButton closes the open-source dialog before the credits dialog is checked.
        d.findViewById(R.id.DismissButton).performClick();
        assertFalse(d.isShowing());
        about.findViewById(R.id.CreditsButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ColorMineLabel).isShown());
    }

    @Test
    public void donationsShowFourPricesAndAPurchaseEndsUnpaid() throws Exception {
        BillingActivity b = open(BillingActivity.class, null);
        // All four price labels must be filled in and must start with a dollar sign.
        for (TextView price : new TextView[]{b.coffeeLabel, b.smoothieLabel, b.pizzaLabel, b.mealLabel}) {
            assertTrue(price.getText().toString().startsWith("$"));
        }
        // With the default USER_CANCELED response, a purchase shows purchase_cancel and leaves
        // hasSolution false.
        b.findViewById(R.id.PizzaButton).performClick();
        assertEquals(b.getString(R.string.purchase_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(SharedState.hasSolution);
    }

    @Test
    public void onlyACompletedPurchaseRemovesTheAds() throws Exception {
        BillingActivity b = open(BillingActivity.class, null);
        // An OK response makes the purchase succeed, sets hasSolution, and leaves SettingsActivity
        // without its ProSel view.
        BillingClient.purchaseResponse = BillingClient.OK;
        b.findViewById(R.id.CoffeeButton).performClick();
        StartApp.settle();
        assertEquals(b.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertTrue(SharedState.hasSolution);
        SettingsActivity s = (SettingsActivity) StartApp.open(new Intent(b, SettingsActivity.class));
        assertNull(s.findViewById(R.id.ProSel));
    }
}
