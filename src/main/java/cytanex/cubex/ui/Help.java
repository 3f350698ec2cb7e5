/*
 * Runs the help screen. onCreate loads the layout, locks portrait, tints the status bar and wires
 * the back button and two clickable text spans to HelpRunnable actions 0, 1 and 2. It also
 * attaches the three topic buttons to HelpTopicListener and restyles the AyshuVava subtree by hint
 * tag. showTutorial is a separate entry point: it inflates one of three tutorial layouts into a
 * transparent AlertDialog, styles its views, and gives the dialog, its animated holder and both
 * buttons to click listeners that share one AnimationFlagListener. An ad is requested only when
 * ColorUtils.counterA exceeds 2 and SharedState.hasSolution is false.
 */
package cytanex.cubex.ui;

import storage.SettingsStore;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import e.n_2;
import e.u0_2;


import vibration.VibrationPattern;

import app.ui.callbacks.HelpRunnable;
import app.ui.callbacks.HelpTopicListener;
import app.ui.callbacks.DialogClickListener;
import app.ui.callbacks.UiTaskRunnable;
import app.ui.callbacks.SettingsHelpClickListener;
import app.ui.callbacks.RunnableSpan;
import app.ui.callbacks.DismissAction;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.AnimationFlagListener;
import app.cube.SharedState;

import app.colorutil.ColorUtils;

import app.assets.TaskRunnable;

public class Help extends n_2 {
    public static final int defaultFlag = 0;
    public LinearLayout framesX = null;
    public TextView tipX;
    public int helpTextFlag1 = defaultFlag, helpTextFlag2 = defaultFlag;
    /**
     * Loaded from assets in onCreate before applyStyles runs there; applyStyles reads it for every
     * tagged TextView it restyles.
     */
    public Typeface sansationTypeface;
    public TextView guideText = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        u0_2 actionBar = o();
        actionBar.y();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//statusbar color
        window.setStatusBarColor(Color.parseColor("#101010"));

        ImageView backButtonX = (ImageView) findViewById(R.id.backButton);
        backButtonX.setOnTouchListener(new AnimatedTouchListener(this, new HelpRunnable(this,0), 2));

        sansationTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");

        TextView clickableText = findViewById(R.id.EnteAychu);
        String text1 = getResources().getString(R.string.furth_assistance);
        SpannableString ss = new SpannableString(text1);
        RunnableSpan clickableSpan = new RunnableSpan();

