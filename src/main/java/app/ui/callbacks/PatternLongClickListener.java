/*
 * Long-press handler for the predefined-patterns screen. With kind 0 it reads the pressed view's
 * tag as a pattern key and inflates a preview dialog titled with the pattern's name. It colours
 * the sticker views from the pattern's colour string and posts a PatternLayoutTask; the dialog's
 * close button uses PatternDismissListener. Any other kind passes the pressed view to
 * showEditDialog instead, and both paths report the long press as consumed.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import app.cube.CubeHelper;
import cytanex.cubex.ui.PreDefinedPatterns;

public final class PatternLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final PreDefinedPatterns patterns;

    public PatternLongClickListener(PreDefinedPatterns patterns, int kind) {
        this.kind = kind;
        this.patterns = patterns;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                PreDefinedPatterns patterns = this.patterns;
                // Throws NullPointerException here if no activity was supplied, before any view
                // work starts.
                patterns.getClass();
                // The tag must be a String key present in CubeHelper.STYLE_ONE and STYLE_TWO. A
                // missing STYLE_TWO entry makes the Integer unboxing below throw.
                final String ch = (String) v.getTag();

                AlertDialog editDialog;
                Typeface custom_font = Typeface.createFromAsset(patterns.getAssets(), "fonts/Sansation-Regular.ttf");
                View layout = patterns.getLayoutInflater().inflate(R.layout.edit_pattern_alert,
                        null);
                AlertDialog.Builder editBuilder = new AlertDialog.Builder(patterns);
                editBuilder.setView(layout);
                editDialog = editBuilder.create();
                // With a transparent window background, only the inflated layout draws the
                // dialog's look.
                editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));

                final ImageView solveView = (ImageView) layout.findViewById(R.id.imageView1);
                solveView.setImageResource(R.drawable.psolve);
                final LinearLayout gLayout = (LinearLayout) layout.findViewById(R.id.InnerCubeHolder);
                final LinearLayout mainLayout = (LinearLayout) layout.findViewById(R.id.root);

                // Removing index 2 twice drops the root's original third and fourth children,
                // because after the first removal the fourth shifts into index 2. The child then
                // at index 2 is the original fifth, which is cast to LinearLayout.
                mainLayout.removeViewAt(2);
                mainLayout.removeViewAt(2);
                LinearLayout q2 = (LinearLayout) mainLayout.getChildAt(2);
                // The first two children are hidden rather than removed, so the third keeps its
                // position; that third child becomes the close button.
                q2.getChildAt(0).setVisibility(View.INVISIBLE);
                q2.getChildAt(1).setVisibility(View.INVISIBLE);
                TextView done = (TextView) q2.getChildAt(2);
                done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                done.setTypeface(custom_font, Typeface.BOLD);
                done.setText(patterns.getResources().getString(R.string.close));
                final AlertDialog final_editDialog1 = editDialog;
                // Kind 1 reaches PatternDismissListener's default branch, which dismisses this
                // dialog unless the activity is finishing.
                done.setOnClickListener(new PatternDismissListener(patterns, final_editDialog1, 1));
                TextView tx = (TextView) layout.findViewById(R.id.Tit);
                tx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tx.setTypeface(custom_font, Typeface.BOLD);
                // STYLE_TWO maps the key to an integer, and getPatternName turns that integer into
                // the title text.
                tx.setText(CubeHelper.getPatternName(patterns, ((Integer) CubeHelper.STYLE_TWO.get(ch)).intValue()));

                // col must hold at least 54 characters because charAt(53) is read below; a shorter
                // string throws StringIndexOutOfBoundsException.
                String col = (String) CubeHelper.STYLE_ONE.get(ch);
                // Nested p1_2.e calls run innermost first. The innermost call gets index 0, the
                // view s_1 and id s_2. Each call outward takes the next index and the next id, up
                // to index 52 with s_54, and receives the previous call's result as its third
                // argument. The outermost result is used as a View and gets pieceColor of col's
                // character at index 53.
                p1_2.e(col, 52,
                        p1_2.e(col, 51,
                        p1_2.e(col, 50,
                        p1_2.e(col, 49,
                        p1_2.e(col, 48,
                        p1_2.e(col, 47,
                        p1_2.e(col, 46,
                        p1_2.e(col, 45,
                        p1_2.e(col, 44,
                        p1_2.e(col, 43,
                        p1_2.e(col, 42,
                        p1_2.e(col, 41,
                        p1_2.e(col, 40,
                        p1_2.e(col, 39,
                        p1_2.e(col, 38,
                        p1_2.e(col, 37,
                        p1_2.e(col, 36,
                        p1_2.e(col, 35,
                        p1_2.e(col, 34,
                        p1_2.e(col, 33,
                        p1_2.e(col, 32,
                        p1_2.e(col, 31,
                        p1_2.e(col, 30,
                        p1_2.e(col, 29,
                        p1_2.e(col, 28,
                        p1_2.e(col, 27,
                        p1_2.e(col, 26,
                        p1_2.e(col, 25,
                        p1_2.e(col, 24,
                        p1_2.e(col, 23,
                        p1_2.e(col, 22,
                        p1_2.e(col, 21,
                        p1_2.e(col, 20,
                        p1_2.e(col, 19,
                        p1_2.e(col, 18,
                        p1_2.e(col, 17,
                        p1_2.e(col, 16,
                        p1_2.e(col, 15,
                        p1_2.e(col, 14,
                        p1_2.e(col, 13,
                        p1_2.e(col, 12,
                        p1_2.e(col, 11,
                        p1_2.e(col, 10,
                        p1_2.e(col, 9,
                        p1_2.e(col, 8,
                        p1_2.e(col, 7,
                        p1_2.e(col, 6,
                        p1_2.e(col, 5,
                        p1_2.e(col, 4,
                        p1_2.e(col, 3,
                        p1_2.e(col, 2,
                        p1_2.e(col, 1,
                        p1_2.e(col, 0, layout.findViewById(R.id.s_1),
                        layout, R.id.s_2), layout, R.id.s_3), layout, R.id.s_4), layout, R.id.s_5), layout, R.id.s_6),
                        layout, R.id.s_7), layout, R.id.s_8), layout, R.id.s_9), layout, R.id.s_10), layout, R.id.s_11),
                        layout, R.id.s_12), layout, R.id.s_13), layout, R.id.s_14), layout, R.id.s_15), layout,
                        R.id.s_16), layout, R.id.s_17), layout, R.id.s_18), layout, R.id.s_19), layout, R.id.s_20),
                        layout, R.id.s_21), layout, R.id.s_22), layout, R.id.s_23), layout, R.id.s_24), layout,
                        R.id.s_25), layout, R.id.s_26), layout, R.id.s_27), layout, R.id.s_28), layout, R.id.s_29),
                        layout, R.id.s_30), layout, R.id.s_31), layout, R.id.s_32), layout, R.id.s_33), layout,
                        R.id.s_34), layout, R.id.s_35), layout, R.id.s_36), layout, R.id.s_37), layout, R.id.s_38),
                        layout, R.id.s_39), layout, R.id.s_40), layout, R.id.s_41), layout, R.id.s_42), layout,
                        R.id.s_43), layout, R.id.s_44), layout, R.id.s_45), layout, R.id.s_46), layout, R.id.s_47),
                        layout, R.id.s_48), layout, R.id.s_49), layout, R.id.s_50), layout, R.id.s_51), layout,
                        R.id.s_52), layout, R.id.s_53), layout, R.id.s_54)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(col.charAt(53)));
                // Posting defers PatternLayoutTask kind 1 to a later turn of the main thread's
                // message queue, so it runs after show() below rather than during this callback.
                gLayout.post(new PatternLayoutTask(layout, gLayout, 1));


                // The dialog is shown only while the activity is not finishing, but the soft-input
                // mode below is set on its window either way.
                if (!patterns.isFinishing()) {
                    editDialog.show();
                }
                editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                return true;
            }
        }

        // Every kind other than 0 reaches here and opens the edit dialog for the pressed view.
        this.patterns.showEditDialog(v);
        return true;
    }
}
