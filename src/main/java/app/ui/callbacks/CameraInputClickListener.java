/*
 * Routes taps from the camera-input screen to one of three kinds of work on a shared CameraInput,
 * chosen by an integer fixed when the listener is built. Actions 0 to 3 and 21 call a pick method
 * on the CameraInput. Action 10 builds and shows an options menu. Every other value, including any
 * outside 0 to 27, toggles the single shared colour popup for one sticker cell. Opening that popup
 * writes the cell number into currentCell, starts the shared animation on the cell and anchors the
 * popup to it. Listener instances keep no state of their own; all they change lives in the
 * CameraInput fields they read and write.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import com.msydapps.mofang.R;

import com.google.android.gms.internal.play_billing.p1_2;

import cytanex.cubex.ui.CameraInput;

/**
 * One instance is attached per clickable widget. Both fields are final, so a widget's action
 * cannot change after the listener is built.
 */
public final class CameraInputClickListener implements View.OnClickListener {
    /**
     * Screen whose popup, cells, animation, flags and menu anchor every branch reads. Any state a
     * tap changes is written here, not in the listener.
     */
    public final CameraInput input;
    /**
     * Selector for onClick. Values 0–3 and 21 are picks and 10 is the menu. Values 4–9, 11–20 and
     * 22–27 each name one cell, and any other value falls to the default branch, which opens cell
     * 26.
     */
    public final int action;

    /**
     * Nothing is checked here. An unexpected action value is accepted and only shows up later as
     * the default branch in onClick.
     */
    public CameraInputClickListener(CameraInput input, int action) {
        this.action = action;
        this.input = input;
    }

