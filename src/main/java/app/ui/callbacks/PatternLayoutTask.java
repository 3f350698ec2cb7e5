/*
 * Runnable that sizes the four parts of an unfolded cube picture to fit its root view, then fades
 * the holder in. It takes syLayer1's current height as the first sticker size and steps down one
 * pixel at a time. It stops when a net nine stickers tall and twelve wide, plus 2, fits within
 * both the view's height and its width. All three mode values run the same steps. The sizes come
 * from measured view dimensions, so the result depends on layout having already run.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.msydapps.mofang.R;

public final class PatternLayoutTask implements Runnable {

    public final int mode;
    public final View rootView;
    public final LinearLayout innerCubeHolder;

    public PatternLayoutTask(View view, LinearLayout boxToAnimate, int caseLayoutTask) {
        this.mode = caseLayoutTask;
        this.rootView = view;
        this.innerCubeHolder = boxToAnimate;
    }

    @Override
    public void run() {
        int caseLayoutTask = this.mode;
        View view;
        LinearLayout innerCubeHolder;

        // Shrink the sticker size until the unfolded cube fits into the view
        switch (caseLayoutTask) {
            case 0:
                view = this.rootView;
                innerCubeHolder = this.innerCubeHolder;
                View layer1 = view.findViewById(R.id.syLayer1);
                int side = layer1.getHeight();
                // Worked example: syLayer1 is 60 high and the view is 500 high by 400 wide. The
                // height allows sides up to 55 (9*55+2 = 497), but the width allows only 33
                // (12*33+2 = 398), so the loop stops at 33.
                for (; ; --side) {
                    if (side * 9 + 2 <= view.getHeight() && side * 12 + 2 <= view.getWidth()) {
                        // sPage2 gets a column 3 stickers wide and 9 tall, and the other three
                        // pages get 3-by-3 squares. With a side of 33 that is 99 by 297 pixels and
                        // 99 by 99.
                        ViewGroup.LayoutParams refl1 = view.findViewById(R.id.sPage1).getLayoutParams();
                        ViewGroup.LayoutParams refl2 = view.findViewById(R.id.sPage2).getLayoutParams();
                        ViewGroup.LayoutParams refl3 = view.findViewById(R.id.sPage3).getLayoutParams();
                        ViewGroup.LayoutParams refl4 = view.findViewById(R.id.sPage4).getLayoutParams();
                        refl1.height = side * 3;
                        refl2.height = side * 9;
                        refl3.height = side * 3;
                        refl4.height = side * 3;
                        refl1.width = side * 3;
                        refl2.width = side * 3;
                        refl3.width = side * 3;
                        refl4.width = side * 3;
                        // Changing LayoutParams fields in place has no visible effect until a
                        // layout pass, which requestLayout schedules.
                        layer1.requestLayout();
                        // The holder fades to full opacity over 250 ms once the new sizes are set.
                        // The break ends the search at the first size that fits, which is the
                        // largest one.
                        innerCubeHolder.animate().alpha(1.0F).setDuration(250L).start();
                        break;
                    }
                }
                break;


            case 1:
                view = this.rootView;
                innerCubeHolder = this.innerCubeHolder;
                View layer1_1= view.findViewById(R.id.syLayer1);
                int side1 = layer1_1.getHeight();
                // Same downward search and sizing as mode 0.
                for (; ; --side1) {
                    if (side1 * 9 + 2 <= view.getHeight() && side1 * 12 + 2 <= view.getWidth()) {
                        ViewGroup.LayoutParams refl1_1 = view.findViewById(R.id.sPage1).getLayoutParams();
                        ViewGroup.LayoutParams refl2_1 = view.findViewById(R.id.sPage2).getLayoutParams();
                        ViewGroup.LayoutParams refl3_1 = view.findViewById(R.id.sPage3).getLayoutParams();
                        ViewGroup.LayoutParams refl4_1 = view.findViewById(R.id.sPage4).getLayoutParams();
                        refl1_1.height = side1 * 3;
                        refl2_1.height = side1 * 9;
                        refl3_1.height = side1 * 3;
                        refl4_1.height = side1 * 3;
                        refl1_1.width = side1 * 3;
                        refl2_1.width = side1 * 3;
                        refl3_1.width = side1 * 3;
                        refl4_1.width = side1 * 3;
                        layer1_1.requestLayout();
                        innerCubeHolder.animate().alpha(1.0F).setDuration(250L).start();
                        break;
                    }
                }
                break;

            default:
                view = this.rootView;
                innerCubeHolder = this.innerCubeHolder;
                View layer1_2 = view.findViewById(R.id.syLayer1);
                int side2 = layer1_2.getHeight();
                // Same downward search and sizing as mode 0.
                for (; ; --side2) {
                    if (side2 * 9 + 2 <= view.getHeight() && side2 * 12 + 2 <= view.getWidth()) {
                        ViewGroup.LayoutParams refl1_2 = view.findViewById(R.id.sPage1).getLayoutParams();
                        ViewGroup.LayoutParams refl2_2 = view.findViewById(R.id.sPage2).getLayoutParams();
                        ViewGroup.LayoutParams refl3_2 = view.findViewById(R.id.sPage3).getLayoutParams();
                        ViewGroup.LayoutParams refl4_2 = view.findViewById(R.id.sPage4).getLayoutParams();
                        refl1_2.height = side2 * 3;
                        refl2_2.height = side2 * 9;
                        refl3_2.height = side2 * 3;
                        refl4_2.height = side2 * 3;
                        refl1_2.width = side2 * 3;
                        refl2_2.width = side2 * 3;
                        refl3_2.width = side2 * 3;
                        refl4_2.width = side2 * 3;
                        layer1_2.requestLayout();
                        innerCubeHolder.animate().alpha(1.0F).setDuration(250L).start();
                        break;
                    }
                }
                break;
        }
    }
}
