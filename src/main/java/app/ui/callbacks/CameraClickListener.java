/*
 * Routes taps on the camera input screen to one of two kinds of action, chosen by a fixed index
 * stored in each listener. For 24 of the indexes from 0 to 28 it toggles the shared colour popup.
 * On open it writes a cell number into CameraInput.currentCell, starts CameraInput.animation on
 * that cell and anchors the popup below it. Indexes 2, 13, 24, 27 and 28, and every index outside
 * 0 to 28, call a colour-pick method on CameraInput instead. The listener keeps no state of its
 * own beyond its two final fields. The popup, the cells, the animation and currentCell all live on
 * CameraInput and are shared by every listener built for it.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.gms.internal.play_billing.p1_2;

import cytanex.cubex.ui.CameraInput;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the camera input screen; the index selects which cell
 * toggles the colour popup or which colour button is picked.
 */
public final class CameraClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 select a case in onClick, and
     * any other value, negative ones included, reaches the default branch that calls pickGreen.
     */
    public final int index;
    /**
     * The screen whose colorPopup, cell fields, animation and currentCell this listener reads and
     * writes. The constructor does not check it, so a null here only fails when the first click
     * arrives.
     */
    public final CameraInput cameraInput;

    /**
     * Binds one index to one screen. Many listeners can share the same CameraInput, each with its
     * own index, and they then all toggle the same colorPopup object and write the same
     * currentCell field.
     */
    public CameraClickListener(CameraInput cameraInput, int i) {
        this.index = i;
        this.cameraInput = cameraInput;
    }

    /**
     * Switches once on the index, and every branch ends in break, so each tap runs exactly one
     * action. All 24 popup branches repeat the same steps in the same order and differ only in the
     * cell number and cell field. A change to the toggle logic therefore has to be made in every
     * one of them to keep the cells consistent.
     */
    @Override
    public final void onClick(View view) {
        // Both fields are final, so these locals hold the same values the switch and every branch
        // below read for the whole call.
        int i = this.index;
        CameraInput cameraInput = this.cameraInput;
        // Index-to-action table: 0→28, 1→29, 2 orange, 3→30, 4→31, 5→33, 6 to 12→34 to 40, 13
        // blue, 14 to 21→42 to 49, 22→51, 23→52, 24 red, 25→53, 26→54, 27 yellow, 28 white,
        // anything else green. No branch sets currentCell to 32, 41 or 50.
        switch (i) {
            case 0: {
                // Throws if cameraInput is null, with the label this$0 in the message. Every
                // branch below starts with the same check before touching the screen.
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                // Throws if colorPopup has not been assigned yet. The screen must therefore create
                // its popup before any popup-toggling listener can receive a click, or the tap
                // ends in an exception rather than being ignored.
                Intrinsics.checkNotNull(popupWindow);
                // A showing popup is closed no matter which cell it is anchored to. With the popup
                // open under cell 29, a tap on cell 28 only dismisses it, and a second tap is
                // needed to open it under 28.
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    // The dismiss path leaves currentCell untouched, so it still holds the last
                    // cell the popup was opened for until another cell opens it.
                    shownPopup.dismiss();
                } else {
                    // Written before the popup is shown, so by the time anything inside the popup
                    // can be touched, currentCell already names cell 28 rather than the previously
                    // opened cell.
                    cameraInput.currentCell = 28;
                    View cellView = cameraInput.cell28;
                    // Throws if cell28 is not bound yet. The anchor read two lines below is the
                    // same field, so this single check also covers the p1_2.c call that receives
                    // it.
                    Intrinsics.checkNotNull(cellView);
                    // The same Animation object from CameraInput is started on whichever cell is
                    // opened, in every popup branch of this listener.
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell28;
                    // The anchor cell and the constant 2 go to p1_2.c, and its result is only used
                    // as the third argument of the next call.
                    int offsetBase = p1_2.c(anchor, 2);
                    // The x offset for showAsDropDown comes from p1_2.A given the popup, the
                    // constant 2 and the value computed just above.
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell28;
                    Intrinsics.checkNotNull(anchorView);
                    // showAsDropDown places the popup under the anchor's bottom-left corner,
                    // shifted by the two offsets. The y offset comes from p1_2.d given the popup,
                    // the negated cell height and 2. For example, a cell 120 pixels tall passes
                    // -120.
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                // Without this break, control would fall through into index 1's branch and toggle
                // the popup a second time, for cell 29.
                break;
            }
            // Same toggle as index 0, but for cell 29. Its dismiss test also closes a popup that
            // index 0 or any other listener opened on the shared colorPopup.
            case 1: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 29;
                    View cellView = cameraInput.cell29;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell29;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell29;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Opens no popup, leaves currentCell alone and ignores whether the popup is showing.
            // The whole effect of this index is whatever CameraInput.pickOrange does.
            case 2: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickOrange();
                break;
            }
            // No single formula gives the cell. Index 0 maps to 28 (plus 28), index 3 to 30 (plus
            // 27) and index 22 to 51 (plus 29). Each case's literal must therefore be kept exactly
            // as listed rather than derived from the index.
            case 3: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    // The number written here, the cell30 field read for the check, the animation
                    // and the anchor must all name the same cell. Changing a case means editing
                    // the literal and all three field reads together.
                    cameraInput.currentCell = 30;
                    View cellView = cameraInput.cell30;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell30;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell30;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 4 maps to cell 31, the last of the plus-27 pair that started at index 3.
            case 4: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 31;
                    View cellView = cameraInput.cell31;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell31;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell31;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // From here through index 12 the cell is the index plus 28. Index 5 gives 33 and index
            // 12 gives 40, so cell 32 itself has no branch in this listener.
            case 5: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    // Cell 33 follows directly after cell 31 from index 4; nothing between them
                    // writes currentCell as 32.
                    cameraInput.currentCell = 33;
                    View cellView = cameraInput.cell33;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell33;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell33;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 6 gives 6 + 28 = 34, keeping the plus-28 run that began at index 5.
            case 6: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 34;
                    View cellView = cameraInput.cell34;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell34;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell34;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 7 gives cell 35; the popup branch here is identical to the others apart from
            // the cell35 field and the literal.
            case 7: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 35;
                    View cellView = cameraInput.cell35;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell35;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell35;
                    Intrinsics.checkNotNull(anchorView);
                    // The single shared popup window is reused for every cell. When it is hidden,
                    // this call shows it again anchored to cell35, wherever it was last shown.
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 8 gives cell 36; like every popup case, a showing popup is only dismissed and
            // the cell is not opened on the same tap.
            case 8: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 36;
                    View cellView = cameraInput.cell36;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell36;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell36;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 9 gives cell 37.
            case 9: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 37;
                    View cellView = cameraInput.cell37;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell37;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell37;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 10 gives cell 38.
            case 10: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 38;
                    View cellView = cameraInput.cell38;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell38;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell38;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 11 gives cell 39.
            case 11: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 39;
                    View cellView = cameraInput.cell39;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell39;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell39;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 12 gives cell 40, the end of the first plus-28 run before the blue pick at
            // index 13.
            case 12: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 40;
                    View cellView = cameraInput.cell40;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell40;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell40;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Calls pickBlue without checking or changing the popup. Index 13 sits where cell 41
            // would fall under the plus-28 rule, so cell 41 gets no branch here.
            case 13: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickBlue();
                break;
            }
            // The plus-28 rule resumes: indexes 14 to 21 give cells 42 to 49, and index 14 gives
            // 42.
            case 14: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 42;
                    View cellView = cameraInput.cell42;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell42;
                    // The offsets are recomputed from the anchor and popup at every open. Nothing
                    // is cached between taps, so the values reflect the views as they are at tap
                    // time.
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell42;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 15 gives cell 43.
            case 15: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 43;
                    View cellView = cameraInput.cell43;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell43;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell43;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 16 gives cell 44.
            case 16: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 44;
                    View cellView = cameraInput.cell44;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell44;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell44;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 17 gives cell 45.
            case 17: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 45;
                    View cellView = cameraInput.cell45;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell45;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell45;
                    // getHeight is read at tap time. A cell that has not been laid out yet reports
                    // 0, so p1_2.d then receives 0 instead of a negative height.
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 18 gives cell 46.
            case 18: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 46;
                    View cellView = cameraInput.cell46;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell46;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell46;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 19 gives cell 47.
            case 19: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 47;
                    View cellView = cameraInput.cell47;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell47;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell47;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 20 gives cell 48.
            case 20: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    // currentCell is one shared field, so opening any cell overwrites the previous
                    // value. Only the most recently opened cell is remembered.
                    cameraInput.currentCell = 48;
                    View cellView = cameraInput.cell48;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell48;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell48;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 21 gives cell 49, the end of the second plus-28 run.
            case 21: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 49;
                    View cellView = cameraInput.cell49;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell49;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell49;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // The offset becomes plus 29 here: index 22 gives 51 and index 23 gives 52. Cell 50
            // therefore has no branch in this listener.
            case 22: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 51;
                    View cellView = cameraInput.cell51;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell51;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell51;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 23 gives cell 52.
            case 23: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 52;
                    View cellView = cameraInput.cell52;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell52;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell52;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Calls pickRed only. The popup state and currentCell are left as they are.
            case 24: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickRed();
                break;
            }
            // Back to plus 28: index 25 gives 53 and index 26 gives 54, the highest cell number
            // any branch here writes.
            case 25: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 53;
                    View cellView = cameraInput.cell53;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell53;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell53;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Index 26 gives cell 54, the last popup-toggling case. Every index after it is a
            // colour pick.
            case 26: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                PopupWindow popupWindow = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow shownPopup = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(shownPopup);
                    shownPopup.dismiss();
                } else {
                    cameraInput.currentCell = 54;
                    View cellView = cameraInput.cell54;
                    Intrinsics.checkNotNull(cellView);
                    cellView.startAnimation(cameraInput.animation);
                    PopupWindow dropDown = cameraInput.colorPopup;
                    Intrinsics.checkNotNull(dropDown);
                    ImageView anchor = cameraInput.cell54;
                    int offsetBase = p1_2.c(anchor, 2);
                    int xOffset = p1_2.A(cameraInput.colorPopup, 2, offsetBase);
                    View anchorView = cameraInput.cell54;
                    Intrinsics.checkNotNull(anchorView);
                    dropDown.showAsDropDown(anchor, xOffset, p1_2.d(cameraInput.colorPopup, -anchorView.getHeight(), 2));
                }
                break;
            }
            // Calls pickYellow only, with no popup or currentCell change.
            case 27: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickYellow();
                break;
            }
            // Calls pickWhite only. This is the last explicit case, so index 28 is the largest
            // index with its own branch.
            case 28: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickWhite();
                break;
            }
            // Catches index 29 and every value outside 0 to 28, negative ones included. No index
            // goes unhandled: any index without its own case calls pickGreen instead of throwing.
            default: {
                Intrinsics.checkNotNullParameter(cameraInput, "this$0");
                cameraInput.pickGreen();
                break;
            }
        }
    }
}
