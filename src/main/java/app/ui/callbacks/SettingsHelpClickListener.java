/*
 * Handles three kinds of click, chosen by TYPE. Types 0 and 1 switch the default cube view on the
 * settings screen between facelet and open-cube, and any other type steps the help screen's tips
 * back by one. The two view branches each set both radio buttons, both preview backgrounds and
 * AppSettings.faceletView before saving, and they mirror each other. The fields are cast per
 * branch, so the constructor arguments must match the TYPE given.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import base.BaseActivity;
import storage.SettingsStore;
import app.cube.AnimationFlagListener;
import settings.AppSettings;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.SettingsActivity;

public final class SettingsHelpClickListener implements android.view.View.OnClickListener
{
    public final int TYPE;
    /**
     * Cast to SettingsActivity for types 0 and 1, and to Help otherwise.
     */
    public final e.n_2 activity;
    public final Object extra;
    public final TextView textView;
    public final View firstView;
    public final View secondView;

    public SettingsHelpClickListener(e.n_2 po, Object extra, TextView textView, View firstView, View secondView, int type) {
        this.TYPE = type;
        this.activity = po;
        this.extra = extra;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.TYPE) {
            case 0:
            {
                SettingsActivity po = (SettingsActivity) activity;
                RadioButton select = (RadioButton) extra;
                RadioButton other = (RadioButton) textView;
                ImageView faceletImage = (ImageView) firstView;
                ImageView openCubeImage = (ImageView) secondView;
                // extra is the facelet radio button and textView the open-cube one. Both are set
                // explicitly, so exactly one stays checked.
                select.setChecked(true);
                other.setChecked(false);
                faceletImage.setBackgroundResource(R.drawable.view_bg_selected);
                openCubeImage.setBackgroundResource(R.drawable.view_bg);
                p1_2.v(po, R.string.facelet_view, po.defaultViewOptLabel);
                AppSettings.faceletView = true;
                try {
                    // A failed save is only logged; the in-memory setting has already changed.
                    SettingsStore.save(po);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
            {
                SettingsActivity po = (SettingsActivity) activity;
                RadioButton select = (RadioButton) extra;
                RadioButton other = (RadioButton) textView;
                ImageView faceletImage = (ImageView) firstView;
                ImageView openCubeImage = (ImageView) secondView;
                select.setChecked(false);
                other.setChecked(true);
                faceletImage.setBackgroundResource(R.drawable.view_bg);
                openCubeImage.setBackgroundResource(R.drawable.view_bg_selected);
                p1_2.v(po, R.string.open_cube_view, po.defaultViewOptLabel);
                AppSettings.faceletView = false;
                try {
                    SettingsStore.save(po);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
            {
                Help app = (Help) activity;
                AnimationFlagListener view = (AnimationFlagListener) extra;
                LinearLayout holderLayout = (LinearLayout) firstView;
                TextView backButton = (TextView) secondView;
                // Ignored while a tip slide is running. helpTextFlag1 is the current tip index:
                // only 2 and 1 can step back, and any other value returns with no movement.
                if (!view.animating) {
                    // From index 2 the forward button gets its next label back and the counter
                    // shows 2/3. From index 1 the counter shows 1/3 and the back button is hidden.
                    if (app.helpTextFlag1 == 2) {
                        textView.setText(app.getResources().getString(R.string.next));
                        app.tipX.setText("2/3");
                    } else if (app.helpTextFlag1 == 1) {
                        app.tipX.setText("1/3");
                        backButton.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    // The holder slides by helpTextFlag2 over 350 ms before the index drops, so 2
                    // becomes 1 after 2/3 is shown.
                    holderLayout.animate().xBy(app.helpTextFlag2).setDuration(350L).start();
                    app.helpTextFlag1--;
                }
            }
        }
    }
}
