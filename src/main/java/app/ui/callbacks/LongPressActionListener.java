package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PaletteSettings;
import cytanex.cubex.ui.SolveHistory;
import cytanex.cubex.ui.VCube;

/**
 * A long-press handler for controls in several activities.
 *
 * <p>Each instance is bound to a specific {@link BaseActivity} and reacts
 * on long press:</p>
 * <ul>
 *   <li>{@link ManualInput} – announces the current button mode (facelet view
 *       vs. open-cube view).</li>
 *   <li>{@link PaletteSettings} – passes the long-pressed view to
 *       {@code showEditPaletteDialog}.</li>
 *   <li>{@link SolveHistory} – shows a confirmation dialog to remove the
 *       tagged solve.</li>
 *   <li>{@link VCube} – shows a generic help toast.</li>
 * </ul>
 */
public final class LongPressActionListener implements View.OnLongClickListener {

    public final int mode;
    public final BaseActivity target;

    public LongPressActionListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        // The mode picks which activity type target is cast to, so a target of another type throws
        // ClassCastException. Every mode other than 0, 1 and 2 is treated as VCube.
        switch (mode) {
            case 0:
                ManualInput m = (ManualInput) target;
                // The toast names the mode held by viewChanged when the press happens.
                String text = m.viewChanged
                        ? m.getResources().getString(R.string.facelet_view)
                        : m.getResources().getString(R.string.open_cube_view);
                Toast.makeText(m.getApplicationContext(), text, Toast.LENGTH_LONG).show();
                return true;
            case 1:
                PaletteSettings p = (PaletteSettings) target;
                Intrinsics.checkParameterIsNotNull(p, "this$0");
                Intrinsics.checkParameterIsNotNull(view, "v");
                p.showEditPaletteDialog(view);
                return true;
            case 2:
                SolveHistory h = (SolveHistory) target;
                // The first index whose Dates entry equals this tag gives the title from Times at
                // the same index, so both lists must stay aligned. If nothing matches, the title
                // keeps its layout text.
                String tag = (String) view.getTag();
                View dialogView = LayoutInflater.from(h).inflate(R.layout.remove_alert, null);
                AlertDialog.Builder alertBulder = new AlertDialog.Builder(h);
                alertBulder.setView(dialogView);
                AlertDialog alertDialog = alertBulder.create();
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView title = dialogView.findViewById(R.id.Tit);
                // Text sizes are in sp, so they follow the user's font scale.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                title.setTypeface(h.digiTypeface, Typeface.BOLD);
                for (int i = 0; i < h.archive.Dates.size(); i++) {
                    if (h.archive.Dates.get(i).equals(tag)) {
                        title.setText(h.archive.Times.get(i));
                        break;
                    }
                }
                TextView mess = dialogView.findViewById(R.id.Mess);
                mess.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mess.setTypeface(h.sansTypeface, Typeface.BOLD);
                TextView remove = dialogView.findViewById(R.id.RemoveButton);
                // The remove button carries the same tag as the long-pressed view.
                remove.setTag(tag);
                remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                remove.setTypeface(h.sansTypeface, Typeface.BOLD);
                // Both buttons share one dialog instance and are told apart only by the mode
                // argument, 0 or 1.
                remove.setOnClickListener(new SolveHistoryListener(h, alertDialog, 0));
                TextView cancel = dialogView.findViewById(R.id.CancelButton);
                cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cancel.setTypeface(h.sansTypeface, Typeface.BOLD);
                cancel.setOnClickListener(new SolveHistoryListener(h, alertDialog, 1));
                // Showing a dialog on a finishing activity can fail, so it is skipped. The press
                // still counts as consumed.
                if (h.isFinishing()) return true;
                alertDialog.show();
                return true;
            default:
                VCube c = (VCube) target;
                Intrinsics.checkParameterIsNotNull(c, "this$0");
                Toast.makeText(c, c.getResources().getString(R.string.help), Toast.LENGTH_SHORT).show();
                return true;
        }
    }
}
