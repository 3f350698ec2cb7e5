/*
 * Handles clicks on a CameraInput view in one of two ways, fixed by the mode given at
 * construction. Mode 0 calls the owner's pickOrange. Any other mode toggles the owner's
 * colorPopup: a showing popup is dismissed, and otherwise cell 27 becomes current, the cell27 view
 * is animated, and the popup opens as a drop-down anchored to that view. The listener holds no
 * state of its own and reads and writes the owner's colorPopup, currentCell, cell27 and animation
 * fields on each click.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.play_billing.p1_2;

import cytanex.cubex.ui.CameraInput;

public final class PopupToggleListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs pickOrange, and every other value takes the
     * popup-toggle branch.
     */
    public final int mode;

    /**
     * Owner whose fields the click reads and writes; each branch checks it for null before use, so
     * a null owner fails at click time, not at construction.
     */
    public final CameraInput cameraInput;

    public PopupToggleListener(CameraInput cameraInput, int mode) {
        this.mode = mode;
        this.cameraInput = cameraInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraInput cameraInput = this.cameraInput;
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickOrange();
                return;
            default:
                final CameraInput popupOwner = this.cameraInput;
                Intrinsics.checkNotNullParameter(popupOwner, "this$0");
                PopupWindow pop = popupOwner.colorPopup;
                // colorPopup must already exist on the owner when the click arrives; a null popup
                // fails this check before any state changes.
                Intrinsics.checkNotNull(pop);
                // a second click closes the popup, otherwise it is shown above the anchor
                if (pop.isShowing()) {
                    PopupWindow shownPopup = popupOwner.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                    return;
                }
                // Records 27 as the owner's current cell before the popup opens; the cell27 view
                // is the anchor for the same cell.
                popupOwner.currentCell = 27;
                View anchor = popupOwner.cell27;
                Intrinsics.checkNotNull(anchor);
                anchor.startAnimation(popupOwner.animation);
                PopupWindow dropDown = popupOwner.colorPopup;
                Intrinsics.checkNotNull(dropDown);
                PopupWindow sizingPopup = popupOwner.colorPopup;
                ImageView imageView = popupOwner.cell27;
                // showAsDropDown positions the popup from the anchor's lower-left corner. The
                // horizontal offset comes from p1_2.c on the anchor, passed to p1_2.A with the
                // popup. The vertical offset starts from the anchor's height negated, for example
                // -120 for a 120 px cell, and is then passed to p1_2.d with the popup.
                int offset = p1_2.c(imageView, 2);
                int xOffset = p1_2.A(popupOwner.colorPopup, 2, offset);
                View heightSource = popupOwner.cell27;
                Intrinsics.checkNotNull(heightSource);
                int height = -heightSource.getHeight();
                dropDown.showAsDropDown(imageView, xOffset, p1_2.d(sizingPopup, height, 2));
                return;
        }
    }
}