    /**
     * Android calls this on the UI thread for each tap. The View argument is never read; the
     * action field alone decides the branch, and every branch returns at once, so exactly one
     * action runs per click.
     */
    @Override
    public void onClick(View v) {
        // Local alias only; every read and write below goes straight to the shared CameraInput
        // fields.
        CameraInput cameraView = input;
        // Cell actions toggle the colour popup below the tapped cell
        switch (action) {
            // Actions 0 to 3 delegate to CameraInput's pick methods and return without opening,
            // closing or repositioning the popup or touching currentCell in this listener.
            case 0:
                cameraView.pickBlue();
                return;
            case 1:
                cameraView.pickRed();
                return;
            case 2:
                cameraView.pickYellow();
                return;
            case 3:
                cameraView.pickWhite();
                return;
            case 4:
                // Action 4 maps to cell 1. Up to action 7 the cell number is the action minus
                // three, after which the mapping stops being a fixed offset.
                PopupWindow popupWindow = cameraView.colorPopup;
                // If the popup is already up, any cell tap only closes it, even a tap on a
                // different cell. currentCell keeps its previous value, and a second tap is needed
                // to open the popup for the new cell.
                if (popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = cameraView.colorPopup;
                    popupWindow2.dismiss();
                } else {
                    // currentCell is written before the popup is shown, and nothing on the dismiss
                    // path resets it. Whatever runs while the popup is open sees the cell that
                    // opened it.
                    cameraView.currentCell = 1;
                    View view = cameraView.cell1;
                    // The same Animation object held by CameraInput is started on whichever cell
                    // was tapped. Each cell branch reuses that one instance.
                    view.startAnimation(cameraView.animation);
                    PopupWindow popupWindow3 = cameraView.colorPopup;
                    ImageView imageView = cameraView.cell1;
                    PopupWindow popupWindow4 = cameraView.colorPopup;
                    // The horizontal offset is whatever p1_2.A returns for the popup and a value
                    // p1_2.c derives from the cell. The constant 2 arguments are the same in every
                    // cell branch.
                    int h = p1_2.A(popupWindow4, 2, p1_2.c(imageView, 2));
                    View view2 = cameraView.cell1;
                    // The vertical offset is built from minus the cell height: a 120-pixel-tall
                    // cell passes -120 into p1_2.d. Without an offset, showAsDropDown places the
                    // popup's top at the anchor's bottom edge.
                    popupWindow3.showAsDropDown(imageView, h, p1_2.d(cameraView.colorPopup, -view2.getHeight(), 2));
                }
                return;
            case 5:
                PopupWindow popupWindow5 = cameraView.colorPopup;
                if (popupWindow5.isShowing()) {
                    PopupWindow popupWindow6 = cameraView.colorPopup;
                    popupWindow6.dismiss();
                } else {
                    // Action 5 targets cell 2 with the same close-or-record, animate and anchor
                    // sequence as action 4.
                    cameraView.currentCell = 2;
                    View view3 = cameraView.cell2;
                    view3.startAnimation(cameraView.animation);
                    PopupWindow popupWindow7 = cameraView.colorPopup;
                    ImageView imageView2 = cameraView.cell2;
                    PopupWindow popupWindow8 = cameraView.colorPopup;
                    int h2 = p1_2.A(popupWindow8, 2, p1_2.c(imageView2, 2));
                    View view4 = cameraView.cell2;
                    popupWindow7.showAsDropDown(imageView2, h2, p1_2.d(cameraView.colorPopup, -view4.getHeight(), 2));
                }
                return;
            case 6:
                PopupWindow popupWindow9 = cameraView.colorPopup;
                if (popupWindow9.isShowing()) {
                    PopupWindow popupWindow10 = cameraView.colorPopup;
                    popupWindow10.dismiss();
                } else {
                    // Action 6 targets cell 3.
                    cameraView.currentCell = 3;
                    View view5 = cameraView.cell3;
                    view5.startAnimation(cameraView.animation);
                    PopupWindow popupWindow11 = cameraView.colorPopup;
                    ImageView imageView3 = cameraView.cell3;
                    PopupWindow popupWindow12 = cameraView.colorPopup;
                    int h3 = p1_2.A(popupWindow12, 2, p1_2.c(imageView3, 2));
                    View view6 = cameraView.cell3;
                    popupWindow11.showAsDropDown(imageView3, h3, p1_2.d(cameraView.colorPopup, -view6.getHeight(), 2));
                }
                return;
            case 7:
                PopupWindow popupWindow13 = cameraView.colorPopup;
                if (popupWindow13.isShowing()) {
                    PopupWindow popupWindow14 = cameraView.colorPopup;
                    popupWindow14.dismiss();
                } else {
                    // Action 7 targets cell 4.
                    cameraView.currentCell = 4;
                    View view7 = cameraView.cell4;
                    view7.startAnimation(cameraView.animation);
                    PopupWindow popupWindow15 = cameraView.colorPopup;
                    ImageView imageView4 = cameraView.cell4;
                    PopupWindow popupWindow16 = cameraView.colorPopup;
                    int h4 = p1_2.A(popupWindow16, 2, p1_2.c(imageView4, 2));
                    View view8 = cameraView.cell4;
                    popupWindow15.showAsDropDown(imageView4, h4, p1_2.d(cameraView.colorPopup, -view8.getHeight(), 2));
                }
                return;
            case 8:
                PopupWindow popupWindow17 = cameraView.colorPopup;
                if (popupWindow17.isShowing()) {
                    PopupWindow popupWindow18 = cameraView.colorPopup;
                    popupWindow18.dismiss();
                } else {
                    // Action 8 opens cell 6, not cell 5. No action in this listener sets
                    // currentCell to 5, 14 or 23.
                    cameraView.currentCell = 6;
                    View view9 = cameraView.cell6;
                    view9.startAnimation(cameraView.animation);
                    PopupWindow popupWindow19 = cameraView.colorPopup;
                    ImageView imageView5 = cameraView.cell6;
                    PopupWindow popupWindow20 = cameraView.colorPopup;
                    int h5 = p1_2.A(popupWindow20, 2, p1_2.c(imageView5, 2));
                    View view10 = cameraView.cell6;
                    popupWindow19.showAsDropDown(imageView5, h5, p1_2.d(cameraView.colorPopup, -view10.getHeight(), 2));
                }
                return;
            case 9:
                PopupWindow popupWindow21 = cameraView.colorPopup;
                if (popupWindow21.isShowing()) {
                    PopupWindow popupWindow22 = cameraView.colorPopup;
                    popupWindow22.dismiss();
                } else {
                    // Action 9 targets cell 7.
                    cameraView.currentCell = 7;
                    View view11 = cameraView.cell7;
                    view11.startAnimation(cameraView.animation);
                    PopupWindow popupWindow23 = cameraView.colorPopup;
                    ImageView imageView6 = cameraView.cell7;
                    PopupWindow popupWindow24 = cameraView.colorPopup;
                    int h6 = p1_2.A(popupWindow24, 2, p1_2.c(imageView6, 2));
                    View view12 = cameraView.cell7;
                    popupWindow23.showAsDropDown(imageView6, h6, p1_2.d(cameraView.colorPopup, -view12.getHeight(), 2));
                }
                return;
            case 10:
                // A new PopupMenu is built on every tap, anchored to imageView1. Passing
                // cameraView as the first constructor argument requires CameraInput to be a
                // Context.
                PopupMenu popupMenu = new PopupMenu(cameraView, cameraView.imageView1);
                popupMenu.getMenuInflater().inflate(R.menu.cam_menu, popupMenu.getMenu());
                // When either isTo or isFrom is set, the CalibrateLaunch entry is removed from
                // this menu instance before anything else reads the menu.
                if (cameraView.isTo || cameraView.isFrom) {
                    popupMenu.getMenu().removeItem(R.id.CalibrateLaunch);
                }
                // Item clicks are handed to MenuClickListener with selector 0 and the same
                // CameraInput, so menu choices act on the screen that opened the menu.
                popupMenu.setOnMenuItemClickListener(new MenuClickListener(cameraView, 0));
                // The x position is boxed so that null can stand for a missing scanFaceCup. In
                // that case the check below is skipped and no item is disabled.
                Float f = null;
                View faceView = cameraView.scanFaceCup;
                if (faceView != null) {
                    f = faceView.getX();
                }
                // Only an exact 0.0f x position disables an item. getItem counts positions in the
                // menu as it stands after any removal, and the index is 2 under the same isFrom or
                // isTo condition that removed CalibrateLaunch, otherwise 3.
                if (f != null && f.floatValue() == 0.0f) {
                    (!cameraView.isFrom && !cameraView.isTo ? popupMenu.getMenu().getItem(3) : popupMenu.getMenu().getItem(2)).setEnabled(false);
                }
                // show comes last, so the removal, the click listener and the enabled state are
                // all set before the menu appears.
                popupMenu.show();
                return;
            case 11:
                PopupWindow popupWindow25 = cameraView.colorPopup;
                if (popupWindow25.isShowing()) {
                    PopupWindow popupWindow26 = cameraView.colorPopup;
                    popupWindow26.dismiss();
                } else {
                    // Action 11 opens cell 8. Action 10 is the menu, so from here the cell number
                    // trails the action by three.
                    cameraView.currentCell = 8;
                    View view13 = cameraView.cell8;
                    view13.startAnimation(cameraView.animation);
                    PopupWindow popupWindow27 = cameraView.colorPopup;
                    ImageView imageView8 = cameraView.cell8;
                    PopupWindow popupWindow28 = cameraView.colorPopup;
                    int h7 = p1_2.A(popupWindow28, 2, p1_2.c(imageView8, 2));
                    View view14 = cameraView.cell8;
                    popupWindow27.showAsDropDown(imageView8, h7, p1_2.d(cameraView.colorPopup, -view14.getHeight(), 2));
                }
                return;
            case 12:
                PopupWindow popupWindow29 = cameraView.colorPopup;
                if (popupWindow29.isShowing()) {
                    PopupWindow popupWindow30 = cameraView.colorPopup;
                    popupWindow30.dismiss();
                } else {
                    // Action 12 targets cell 9.
                    cameraView.currentCell = 9;
                    View view15 = cameraView.cell9;
                    view15.startAnimation(cameraView.animation);
                    PopupWindow popupWindow31 = cameraView.colorPopup;
                    ImageView imageView9 = cameraView.cell9;
                    PopupWindow popupWindow32 = cameraView.colorPopup;
                    int h8 = p1_2.A(popupWindow32, 2, p1_2.c(imageView9, 2));
                    View view16 = cameraView.cell9;
                    popupWindow31.showAsDropDown(imageView9, h8, p1_2.d(cameraView.colorPopup, -view16.getHeight(), 2));
                }
                return;
            case 13:
                PopupWindow popupWindow33 = cameraView.colorPopup;
                if (popupWindow33.isShowing()) {
                    PopupWindow popupWindow34 = cameraView.colorPopup;
                    popupWindow34.dismiss();
                } else {
                    // Action 13 targets cell 10.
                    cameraView.currentCell = 10;
                    View view17 = cameraView.cell10;
                    view17.startAnimation(cameraView.animation);
                    PopupWindow popupWindow35 = cameraView.colorPopup;
                    ImageView imageView10 = cameraView.cell10;
                    PopupWindow popupWindow36 = cameraView.colorPopup;
                    int h9 = p1_2.A(popupWindow36, 2, p1_2.c(imageView10, 2));
                    View view18 = cameraView.cell10;
                    popupWindow35.showAsDropDown(imageView10, h9, p1_2.d(cameraView.colorPopup, -view18.getHeight(), 2));
                }
                return;
            case 14:
                PopupWindow popupWindow37 = cameraView.colorPopup;
                if (popupWindow37.isShowing()) {
                    PopupWindow popupWindow38 = cameraView.colorPopup;
                    popupWindow38.dismiss();
                } else {
                    // Action 14 targets cell 11.
                    cameraView.currentCell = 11;
                    View view19 = cameraView.cell11;
                    view19.startAnimation(cameraView.animation);
                    PopupWindow popupWindow39 = cameraView.colorPopup;
                    ImageView imageView11 = cameraView.cell11;
                    PopupWindow popupWindow40 = cameraView.colorPopup;
                    int h10 = p1_2.A(popupWindow40, 2, p1_2.c(imageView11, 2));
                    View view20 = cameraView.cell11;
                    popupWindow39.showAsDropDown(imageView11, h10, p1_2.d(cameraView.colorPopup, -view20.getHeight(), 2));
                }
                return;
            case 15:
                PopupWindow popupWindow41 = cameraView.colorPopup;
                if (popupWindow41.isShowing()) {
                    PopupWindow popupWindow42 = cameraView.colorPopup;
                    popupWindow42.dismiss();
                } else {
                    // Action 15 targets cell 12.
                    cameraView.currentCell = 12;
                    View view21 = cameraView.cell12;
                    view21.startAnimation(cameraView.animation);
                    PopupWindow popupWindow43 = cameraView.colorPopup;
                    ImageView imageView12 = cameraView.cell12;
                    PopupWindow popupWindow44 = cameraView.colorPopup;
                    int h11 = p1_2.A(popupWindow44, 2, p1_2.c(imageView12, 2));
                    View view22 = cameraView.cell12;
                    popupWindow43.showAsDropDown(imageView12, h11, p1_2.d(cameraView.colorPopup, -view22.getHeight(), 2));
                }
                return;
            case 16:
                PopupWindow popupWindow45 = cameraView.colorPopup;
                if (popupWindow45.isShowing()) {
                    PopupWindow popupWindow46 = cameraView.colorPopup;
                    popupWindow46.dismiss();
                } else {
                    // Action 16 targets cell 13.
                    cameraView.currentCell = 13;
                    View view23 = cameraView.cell13;
                    view23.startAnimation(cameraView.animation);
                    PopupWindow popupWindow47 = cameraView.colorPopup;
                    ImageView imageView13 = cameraView.cell13;
                    PopupWindow popupWindow48 = cameraView.colorPopup;
                    int h12 = p1_2.A(popupWindow48, 2, p1_2.c(imageView13, 2));
                    View view24 = cameraView.cell13;
                    popupWindow47.showAsDropDown(imageView13, h12, p1_2.d(cameraView.colorPopup, -view24.getHeight(), 2));
                }
                return;
            case 17:
                PopupWindow popupWindow49 = cameraView.colorPopup;
                if (popupWindow49.isShowing()) {
                    PopupWindow popupWindow50 = cameraView.colorPopup;
                    popupWindow50.dismiss();
                } else {
                    // Action 17 opens cell 15, passing over cell 14, so from here the cell number
                    // trails the action by two.
                    cameraView.currentCell = 15;
                    View view25 = cameraView.cell15;
                    view25.startAnimation(cameraView.animation);
                    PopupWindow popupWindow51 = cameraView.colorPopup;
                    ImageView imageView14 = cameraView.cell15;
                    PopupWindow popupWindow52 = cameraView.colorPopup;
                    int h13 = p1_2.A(popupWindow52, 2, p1_2.c(imageView14, 2));
                    View view26 = cameraView.cell15;
                    popupWindow51.showAsDropDown(imageView14, h13, p1_2.d(cameraView.colorPopup, -view26.getHeight(), 2));
                }
                return;
            case 18:
                PopupWindow popupWindow53 = cameraView.colorPopup;
                if (popupWindow53.isShowing()) {
                    PopupWindow popupWindow54 = cameraView.colorPopup;
                    popupWindow54.dismiss();
                } else {
                    // Action 18 targets cell 16.
                    cameraView.currentCell = 16;
                    View view27 = cameraView.cell16;
                    view27.startAnimation(cameraView.animation);
                    PopupWindow popupWindow55 = cameraView.colorPopup;
                    ImageView imageView15 = cameraView.cell16;
                    PopupWindow popupWindow56 = cameraView.colorPopup;
                    int h14 = p1_2.A(popupWindow56, 2, p1_2.c(imageView15, 2));
                    View view28 = cameraView.cell16;
                    popupWindow55.showAsDropDown(imageView15, h14, p1_2.d(cameraView.colorPopup, -view28.getHeight(), 2));
                }
                return;
            case 19:
                PopupWindow popupWindow57 = cameraView.colorPopup;
                if (popupWindow57.isShowing()) {
                    PopupWindow popupWindow58 = cameraView.colorPopup;
                    popupWindow58.dismiss();
                } else {
                    // Action 19 targets cell 17.
                    cameraView.currentCell = 17;
                    View view29 = cameraView.cell17;
                    view29.startAnimation(cameraView.animation);
                    PopupWindow popupWindow59 = cameraView.colorPopup;
                    ImageView imageView16 = cameraView.cell17;
                    PopupWindow popupWindow60 = cameraView.colorPopup;
                    int h15 = p1_2.A(popupWindow60, 2, p1_2.c(imageView16, 2));
                    View view30 = cameraView.cell17;
                    popupWindow59.showAsDropDown(imageView16, h15, p1_2.d(cameraView.colorPopup, -view30.getHeight(), 2));
                }
                return;
            case 20:
                PopupWindow popupWindow61 = cameraView.colorPopup;
                if (popupWindow61.isShowing()) {
                    PopupWindow popupWindow62 = cameraView.colorPopup;
                    popupWindow62.dismiss();
                } else {
                    // Action 20 targets cell 18.
                    cameraView.currentCell = 18;
                    View view31 = cameraView.cell18;
                    view31.startAnimation(cameraView.animation);
                    PopupWindow popupWindow63 = cameraView.colorPopup;
                    ImageView imageView17 = cameraView.cell18;
                    PopupWindow popupWindow64 = cameraView.colorPopup;
                    int h16 = p1_2.A(popupWindow64, 2, p1_2.c(imageView17, 2));
                    View view32 = cameraView.cell18;
                    popupWindow63.showAsDropDown(imageView17, h16, p1_2.d(cameraView.colorPopup, -view32.getHeight(), 2));
                }
                return;
            case 21:
                // Action 21 is a fifth pick placed among the cell actions. Like 0 to 3, it neither
                // opens nor closes the popup here.
                cameraView.pickGreen();
                return;
            case 22:
                PopupWindow popupWindow65 = cameraView.colorPopup;
                if (popupWindow65.isShowing()) {
                    PopupWindow popupWindow66 = cameraView.colorPopup;
                    popupWindow66.dismiss();
                } else {
                    // Action 22 opens cell 19. Action 21 is a pick, so the cell number now trails
                    // the action by three again.
                    cameraView.currentCell = 19;
                    View view33 = cameraView.cell19;
                    view33.startAnimation(cameraView.animation);
                    PopupWindow popupWindow67 = cameraView.colorPopup;
                    ImageView imageView18 = cameraView.cell19;
                    PopupWindow popupWindow68 = cameraView.colorPopup;
                    int h17 = p1_2.A(popupWindow68, 2, p1_2.c(imageView18, 2));
                    View view34 = cameraView.cell19;
                    popupWindow67.showAsDropDown(imageView18, h17, p1_2.d(cameraView.colorPopup, -view34.getHeight(), 2));
                }
                return;
            case 23:
                PopupWindow popupWindow69 = cameraView.colorPopup;
                if (popupWindow69.isShowing()) {
                    PopupWindow popupWindow70 = cameraView.colorPopup;
                    popupWindow70.dismiss();
                } else {
                    // Action 23 targets cell 20.
                    cameraView.currentCell = 20;
                    View view35 = cameraView.cell20;
                    view35.startAnimation(cameraView.animation);
                    PopupWindow popupWindow71 = cameraView.colorPopup;
                    ImageView imageView19 = cameraView.cell20;
                    PopupWindow popupWindow72 = cameraView.colorPopup;
                    int h18 = p1_2.A(popupWindow72, 2, p1_2.c(imageView19, 2));
                    View view36 = cameraView.cell20;
                    popupWindow71.showAsDropDown(imageView19, h18, p1_2.d(cameraView.colorPopup, -view36.getHeight(), 2));
                }
                return;
            case 24:
                PopupWindow popupWindow73 = cameraView.colorPopup;
                if (popupWindow73.isShowing()) {
                    PopupWindow popupWindow74 = cameraView.colorPopup;
                    popupWindow74.dismiss();
                } else {
                    // Action 24 targets cell 21.
                    cameraView.currentCell = 21;
                    View view37 = cameraView.cell21;
                    view37.startAnimation(cameraView.animation);
                    PopupWindow popupWindow75 = cameraView.colorPopup;
                    ImageView imageView20 = cameraView.cell21;
                    PopupWindow popupWindow76 = cameraView.colorPopup;
                    int h19 = p1_2.A(popupWindow76, 2, p1_2.c(imageView20, 2));
                    View view38 = cameraView.cell21;
                    popupWindow75.showAsDropDown(imageView20, h19, p1_2.d(cameraView.colorPopup, -view38.getHeight(), 2));
                }
                return;
            case 25:
                PopupWindow popupWindow77 = cameraView.colorPopup;
                if (popupWindow77.isShowing()) {
                    PopupWindow popupWindow78 = cameraView.colorPopup;
                    popupWindow78.dismiss();
                } else {
                    // Action 25 targets cell 22.
                    cameraView.currentCell = 22;
                    View view39 = cameraView.cell22;
                    view39.startAnimation(cameraView.animation);
                    PopupWindow popupWindow79 = cameraView.colorPopup;
                    ImageView imageView21 = cameraView.cell22;
                    PopupWindow popupWindow80 = cameraView.colorPopup;
                    int h20 = p1_2.A(popupWindow80, 2, p1_2.c(imageView21, 2));
                    View view40 = cameraView.cell22;
                    popupWindow79.showAsDropDown(imageView21, h20, p1_2.d(cameraView.colorPopup, -view40.getHeight(), 2));
                }
                return;
            case 26:
                PopupWindow popupWindow81 = cameraView.colorPopup;
                if (popupWindow81.isShowing()) {
                    PopupWindow popupWindow82 = cameraView.colorPopup;
                    popupWindow82.dismiss();
                } else {
                    // Action 26 opens cell 24, passing over cell 23, so the cell number trails the
                    // action by two again.
                    cameraView.currentCell = 24;
                    View view41 = cameraView.cell24;
                    view41.startAnimation(cameraView.animation);
                    PopupWindow popupWindow83 = cameraView.colorPopup;
                    ImageView imageView22 = cameraView.cell24;
                    PopupWindow popupWindow84 = cameraView.colorPopup;
                    int h21 = p1_2.A(popupWindow84, 2, p1_2.c(imageView22, 2));
                    View view42 = cameraView.cell24;
                    popupWindow83.showAsDropDown(imageView22, h21, p1_2.d(cameraView.colorPopup, -view42.getHeight(), 2));
                }
                return;
            case 27:
                PopupWindow popupWindow85 = cameraView.colorPopup;
                if (popupWindow85.isShowing()) {
                    PopupWindow popupWindow86 = cameraView.colorPopup;
                    popupWindow86.dismiss();
                } else {
                    // Action 27 targets cell 25, the last explicit case.
                    cameraView.currentCell = 25;
                    View view43 = cameraView.cell25;
                    view43.startAnimation(cameraView.animation);
                    PopupWindow popupWindow87 = cameraView.colorPopup;
                    ImageView imageView23 = cameraView.cell25;
                    PopupWindow popupWindow88 = cameraView.colorPopup;
                    int h22 = p1_2.A(popupWindow88, 2, p1_2.c(imageView23, 2));
                    View view44 = cameraView.cell25;
                    popupWindow87.showAsDropDown(imageView23, h22, p1_2.d(cameraView.colorPopup, -view44.getHeight(), 2));
                }
                return;
            default:
                // The default branch catches every other value, including negatives and anything
                // above 27. It always toggles the popup for cell 26, so a mistyped action still
                // opens a cell popup and raises no error.
                PopupWindow popupWindow89 = cameraView.colorPopup;
                if (popupWindow89.isShowing()) {
                    PopupWindow popupWindow90 = cameraView.colorPopup;
                    popupWindow90.dismiss();
                } else {
                    cameraView.currentCell = 26;
                    View view45 = cameraView.cell26;
                    view45.startAnimation(cameraView.animation);
                    PopupWindow popupWindow91 = cameraView.colorPopup;
                    ImageView imageView24 = cameraView.cell26;
                    PopupWindow popupWindow92 = cameraView.colorPopup;
                    int h23 = p1_2.A(popupWindow92, 2, p1_2.c(imageView24, 2));
                    View view46 = cameraView.cell26;
                    popupWindow91.showAsDropDown(imageView24, h23, p1_2.d(cameraView.colorPopup, -view46.getHeight(), 2));
                }
                return;
        }
    }
}
