/*
 * Deferred layout work for the solve screen, run through Runnable.run. Kind 0 finds the largest
 * unit size that fits the cube-state holder, then scales four page views, the move labels and the
 * animator strip from it. Any other kind stores the sticker image views in SolveUI fields and, if
 * a custom colour scheme is set, applies six colours from SharedState.recentList. It then calls
 * updateStickerColors. Kind 0 depends on measured sizes, which read as zero until layout has
 * happened.
 */
package app.ui.callbacks;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.SolveUI;

import app.cube.SharedState;
import settings.AppSettings;

public final class SolveLayoutRunnable implements Runnable {
    public final int kind;
    public final SolveUI ui;

    public SolveLayoutRunnable(SolveUI ui, int kind) {
        this.kind = kind;
        this.ui = ui;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SolveUI ui = this.ui;

                final View l1 = ui.findViewById(R.id.syLayer1);
                // The search starts at syLayer1's current height, so a height of 0 skips the loop
                // and changes nothing.
                int mi = l1.getHeight();
                for (int i = mi; i > 0; --i) {
                    // Keeps the first, largest i for which 9i+2 fits the holder's height and 12i+2
                    // fits its width. For a 300x400 holder and a starting height of at least 33,
                    // i=33, since 9*33+2=299 and 12*33+2=398 both fit while i=34 fails the height
                    // test.
                    if (((i * 9) + 2) <= ui.cubeStateHolder.getHeight() && (i * 12 + 2) <= ui.cubeStateHolder.getWidth()) {
                        ViewGroup.LayoutParams lp1 = ui.findViewById(R.id.sPage1).getLayoutParams();
                        ViewGroup.LayoutParams lp2 = ui.findViewById(R.id.sPage2).getLayoutParams();
                        ViewGroup.LayoutParams lp3 = ui.findViewById(R.id.sPage3).getLayoutParams();
                        ViewGroup.LayoutParams lp4 = ui.findViewById(R.id.sPage4).getLayoutParams();
                        // Pages 1, 3 and 4 become squares of side 3i, and page 2 is 3i wide by 9i
                        // tall, so i=33 gives 99x99 squares and a 99x297 page.
                        lp1.height = i * 3;
                        lp1.width = i * 3;
                        lp2.height = i * 9;
                        lp2.width = i * 3;
                        lp3.height = i * 3;
                        lp3.width = i * 3;
                        lp4.height = i * 3;
                        lp4.width = i * 3;
                        // Resizes solutionLength+1 labels, so moveLabels needs at least that many
                        // entries; each label is made as wide as solutionHolder.
                        for (int j = 0; j < ui.solutionLength + 1; ++j) {
                            ((TextView) ui.moveLabels.get(j)).getLayoutParams().width = ui.solutionHolder.getWidth();
                            ((TextView) ui.moveLabels.get(j)).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        ui.readyLabel.getLayoutParams().width = ui.solutionHolder.getWidth();
                        // The strip is wide enough to hold every label side by side: a
                        // solutionLength of 4 and a holder width of 200 give 5*200=1000.
                        ui.animatorLayout.getLayoutParams().width = ((ui.solutionLength + 1) * ui.solutionHolder.getWidth());
                        ui.tipAndGifLayout.getLayoutParams().width = 2 * ui.getResources()
                                .getDisplayMetrics().widthPixels;

                        // The layout parameter fields were changed in place, so requestLayout is
                        // needed for the new sizes to take effect.
                        ui.animatorLayout.requestLayout();
                        l1.requestLayout();
                        // The break stops at the first fitting size; if no i fits, nothing is
                        // resized.
                        break;
                    }
                }
                // Returning keeps kind 0 from also running the sticker lookup below.
                return;
            }
        }

        // Field stickerViewN is bound to id s_(N+1). The fifth id of each group of nine (s_5,
        // s_14, s_23, s_32, s_41, s_50) gets no field here.
        SolveUI ui = this.ui;
        ui.stickerView0 = (ImageView) ui.findViewById(R.id.s_1);
        ui.stickerView1 = (ImageView) ui.findViewById(R.id.s_2);
        ui.stickerView2 = (ImageView) ui.findViewById(R.id.s_3);
        ui.stickerView3 = (ImageView) ui.findViewById(R.id.s_4);

        ui.stickerView5 = (ImageView) ui.findViewById(R.id.s_6);
        ui.stickerView6 = (ImageView) ui.findViewById(R.id.s_7);
        ui.stickerView7 = (ImageView) ui.findViewById(R.id.s_8);
        ui.stickerView8 = (ImageView) ui.findViewById(R.id.s_9);