        String languageCode;
        // getLocales exists from API 24 (N); older devices fall back to the single locale field.
        // Only the language part is compared, so regional variants such as en-GB take the "en"
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            languageCode = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            languageCode = getResources().getConfiguration().locale.getLanguage();
        }

        // setSpan takes character indices into the localized string, with the end index exclusive.
        // English and any unlisted language link characters 0 to 6, and Russian links 0 to 9.
        // These bounds therefore have to match the translated text whenever the string resource
        // changes, and setSpan throws if an end index passes the string's length.
        switch (languageCode) {
            case "en":
                ss.setSpan(clickableSpan, 0, 7, 0);
                break;

            case "ru":
                ss.setSpan(clickableSpan, 0, 10, 0); //(from, till)
                break;

            default:
                ss.setSpan(clickableSpan, 0, 7, 0);
                break;
        }
        clickableText.setText(ss);
        // LinkMovementMethod routes touches on the text to clickable spans inside it; without a
        // movement method the span is drawn but does not react to taps.
        clickableText.setMovementMethod(LinkMovementMethod.getInstance());
        // The action is assigned after setText, but it goes on the same span object attached to
        // ss, so later taps still see it.
        clickableSpan.action = new HelpRunnable(this,1);

        TextView clickableText2 = findViewById(R.id.EnteAychu2);
        String text2 = getResources().getString(R.string.vcube);
        SpannableString ss2 = new SpannableString(text2);
        RunnableSpan clickableSpan2 = new RunnableSpan();

        // The same locale rule applies here, with much larger offsets. English and the fallback
        // link 411 to 428 and Russian 473 to 488, so every translation that takes the default
        // branch needs at least 429 characters.
        switch (languageCode) {
            case "en":
                ss2.setSpan(clickableSpan2, 411, 429, 0);
                break;
            case "ru":
                ss2.setSpan(clickableSpan2, 473, 489, 0); //(from, till)
                break;
            default:
                ss2.setSpan(clickableSpan2, 411, 429, 0);
                break;
        }
        clickableText2.setText(ss2);
        clickableText2.setMovementMethod(LinkMovementMethod.getInstance());
        clickableSpan2.action = new HelpRunnable(this,2);

        View holder = findViewById(R.id.Mottathalachi);
        // Posting defers UiTaskRunnable 0 until after onCreate returns instead of running it
        // inline on the half-built screen.
        holder.post(new UiTaskRunnable(0 ,this));

        //buttons
        TextView button1 = (TextView) findViewById(R.id.button1);
        button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button1.setTypeface(sansationTypeface, Typeface.BOLD);
        button1.setOnClickListener(new HelpTopicListener(this, 0));

        TextView button2 = (TextView) findViewById(R.id.button2);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button2.setTypeface(sansationTypeface, Typeface.BOLD);
        button2.setOnClickListener(new HelpTopicListener(this, 1));

        TextView button3 = (TextView) findViewById(R.id.button3);
        button3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button3.setTypeface(sansationTypeface, Typeface.BOLD);
        button3.setOnClickListener(new HelpTopicListener(this, 2));

        // This looks up the same EnteAychu2 view as clickableText2; changing size and typeface
        // here keeps the span set earlier.
        TextView ext = (TextView) findViewById(R.id.EnteAychu2);
        ext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ext.setTypeface(sansationTypeface, Typeface.NORMAL);

        TextView head = (TextView) findViewById(R.id.HelpHeading);
        head.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        head.setTypeface(sansationTypeface, Typeface.BOLD);


        LinearLayout layout = findViewById(R.id.AyshuVava);
        // The walk starts here and covers every nested LinearLayout below AyshuVava.
        applyStyles(layout);

        //if want to show ads
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {

            AdManager adManager = new AdManager(this);
            //show ad
            adManager.initialize(new TaskRunnable(this, 13, adManager));

        }

    }

    /**
     * Recursion goes only into LinearLayout children, so a TextView inside any other ViewGroup is
     * never reached. The hint acts as a style tag: "text" gives 14sp normal, "head" gives 18sp
     * bold, and any other or missing hint leaves the view as it is.
     */
    public final void applyStyles(View view) {
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                applyStyles(child);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;

            CharSequence tag = textView.getHint();
            // Views without a hint are skipped here, which also means the second getHint call
            // below never sees null.
            if (tag == null) return;
            String tagValue = tag.toString();

            if (tagValue.equals("text")) {
                // VibrationPattern.apply is only called on API 26 and above; older devices get
                // just the size and font.
                if (Build.VERSION.SDK_INT >= 26) {
                    VibrationPattern.apply(textView);
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(sansationTypeface, Typeface.NORMAL);
            } else if (textView.getHint().equals("head")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(sansationTypeface, Typeface.BOLD);
            }
        }
    }


    //guide popups
    public final void showTutorial(String str) {
        // Only the keys "camera", "manual" and "solver" select a layout. Each of those layouts
        // must contain every view id looked up below (Tip, TipCounter, Mess1 to Mess3, Butt1,
        // Butt2, HolderToAnimate).
        View popup;

        Typeface clock = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");

        //choose the ui and assign to view "popup"
        switch (str) {
            case "camera":
                popup = getLayoutInflater().inflate(R.layout.cam_ip_tutor, null);
                break;
            case "manual":
                popup = getLayoutInflater().inflate(R.layout.man_ip_tutor, null);
                break;
            case "solver":
                popup = getLayoutInflater().inflate(R.layout.solver_ui_tutor, null);
                break;
            default:
                popup = null;
                break;
        }

        AnimationFlagListener listener = new AnimationFlagListener();

        //form builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(popup);//set UI
        final AlertDialog dialog = builder.create();
        // Replacing the dialog window's background with a transparent drawable leaves only the
        // inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        //tip heading
        tipX = (TextView) popup.findViewById(R.id.Tip);
        tipX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipX.setTypeface(clock, Typeface.BOLD);

        //tip counter
        tipX = (TextView) popup.findViewById(R.id.TipCounter);
        tipX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipX.setTypeface(clock, Typeface.BOLD);


        //configure 3 tip views
        TextView m1 = (TextView) popup.findViewById(R.id.Mess1);
        m1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        m1.setTypeface(clock, Typeface.BOLD);

        TextView m2 = (TextView) popup.findViewById(R.id.Mess2);
        m2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        m2.setTypeface(clock, Typeface.BOLD);

        TextView m3 = (TextView) popup.findViewById(R.id.Mess3);
        m3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        m3.setTypeface(clock, Typeface.BOLD);


        //buttons
        final TextView Butt1 = (TextView) popup.findViewById(R.id.Butt1);
        Butt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        Butt1.setTypeface(clock, Typeface.BOLD);
        TextView Butt2 = (TextView) popup.findViewById(R.id.Butt2);
        Butt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        Butt2.setTypeface(clock, Typeface.BOLD);
        final LinearLayout holder = (LinearLayout) popup.findViewById(R.id.HolderToAnimate);

        // The same listener instance goes to the holder's animator and to both button listeners
        // below, so they all share whatever state it holds.
        holder.animate().setListener(listener);

        // TaskRunnable 14 receives the holder and runs once the posted queue is processed, after
        // the dialog content exists.
        holder.post(new TaskRunnable(this, 14, holder));

        Butt2.setOnClickListener(new DialogClickListener(this, listener, Butt1, holder, Butt2, dialog));

        Butt1.setOnClickListener(new SettingsHelpClickListener(this, listener, Butt2, holder, Butt1, 2));

        dialog.setOnDismissListener(new DismissAction(2, this));

        //show popup
        if (!this.isFinishing()) {
            dialog.show();
        }

        // The flag is set and saved even when the dialog was not shown; a failed save is only
        // printed, so the flag stays true in memory without being stored.
        ColorUtils.flagC = true;

        try {
            SettingsStore.save(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
