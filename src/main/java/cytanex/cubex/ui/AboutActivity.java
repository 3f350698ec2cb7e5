/*
 * Sets up the about screen in portrait only, with the dark status bar and the bold asset font on
 * the heading and both buttons. Each button gets its own AboutDialogListener.
 */
package cytanex.cubex.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.ui.callbacks.AboutDialogListener;
import base.BaseActivity;

/** About screen: app text, the open source licences and the translation credits. */
public class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setStatusBarColor only takes effect on the system bar while this flag is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#101010"));
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Bold.ttf");
        ((TextView) findViewById(R.id.AboutHeading)).setTypeface(font, Typeface.BOLD);
        ((TextView) findViewById(R.id.OpenSourceButton)).setTypeface(font, Typeface.BOLD);
        ((TextView) findViewById(R.id.CreditsButton)).setTypeface(font, Typeface.BOLD);
        // Both buttons use the same listener class; kind 0 serves the open source button and kind
        // 1 the credits button.
        findViewById(R.id.OpenSourceButton).setOnClickListener(new AboutDialogListener(this, 0));
        findViewById(R.id.CreditsButton).setOnClickListener(new AboutDialogListener(this, 1));
    }
}