        ui.stickerView9 = (ImageView) ui.findViewById(R.id.s_10);
        ui.stickerView10 = (ImageView) ui.findViewById(R.id.s_11);
        ui.stickerView11 = (ImageView) ui.findViewById(R.id.s_12);
        ui.stickerView12 = (ImageView) ui.findViewById(R.id.s_13);

        ui.stickerView14 = (ImageView) ui.findViewById(R.id.s_15);
        ui.stickerView15 = (ImageView) ui.findViewById(R.id.s_16);
        ui.stickerView16 = (ImageView) ui.findViewById(R.id.s_17);
        ui.stickerView17 = (ImageView) ui.findViewById(R.id.s_18);

        ui.stickerView18 = (ImageView) ui.findViewById(R.id.s_19);
        ui.stickerView19 = (ImageView) ui.findViewById(R.id.s_20);
        ui.stickerView20 = (ImageView) ui.findViewById(R.id.s_21);
        ui.stickerView21 = (ImageView) ui.findViewById(R.id.s_22);

        ui.stickerView23 = (ImageView) ui.findViewById(R.id.s_24);
        ui.stickerView24 = (ImageView) ui.findViewById(R.id.s_25);
        ui.stickerView25 = (ImageView) ui.findViewById(R.id.s_26);
        ui.stickerView26 = (ImageView) ui.findViewById(R.id.s_27);

        ui.stickerView27 = (ImageView) ui.findViewById(R.id.s_28);
        ui.stickerView28 = (ImageView) ui.findViewById(R.id.s_29);
        ui.stickerView29 = (ImageView) ui.findViewById(R.id.s_30);
        ui.stickerView30 = (ImageView) ui.findViewById(R.id.s_31);

        ui.stickerView32 = (ImageView) ui.findViewById(R.id.s_33);
        ui.stickerView33 = (ImageView) ui.findViewById(R.id.s_34);
        ui.stickerView34 = (ImageView) ui.findViewById(R.id.s_35);
        ui.stickerView35 = (ImageView) ui.findViewById(R.id.s_36);

        ui.stickerView36 = (ImageView) ui.findViewById(R.id.s_37);
        ui.stickerView37 = (ImageView) ui.findViewById(R.id.s_38);
        ui.stickerView38 = (ImageView) ui.findViewById(R.id.s_39);
        ui.stickerView39 = (ImageView) ui.findViewById(R.id.s_40);

        ui.stickerView41 = (ImageView) ui.findViewById(R.id.s_42);
        ui.stickerView42 = (ImageView) ui.findViewById(R.id.s_43);
        ui.stickerView43 = (ImageView) ui.findViewById(R.id.s_44);
        ui.stickerView44 = (ImageView) ui.findViewById(R.id.s_45);

        ui.stickerView45 = (ImageView) ui.findViewById(R.id.s_46);
        ui.stickerView46 = (ImageView) ui.findViewById(R.id.s_47);
        ui.stickerView47 = (ImageView) ui.findViewById(R.id.s_48);
        ui.stickerView48 = (ImageView) ui.findViewById(R.id.s_49);

        ui.stickerView50 = (ImageView) ui.findViewById(R.id.s_51);
        ui.stickerView51 = (ImageView) ui.findViewById(R.id.s_52);
        ui.stickerView52 = (ImageView) ui.findViewById(R.id.s_53);
        ui.stickerView53 = (ImageView) ui.findViewById(R.id.s_54);

        // With a custom scheme on, those six unbound stickers take colours from recentList entries
        // 0 to 5. These entries must exist and be strings Color.parseColor accepts, or the call
        // throws.
        if (AppSettings.customColorScheme) {
            ui.findViewById(R.id.s_5).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(0)));
            ui.findViewById(R.id.s_14).setBackgroundColor(Color
                    .parseColor((String) SharedState.recentList.get(1)));

            ui.findViewById(R.id.s_23).setBackgroundColor(Color
                    .parseColor((String) SharedState.recentList.get(2)));

            ui.findViewById(R.id.s_32).setBackgroundColor(Color
                    .parseColor((String) SharedState.recentList.get(3)));

            ui.findViewById(R.id.s_41).setBackgroundColor(Color
                    .parseColor((String) SharedState.recentList.get(4)));

            ui.findViewById(R.id.s_50).setBackgroundColor(Color
                    .parseColor((String) SharedState.recentList.get(5)));
        }
        // Runs last, after every field above is set, whether or not the custom colours were
        // applied.
        ui.updateStickerColors();
    }
}
