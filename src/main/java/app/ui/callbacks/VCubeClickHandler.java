/*
 * Routes clicks on the virtual cube screen through one listener type, with caseId choosing among
 * ten actions: closing the open slide menu, resetting and starting the timer, an options popup,
 * two help pages, closing the pattern dialog, applying a predefined pattern, forwarding a custom
 * pattern click, and a solution preview dialog. Most branches only call VCube methods or start the
 * Help activity with a "Line" extra naming the page. The popup and pattern branches read the
 * screen's menuOpen, zoomedOut and customPatternDialog fields, and the preview dialog hands its
 * buttons to two other listener types together with the dialog.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.CubeHelper;

import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.VCube;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

// Click handler shared by the VCube screen; caseId selects the action.
public final class VCubeClickHandler implements View.OnClickListener {
    public final int caseId;
    public final VCube cube;

    public VCubeClickHandler(VCube cube, int caseId) {
        this.caseId = caseId;
        this.cube = cube;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        VCube VCube = this.cube;
        // Values 0 to 8 each have a branch; anything else, negatives included, opens the solution
        // preview.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                // A tap only closes the slide menu; when the menu is closed nothing happens, so
                // this view cannot open it.
                if (VCube.menuOpen)
                    VCube.toggleSlide();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                VCube.resetTimer();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                VCube.startTimer();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                PopupMenu popupMenu = new PopupMenu(
                        new ContextThemeWrapper(VCube, R.style.BrandedCheckBox), VCube.findViewById(R.id.Veyu));
                popupMenu.getMenuInflater().inflate(R.menu.vcube_menu, popupMenu.getMenu());
                if (VCube.menuOpen)
                    popupMenu.getMenu().getItem(5).setEnabled(false);
                popupMenu.getMenu().getItem(3).setCheckable(true);
                // A new popup is built on every click, so the check mark mirrors the current zoom
                // state each time it opens.
                popupMenu.getMenu().getItem(3).setChecked(VCube.zoomedOut);
                popupMenu.setOnMenuItemClickListener(new MenuClickListener(VCube, 3));
                popupMenu.show();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                // The Line extra names the help page to open: notations here, solvers in case 8.
                VCube.startActivity(new Intent(VCube.getApplicationContext(), Help.class)
                        .putExtra("Line", "notations"));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                // Dismissing is skipped when the activity is finishing or no pattern dialog
                // exists.
                if (!VCube.isFinishing() && VCube.customPatternDialog != null) {
                    VCube.customPatternDialog.dismiss();
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                Intrinsics.checkNotNull(view);
                HashMap<String, String> patternStates = CubeHelper.STYLE_ONE;
                Intrinsics.checkNotNullExpressionValue(patternStates, "PreDefinedPatternStates");
                // The clicked view must be a LinearLayout, and its content description is the
                // lookup key, so it has to equal one of the map's keys; an unknown description
                // starts no solve but the dialog is still closed below.
                String patternName = (String) patternStates.get(((LinearLayout) view).getContentDescription());
                if (patternName != null) {
                    VCube.startPatternSolve(patternName);
                }
                if (!VCube.isFinishing() && VCube.customPatternDialog != null) {
                    VCube.customPatternDialog.dismiss();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                Intrinsics.checkNotNullParameter(view, "sender");
                VCube.customPatternClick(view);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                VCube.startActivity(new Intent(VCube, Help.class).putExtra("Line", "solvers"));
                return;
            default:
                Intrinsics.checkNotNullParameter(VCube, "this$0");
                Intrinsics.checkNotNull(view);
                // This branch requires an ImageView sender, whose content description becomes the
                // dialog message.
                Typeface createFromAsset = Typeface.createFromAsset(VCube.getAssets(), "fonts/Sansation-Bold.ttf");
                View inflate = LayoutInflater.from(VCube).inflate(R.layout.translation_help_alert, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                AlertDialog.Builder builder = new AlertDialog.Builder(VCube);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                Window windowObj = create.getWindow();
                Intrinsics.checkNotNull(windowObj);
                windowObj.setBackgroundDrawable(new ColorDrawable(0));
                ((ImageView) inflate.findViewById(R.id.imageView1)).setImageResource(R.drawable.solution_preview);
                TextView textView = (TextView) inflate.findViewById(R.id.Tit);
                // Scaled pixels, so the text follows the user's font size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                textView.setTypeface(createFromAsset, Typeface.BOLD);
                textView.setText(VCube.getString(R.string.solution_preview));
                TextView textView2 = (TextView) inflate.findViewById(R.id.Message);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                textView2.setTypeface(createFromAsset, Typeface.BOLD);
                textView2.setText(((ImageView) view).getContentDescription());
                // On this screen Butt2 closes and Butt1 copies, the reverse of how the solver
                // screen assigns the same layout's buttons.
                TextView textView3 = (TextView) inflate.findViewById(R.id.Butt2);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                textView3.setTypeface(createFromAsset, Typeface.BOLD);
                textView3.setText(VCube.getString(R.string.close));
                textView3.setOnClickListener(new VCubeDialogClickListener(VCube, create, 8));
                TextView textView4 = (TextView) inflate.findViewById(R.id.Butt1);
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                textView4.setTypeface(createFromAsset, Typeface.BOLD);
                textView4.setText(VCube.getString(R.string.copy));
                // The copy handler is given the clicked view itself rather than its text, along
                // with the dialog.
                textView4.setOnClickListener(new DialogClickHandler(VCube, view, create, 3));
                // The dialog is shown only while the activity is not finishing, since a dialog on
                // a closing window can fail to show.
                if (!VCube.isFinishing()) {
                    create.show();
                    return;
                }
                return;

        }
    }

}
