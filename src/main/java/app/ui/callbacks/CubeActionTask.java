/*
 * Runnable whose behaviour is fixed by which constructor built it. In mode 0 it inflates a dialog
 * for naming and saving a pattern, styles its views with the given typeface, and passes the
 * dialog, the name field and the shared ref to the close and save click listeners. In any other
 * mode it disables and dims four controls on vCube. Then, if the cube controller's page has
 * loaded, it rebuilds a row of move labels from the controller's pendingMoves, records them in the
 * ref's list, sizes and places the row, and slides it into view.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.VCube;

import kotlin.jvm.internal.Ref;

import java.util.List;

import app.ui.async.ViewAnimator;

import app.cube.CubeWebClient;
import app.cube.SharedState;

import kotlin.jvm.internal.Intrinsics;

public final class CubeActionTask implements Runnable {

    // 0 shows the save-pattern dialog, anything else builds the move list
    public final int mode;
    /**
     * Used as the Context for inflation and dialogs, and as the holder of the buttons, controller
     * and move views this task reads and writes.
     */
    public final VCube vCube;
    public final Typeface typeface;
    /**
     * Shared mutable holder. Mode 0 hands it on to the save listener; the other mode treats its
     * element as a List of TextViews and replaces its contents.
     */
    public final Ref.ObjectRef flag;

    /**
     * Typeface before the ref selects mode 0; the other constructor swaps these two arguments to
     * select mode 1.
     */
    public CubeActionTask(VCube vCube, Typeface typeface, Ref.ObjectRef flag) {
        this.mode = 0;
        this.vCube = vCube;
        this.typeface = typeface;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        final Typeface typeface = this.typeface;
        final Ref.ObjectRef flag = this.flag;
        final VCube vCube = this.vCube;
        switch (i) {
            case 0:
                // These checks throw at once if an argument was null, before any view is touched.
                Intrinsics.checkNotNullParameter(vCube, "this$0");
                Intrinsics.checkNotNullParameter(flag, "$currState");
                View inflate = LayoutInflater.from(vCube).inflate(R.layout.new_pattern_popup, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(vCube);
                builder.setView(inflate);
                final AlertDialog alertDialogCreate = builder.create();
                Window window = alertDialogCreate.getWindow();
                if (window != null) {
                    // Colour value 0 is fully transparent, so only the inflated layout's own
                    // background is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                EditText editText = (EditText) inflate.findViewById(R.id.NameText);
                // Default name is the localized prefix plus the next count; with solveCount at 4
                // the suffix is " 5".
                editText.setText(Editable.Factory.getInstance().newEditable(vCube.getString(R.string.my_pattern) + " " + (SharedState.solveCount + 1)));
                editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(18)});
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                editText.setTypeface(typeface, Typeface.BOLD);
                ((LinearLayout) inflate.findViewById(R.id.ParentLayout)).removeViewAt(2);
                TextView textView = (TextView) inflate.findViewById(R.id.Tit);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                textView.setTypeface(typeface, Typeface.BOLD);
                TextView textView2 = (TextView) inflate.findViewById(R.id.CloseButton);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                textView2.setTypeface(typeface, Typeface.BOLD);
                textView2.setOnClickListener(new VCubeDialogClickListener(vCube, alertDialogCreate, 7));
                TextView textView3 = (TextView) inflate.findViewById(R.id.SaveButton);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                textView3.setTypeface(typeface, Typeface.BOLD);
                textView3.setOnClickListener(new DialogClickListener3(editText, vCube, flag, alertDialogCreate, 0));
                ((LinearLayout) inflate.findViewById(R.id.SaveButtonHolder)).setVisibility(View.VISIBLE);
                // Showing a dialog for an activity that is finishing can fail, so the dialog is
                // simply not shown then.
                if (!vCube.isFinishing()) {
                    alertDialogCreate.show();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(vCube, "this$0");
                Intrinsics.checkNotNullParameter(flag, "$moveTextViews");
                TextView textView4 = vCube.scrambleButton;
                Intrinsics.checkNotNull(textView4);
                textView4.setEnabled(false);
                TextView textView5 = vCube.solveButton;
                Intrinsics.checkNotNull(textView5);
                textView5.setEnabled(false);
                TextView textView6 = vCube.resetButton;
                Intrinsics.checkNotNull(textView6);
                textView6.setEnabled(false);
                View view = vCube.optionsButton;
                Intrinsics.checkNotNull(view);
                view.setEnabled(false);
                ViewAnimator.fadeText(vCube.scrambleButton, 0.5f, 200L);
                ViewAnimator.fadeText(vCube.solveButton, 0.5f, 200L);
                ViewAnimator.fadeText(vCube.resetButton, 0.5f, 200L);
                ViewAnimator.fadeView(vCube.optionsButton, 0.5f, 200L);
                CubeWebClient cubeWebClient = vCube.cubeController;
                // This return happens after the buttons are already disabled and faded, so they
                // stay in that state when the page is not loaded.
                if (cubeWebClient == null || !cubeWebClient.pageLoaded) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(40, 0, 40, 0);
                ViewGroup viewGroup = vCube.moveTextHolder;
                Intrinsics.checkNotNull(viewGroup);
                // The old labels are removed from the holder and from the list together, so the
                // two stay matched one-to-one.
                viewGroup.removeAllViews();
                ((List) flag.element).clear();
                CubeWebClient cubeWebClient2 = vCube.cubeController;
                Intrinsics.checkNotNull(cubeWebClient2);
                int size = cubeWebClient2.pendingMoves.size();
                // One label is built per pending move, in order, each half transparent and sharing
                // the same layout params.
                for (int i3 = 0; i3 < size; i3++) {
                    TextView textView7 = new TextView(vCube);
                    textView7.setTypeface(typeface, Typeface.BOLD);
                    textView7.setTextSize(1, 12.0f);
                    textView7.setTextColor(Color.WHITE);
                    CubeWebClient cubeWebClient3 = vCube.cubeController;
                    Intrinsics.checkNotNull(cubeWebClient3);
                    Object obj = cubeWebClient3.pendingMoves.get(i3);
                    textView7.setText((CharSequence) obj);
                    textView7.setGravity(Gravity.CENTER);
                    textView7.setLayoutParams(layoutParams);
                    textView7.setAlpha(0.5f);
                    ViewGroup viewGroup2 = vCube.moveTextHolder;
                    Intrinsics.checkNotNull(viewGroup2);
                    viewGroup2.addView(textView7);
                    ((List) flag.element).add(textView7);
                }
                ViewGroup viewGroup3 = vCube.moveTextHolder;
                Intrinsics.checkNotNull(viewGroup3);
                ViewGroup.LayoutParams layoutParams2 = viewGroup3.getLayoutParams();
                // The width comes from the first label only. For a first label 40 px wide and 3
                // moves this gives (40+180)*63*3 = 41580. If pendingMoves is empty, get(0) throws.
                layoutParams2.width = (((TextView) ((List) flag.element).get(0)).getWidth() + 180) * 63 * ((List) flag.element).size();
                ViewGroup viewGroup4 = vCube.moveTextHolder;
                Intrinsics.checkNotNull(viewGroup4);
                // The division is done on ints before the result is widened to float, so 1081 px
                // gives 540.
                float halfScreenWidth = vCube.getResources().getDisplayMetrics().widthPixels / 2;
                // The row starts right of centre. A 40 px first label on a 1080 px screen gives
                // (40+80)/2 + 540 = 600.
                viewGroup4.setX((((TextView) ((List) flag.element).get(0)).getWidth() + 80) / 2.0f + halfScreenWidth);
                vCube.pendingCount = 0;
                View animatedView = vCube.moveTextHolderAnimated;
                Intrinsics.checkNotNull(animatedView);
                ViewPropertyAnimator viewPropertyAnimatorDuration = animatedView.animate();
                ViewGroup viewGroup5 = vCube.moveTextHolder;
                Intrinsics.checkNotNull(viewGroup5);
                // The animated view moves up by the holder's current height over 200 ms. The
                // offset is relative (yBy), so repeated runs keep stacking it.
                viewPropertyAnimatorDuration.yBy(-(float) viewGroup5.getHeight()).setDuration(200L).start();
                return;
        }
    }

    /**
     * Ref before typeface selects mode 1, the move-list path.
     */
    public CubeActionTask(VCube vCube, Ref.ObjectRef flag, Typeface typeface) {
        this.mode = 1;
        this.vCube = vCube;
        this.flag = flag;
        this.typeface = typeface;
    }
}
