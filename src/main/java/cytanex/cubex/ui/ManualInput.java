/*
 * Lets the user colour a 54-facelet cube by hand. Each facelet's layout onClick handler reads the
 * picked colour from the public fields selectedColor and tileTintList. It tints that facelet's two
 * views and writes a colour letter into faceState. It then calls showSolveButton, which scans
 * faceState and, once every entry is one of g, o, b, r, y, w, adds one action button to the
 * navigation bar. onCreate must run first: it binds every tile view, applies a custom colour
 * scheme from SharedState.recentList when AppSettings enables it, and may load a preset state. The
 * intent flags "To", "From" and "New" later pick the button label and where onBackPressed goes.
 */
package cytanex.cubex.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import base.BaseActivity;
import compat.ActionBarCompat;

import settings.AppSettings;

import app.views.SubmitClickListener;

import solver.CubeState;

import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.ManualInputAction;
import app.ui.callbacks.LongPressActionListener;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.AnimationFlagListener;
import app.cube.ManualInputTouchListener;
import app.cube.SharedState;

import app.colorutil.ColorUtils;

/**
 * Manual cube colour entry: the user picks a colour and taps facelets to paint them.
 * Once all 54 facelets carry a colour, a confirm button is added to the navigation bar.
 */

public class ManualInput extends BaseActivity {
    /**
     * Grey rgb(192, 192, 192) marks "nothing picked yet". Every facelet handler compares against
     * it and refuses to paint until another colour is stored here. It is the same value as
     * #C0C0C0, the colour charToColor gives for 's'.
     */
    public int selectedColor = Color.rgb(192, 192, 192);

    // 's' marks an unset facelet; the centre facelets are fixed
    public char[] faceState = "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss".toCharArray();

    /**
     * Six colour pickers, bound in onCreate in this order to AnimatedTouchListener instances with
     * ManualInputAction codes 3 to 8. Under a custom scheme their tints come from recentList
     * entries 0 to 5 in the same order.
     */
    public Button selectGreenButton;
    public Button selectOrangeButton;
    public Button selectBlueButton;
    public Button selectRedButton;
    public Button selectYellowButton;
    public Button selectWhiteButton;

    /**
     * Bound in onCreate to an ActionClickListener for taps and a LongPressActionListener for long
     * presses, both built with code 0.
     */
    public ImageView changeViewButton;
    /**
     * Each facelet has two views, faceTileN bound to FA_N and opTileN bound to OP_N, and every
     * handler tints both. Tile N stores its letter at faceState[N - 1], so tile 1 uses index 0 and
     * tile 54 uses index 53.
     */
    public ImageView faceTile1; public ImageView opTile1;
    public ImageView faceTile2; public ImageView opTile2;
    public ImageView faceTile3; public ImageView opTile3;
    public ImageView faceTile4; public ImageView opTile4;
    /**
     * Numbering jumps from 4 to 6 here, and later skips 14, 23, 32, 41 and 50. Those centre
     * facelets have no fields or handlers, and faceState fixes them to g, o, b, r, y and w at
     * indices 4, 13, 22, 31, 40 and 49.
     */
    public ImageView faceTile6; public ImageView opTile6;
    public ImageView faceTile7; public ImageView opTile7;
    public ImageView faceTile8; public ImageView opTile8;
    public ImageView faceTile9; public ImageView opTile9;
    public ImageView faceTile10; public ImageView opTile10;
    public ImageView faceTile11; public ImageView opTile11;
    public ImageView faceTile12; public ImageView opTile12;
    public ImageView faceTile13; public ImageView opTile13;
    public ImageView faceTile15; public ImageView opTile15;
    public ImageView faceTile16; public ImageView opTile16;
    public ImageView faceTile17; public ImageView opTile17;
    public ImageView faceTile18; public ImageView opTile18;
    public ImageView faceTile19; public ImageView opTile19;

    public ImageView faceTile20; public ImageView opTile20;
    public ImageView faceTile21; public ImageView opTile21;
    public ImageView faceTile22; public ImageView opTile22;
    public ImageView faceTile24; public ImageView opTile24;
    public ImageView faceTile25; public ImageView opTile25;
    public ImageView faceTile26; public ImageView opTile26;
    public ImageView faceTile27; public ImageView opTile27;
    public ImageView faceTile28; public ImageView opTile28;
    public ImageView faceTile29; public ImageView opTile29;

    public ImageView faceTile30; public ImageView opTile30;
    public ImageView faceTile31; public ImageView opTile31;
    public ImageView faceTile33; public ImageView opTile33;
    public ImageView faceTile34; public ImageView opTile34;
    public ImageView faceTile35; public ImageView opTile35;
    public ImageView faceTile36; public ImageView opTile36;
    public ImageView faceTile37; public ImageView opTile37;
    public ImageView faceTile38; public ImageView opTile38;
    public ImageView faceTile39; public ImageView opTile39;

    public ImageView faceTile40; public ImageView opTile40;
    public ImageView faceTile42; public ImageView opTile42;
    public ImageView faceTile43; public ImageView opTile43;
    public ImageView faceTile44; public ImageView opTile44;
    public ImageView faceTile45; public ImageView opTile45;
    public ImageView faceTile46; public ImageView opTile46;
    public ImageView faceTile47; public ImageView opTile47;
    public ImageView faceTile48; public ImageView opTile48;
    public ImageView faceTile49; public ImageView opTile49;

    public ImageView faceTile51; public ImageView opTile51;
    public ImageView faceTile52; public ImageView opTile52;
    public ImageView faceTile53; public ImageView opTile53;
    public ImageView faceTile54; public ImageView opTile54;

    public LinearLayout orangeFaceLayout;
    public LinearLayout greenFaceLayout;
    public LinearLayout blueFaceLayout;
    public LinearLayout redFaceLayout;
    public LinearLayout yellowFaceLayout;
    public LinearLayout whiteFaceLayout;

    public View greenSelectionView;
    /**
     * Created by showSolveButton the first time every facelet holds a colour letter; null before
     * that.
     */
    public TextView solveButton;

    /**
     * The tint put on both views of a tapped facelet. The stored letter comes from selectedColor
     * instead, so whatever sets one of these fields must set the other to the matching colour, or
     * the screen and faceState disagree.
     */
    public android.content.res.ColorStateList tileTintList;

    public boolean unusedFlagA = false;
    /**
     * Read in onCreate from the boolean extras "To", "From" and "New", each false when absent.
     * Either of the first two gives the final button the R.string.set label and sends back presses
     * to PatternSolver. "New" alone gives R.string.save and returns to PreDefinedPatterns.
     */
    public boolean fromStateIntent = false;
    public boolean fromFlag = false;
    public boolean unusedFlagB = false;
    public boolean newFlag = false;
    public int touchCountA = 0;
    public int touchCountB = 0;
    public int touchCountC = 0;
    public int touchCountD = 0;
    /**
     * Guards showSolveButton so the button is added to the navigation bar only once, even though
     * every tap calls that method again.
     */
    public boolean solveButtonShown = false;
    // true while the open-cube view is shown
    public boolean viewChanged = false;
    public boolean solvedAlertShown = false;
    // true while the invalid-input dialog is up
    public boolean asyncRunning = false;

    public CubeState cubeState;
    public TextView nextButtonText;
    public TextView previousButtonText;
    public LinearLayout previousButtonLayout;
    public LinearLayout nextButtonLayout;
    public LinearLayout animateHolder;

    public View scanFaceCupView;
    /**
     * Both are attached in onCreate as listeners on the ViewPropertyAnimator of animateHolder and
     * of cubeHolder respectively.
     */
    public AnimationFlagListener nextButtonAnimListener;
    public AnimationFlagListener cubeAnimListener;
    public LinearLayout cubeHolder;
    /**
     * Non-null only when onCreate built it: ColorUtils.counterA above 2 and
     * SharedState.hasSolution false. onBackPressed then calls showInterstitial before leaving.
     */
    public AdManager ratingHelper;

    public static final int serialVersionConstant = 0;

    /**
     * Converts a colour letter to the runtime Colour integer using user-customised recents where enabled.
     */
    public static int charToColor(char c) {
        // With AppSettings.customColorScheme on, letters g, o, b, r, y, w read recentList entries
        // 0 to 5 in that order and parse them with Color.parseColor, which throws
        // IllegalArgumentException for an unparseable string. With it off they map to fixed
        // default colours.
        switch (c) {
            case 'g': return AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(0)) : Color.rgb(0, 170, 0);
            case 'o': return AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(1)) : Color.rgb(255, 102, 0);
            case 'b': return AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(2)) : Color.rgb(0, 97, 255);
            case 'r': return AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(3)) : Color.RED;
            case 'y': return AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(4)) : Color.rgb(238, 221, 0);
            case 'w': return AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(5)) : Color.WHITE;
            case 's': return Color.parseColor("#C0C0C0");
        }
        // Reached for every character outside the switch cases, such as 'x'. Since 0xC0 is 192,
        // this is the same grey as the 's' case.
        return Color.rgb(192, 192, 192);
    }

    /**
     * Maps a Colour integer back to its single-letter representation in the facelet-encoded state string.
     */
    public static char colorToChar(int color) {
        // Matches only the six default colours, by exact ARGB equality. Color.RED returns 'r', but
        // rgb(254, 0, 0) matches nothing and falls through to 'x'.
        if (color == Color.rgb(0, 170, 0)) return 'g';
        if (color == Color.rgb(255, 102, 0)) return 'o';
        if (color == Color.rgb(0, 97, 255)) return 'b';
        if (color == Color.RED) return 'r';
        if (color == Color.rgb(238, 221, 0)) return 'y';
        if (color == Color.WHITE) return 'w';
        // 'x' is not among the letters showSolveButton accepts, so a facelet stored as 'x' keeps
        // the final button hidden.
        return 'x';
    }

    /**
     * Maps a default colour to a {@link android.content.res.ColorStateList} of the matching custom colour; unknown colours give white.
     */
    public static android.content.res.ColorStateList colorToStateList(int color) {
        // Each default colour maps to the recentList entry at the position charToColor uses for
        // its letter; for example, rgb(0, 170, 0) for green reads entry 0. Pure white reads entry
        // 5 in the last branch, after the branch that catches every other unmatched colour.
        int result;
        if (color == Color.rgb(0, 170, 0)) { result = Color.parseColor((String) SharedState.recentList.get(0)); }
        else if (color == Color.rgb(255, 102, 0)) { result = Color.parseColor((String) SharedState.recentList.get(1)); }
        else if (color == Color.rgb(0, 97, 255)) { result = Color.parseColor((String) SharedState.recentList.get(2)); }
        else if (color == Color.RED) { result = Color.parseColor((String) SharedState.recentList.get(3)); }
        else if (color == Color.rgb(238, 221, 0)) { result = Color.parseColor((String) SharedState.recentList.get(4)); }
        else if (color != Color.WHITE) { result = Color.WHITE; }
        else { result = Color.parseColor((String) SharedState.recentList.get(5)); }
        // ColorStateList.valueOf builds a list holding this one colour for every view state.
        return android.content.res.ColorStateList.valueOf(result);
    }

    // Layout onClick handlers: each paints both views of one facelet with the picked colour.
    public void _10OnClick(View v) {
        // If selectedColor is still the initial grey, no colour has been chosen. p1_2.u is called
        // with the pick_first string and the handler returns before touching any view or
        // faceState.
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        // Both animations are loaded from resources again on every tap, so each tap works on new
        // Animation objects.
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile10.startAnimation(zoomOut);
        faceTile10.startAnimation(zoomOut);
        // Both views get the same tileTintList object. Reassigning that field later affects only
        // future taps, not tiles already painted.
        opTile10.setBackgroundTintList(tileTintList);
        faceTile10.setBackgroundTintList(tileTintList);
        opTile10.startAnimation(zoomIn);
        faceTile10.startAnimation(zoomIn);
        // Tile 10 is stored at index 9, the tile number minus one, the first slot of the block
        // around the 'o' centre at index 13. colorToChar returns 'x' for any colour outside the
        // six defaults.
        faceState[9] = colorToChar(selectedColor);
        // Rechecks the whole state after the write, so the button appears on the tap that replaces
        // the last 's'.
        showSolveButton();
    }

    /**
     * Tile 11 writes faceState[10], in the block of tiles 10 to 18 around the fixed 'o' centre at
     * index 13. The guard, animations and tint follow the same steps as tile 10.
     */
    public void _11OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile11.startAnimation(zoomOut);
        faceTile11.startAnimation(zoomOut);
        opTile11.setBackgroundTintList(tileTintList);
        faceTile11.setBackgroundTintList(tileTintList);
        opTile11.startAnimation(zoomIn);
        faceTile11.startAnimation(zoomIn);
        faceState[10] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 12 writes index 11. If selectedColor is still grey, the pick_first message is shown,
     * and neither view nor the state changes.
     */
    public void _12OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile12.startAnimation(zoomOut);
        faceTile12.startAnimation(zoomOut);
        opTile12.setBackgroundTintList(tileTintList);
        faceTile12.setBackgroundTintList(tileTintList);
        opTile12.startAnimation(zoomIn);
        faceTile12.startAnimation(zoomIn);
        faceState[11] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 13 writes index 12. That is the slot just before the orange centre at index 13, which
     * has no handler because faceState fixes it to 'o'.
     */
    public void _13OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile13.startAnimation(zoomOut);
        faceTile13.startAnimation(zoomOut);
        opTile13.setBackgroundTintList(tileTintList);
        faceTile13.setBackgroundTintList(tileTintList);
        opTile13.startAnimation(zoomIn);
        faceTile13.startAnimation(zoomIn);
        faceState[12] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 15 writes index 14, the first slot after the orange centre. The handler numbering jumps
     * from 13 to 15 because tile 14 is that centre.
     */
    public void _15OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile15.startAnimation(zoomOut);
        faceTile15.startAnimation(zoomOut);
        opTile15.setBackgroundTintList(tileTintList);
        faceTile15.setBackgroundTintList(tileTintList);
        opTile15.startAnimation(zoomIn);
        faceTile15.startAnimation(zoomIn);
        faceState[14] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 16 writes index 15. Like every handler here, the layout's onClick looks it up by name
     * at run time, so it must stay public, return void and take a single View.
     */
    public void _16OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile16.startAnimation(zoomOut);
        faceTile16.startAnimation(zoomOut);
        opTile16.setBackgroundTintList(tileTintList);
        faceTile16.setBackgroundTintList(tileTintList);
        opTile16.startAnimation(zoomIn);
        faceTile16.startAnimation(zoomIn);
        faceState[15] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 17 writes index 16. The clicked view v is not read; the fields opTile17 and faceTile17
     * decide which pair is tinted.
     */
    public void _17OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile17.startAnimation(zoomOut);
        faceTile17.startAnimation(zoomOut);
        opTile17.setBackgroundTintList(tileTintList);
        faceTile17.setBackgroundTintList(tileTintList);
        opTile17.startAnimation(zoomIn);
        faceTile17.startAnimation(zoomIn);
        faceState[16] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 18 writes index 17, the last slot of the orange block. Index 18 starts the block around
     * the 'b' centre.
     */
    public void _18OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile18.startAnimation(zoomOut);
        faceTile18.startAnimation(zoomOut);
        opTile18.setBackgroundTintList(tileTintList);
        faceTile18.setBackgroundTintList(tileTintList);
        opTile18.startAnimation(zoomIn);
        faceTile18.startAnimation(zoomIn);
        faceState[17] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 19 writes index 18, the first slot of the block around the 'b' centre at index 22.
     * OP_19 is also the view onCreate posts code 1 to.
     */
    public void _19OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile19.startAnimation(zoomOut);
        faceTile19.startAnimation(zoomOut);
        opTile19.setBackgroundTintList(tileTintList);
        faceTile19.setBackgroundTintList(tileTintList);
        opTile19.startAnimation(zoomIn);
        faceTile19.startAnimation(zoomIn);
        faceState[18] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 1 writes index 0, the first entry of the whole state. It is in the block around the 'g'
     * centre at index 4, the only tile whose index equals zero.
     */
    public void _1OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile1.startAnimation(zoomOut);
        faceTile1.startAnimation(zoomOut);
        opTile1.setBackgroundTintList(tileTintList);
        faceTile1.setBackgroundTintList(tileTintList);
        opTile1.startAnimation(zoomIn);
        faceTile1.startAnimation(zoomIn);
        faceState[0] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 20 writes index 19. A second tap with another colour overwrites both the letter and the
     * tint. Handlers write only colorToChar results, so a tap never sets a facelet back to 's'.
     */
    public void _20OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile20.startAnimation(zoomOut);
        faceTile20.startAnimation(zoomOut);
        opTile20.setBackgroundTintList(tileTintList);
        faceTile20.setBackgroundTintList(tileTintList);
        opTile20.startAnimation(zoomIn);
        faceTile20.startAnimation(zoomIn);
        faceState[19] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 21 writes index 20. showSolveButton runs after the write, so the button can appear on
     * the very tap that fills this slot.
     */
    public void _21OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile21.startAnimation(zoomOut);
        faceTile21.startAnimation(zoomOut);
        opTile21.setBackgroundTintList(tileTintList);
        faceTile21.setBackgroundTintList(tileTintList);
        opTile21.startAnimation(zoomIn);
        faceTile21.startAnimation(zoomIn);
        faceState[20] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 22 writes index 21, just before the blue centre at index 22, which stays 'b'.
     */
    public void _22OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile22.startAnimation(zoomOut);
        faceTile22.startAnimation(zoomOut);
        opTile22.setBackgroundTintList(tileTintList);
        faceTile22.setBackgroundTintList(tileTintList);
        opTile22.startAnimation(zoomIn);
        faceTile22.startAnimation(zoomIn);
        faceState[21] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 24 writes index 23, just after the blue centre. Tile 23 is that centre and has no
     * fields or handler here.
     */
    public void _24OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile24.startAnimation(zoomOut);
        faceTile24.startAnimation(zoomOut);
        opTile24.setBackgroundTintList(tileTintList);
        faceTile24.setBackgroundTintList(tileTintList);
        opTile24.startAnimation(zoomIn);
        faceTile24.startAnimation(zoomIn);
        faceState[23] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 25 writes index 24. As a check of the rule every handler follows, 25 - 1 = 24.
     */
    public void _25OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile25.startAnimation(zoomOut);
        faceTile25.startAnimation(zoomOut);
        opTile25.setBackgroundTintList(tileTintList);
        faceTile25.setBackgroundTintList(tileTintList);
        opTile25.startAnimation(zoomIn);
        faceTile25.startAnimation(zoomIn);
        faceState[24] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 26 writes index 25. Both views receive the same tileTintList, so tile 26 matches in
     * both renderings.
     */
    public void _26OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile26.startAnimation(zoomOut);
        faceTile26.startAnimation(zoomOut);
        opTile26.setBackgroundTintList(tileTintList);
        faceTile26.setBackgroundTintList(tileTintList);
        opTile26.startAnimation(zoomIn);
        faceTile26.startAnimation(zoomIn);
        faceState[25] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 27 writes index 26, the last slot of the blue block.
     */
    public void _27OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile27.startAnimation(zoomOut);
        faceTile27.startAnimation(zoomOut);
        opTile27.setBackgroundTintList(tileTintList);
        faceTile27.setBackgroundTintList(tileTintList);
        opTile27.startAnimation(zoomIn);
        faceTile27.startAnimation(zoomIn);
        faceState[26] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 28 writes index 27, the first slot of the block around the 'r' centre at index 31.
     */
    public void _28OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile28.startAnimation(zoomOut);
        faceTile28.startAnimation(zoomOut);
        opTile28.setBackgroundTintList(tileTintList);
        faceTile28.setBackgroundTintList(tileTintList);
        opTile28.startAnimation(zoomIn);
        faceTile28.startAnimation(zoomIn);
        faceState[27] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 29 writes index 28. The grey guard compares whole ints, so only exactly rgb(192, 192,
     * 192) counts as unpicked; rgb(192, 192, 193) would be painted.
     */
    public void _29OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile29.startAnimation(zoomOut);
        faceTile29.startAnimation(zoomOut);
        opTile29.setBackgroundTintList(tileTintList);
        faceTile29.setBackgroundTintList(tileTintList);
        opTile29.startAnimation(zoomIn);
        faceTile29.startAnimation(zoomIn);
        faceState[28] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 2 writes index 1, in the green block around index 4.
     */
    public void _2OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile2.startAnimation(zoomOut);
        faceTile2.startAnimation(zoomOut);
        opTile2.setBackgroundTintList(tileTintList);
        faceTile2.setBackgroundTintList(tileTintList);
        opTile2.startAnimation(zoomIn);
        faceTile2.startAnimation(zoomIn);
        faceState[1] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 30 writes index 29. The letter comes from colorToChar(selectedColor) alone, independent
     * of the tint applied just before.
     */
    public void _30OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile30.startAnimation(zoomOut);
        faceTile30.startAnimation(zoomOut);
        opTile30.setBackgroundTintList(tileTintList);
        faceTile30.setBackgroundTintList(tileTintList);
        opTile30.startAnimation(zoomIn);
        faceTile30.startAnimation(zoomIn);
        faceState[29] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 31 writes index 30, just before the red centre at index 31.
     */
    public void _31OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile31.startAnimation(zoomOut);
        faceTile31.startAnimation(zoomOut);
        opTile31.setBackgroundTintList(tileTintList);
        faceTile31.setBackgroundTintList(tileTintList);
        opTile31.startAnimation(zoomIn);
        faceTile31.startAnimation(zoomIn);
        faceState[30] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 33 writes index 32, just after the red centre. Tile 32 is that centre and has no
     * handler here.
     */
    public void _33OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile33.startAnimation(zoomOut);
        faceTile33.startAnimation(zoomOut);
        opTile33.setBackgroundTintList(tileTintList);
        faceTile33.setBackgroundTintList(tileTintList);
        opTile33.startAnimation(zoomIn);
        faceTile33.startAnimation(zoomIn);
        faceState[32] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 34 writes index 33. The same zoomOut instance is started on both views, then the same
     * zoomIn instance, after the tint is set.
     */
    public void _34OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile34.startAnimation(zoomOut);
        faceTile34.startAnimation(zoomOut);
        opTile34.setBackgroundTintList(tileTintList);
        faceTile34.setBackgroundTintList(tileTintList);
        opTile34.startAnimation(zoomIn);
        faceTile34.startAnimation(zoomIn);
        faceState[33] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 35 writes index 34, in the red block between indices 27 and 35.
     */
    public void _35OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile35.startAnimation(zoomOut);
        faceTile35.startAnimation(zoomOut);
        opTile35.setBackgroundTintList(tileTintList);
        faceTile35.setBackgroundTintList(tileTintList);
        opTile35.startAnimation(zoomIn);
        faceTile35.startAnimation(zoomIn);
        faceState[34] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 36 writes index 35, the last slot of the red block.
     */
    public void _36OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile36.startAnimation(zoomOut);
        faceTile36.startAnimation(zoomOut);
        opTile36.setBackgroundTintList(tileTintList);
        faceTile36.setBackgroundTintList(tileTintList);
        opTile36.startAnimation(zoomIn);
        faceTile36.startAnimation(zoomIn);
        faceState[35] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 37 writes index 36, the first slot of the block around the 'y' centre at index 40.
     */
    public void _37OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile37.startAnimation(zoomOut);
        faceTile37.startAnimation(zoomOut);
        opTile37.setBackgroundTintList(tileTintList);
        faceTile37.setBackgroundTintList(tileTintList);
        opTile37.startAnimation(zoomIn);
        faceTile37.startAnimation(zoomIn);
        faceState[36] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 38 writes index 37. Painting needs only a non-grey selectedColor; no check here
     * compares the letter with neighbouring facelets.
     */
    public void _38OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile38.startAnimation(zoomOut);
        faceTile38.startAnimation(zoomOut);
        opTile38.setBackgroundTintList(tileTintList);
        faceTile38.setBackgroundTintList(tileTintList);
        opTile38.startAnimation(zoomIn);
        faceTile38.startAnimation(zoomIn);
        faceState[37] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 39 writes index 38, in the yellow block.
     */
    public void _39OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile39.startAnimation(zoomOut);
        faceTile39.startAnimation(zoomOut);
        opTile39.setBackgroundTintList(tileTintList);
        faceTile39.setBackgroundTintList(tileTintList);
        opTile39.startAnimation(zoomIn);
        faceTile39.startAnimation(zoomIn);
        faceState[38] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 3 writes index 2, in the green block, two slots before the green centre at index 4.
     */
    public void _3OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile3.startAnimation(zoomOut);
        faceTile3.startAnimation(zoomOut);
        opTile3.setBackgroundTintList(tileTintList);
        faceTile3.setBackgroundTintList(tileTintList);
        opTile3.startAnimation(zoomIn);
        faceTile3.startAnimation(zoomIn);
        faceState[2] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 40 writes index 39, just before the yellow centre at index 40.
     */
    public void _40OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile40.startAnimation(zoomOut);
        faceTile40.startAnimation(zoomOut);
        opTile40.setBackgroundTintList(tileTintList);
        faceTile40.setBackgroundTintList(tileTintList);
        opTile40.startAnimation(zoomIn);
        faceTile40.startAnimation(zoomIn);
        faceState[39] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 42 writes index 41, just after the yellow centre. Tile 41 is the centre and has no
     * handler here.
     */
    public void _42OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile42.startAnimation(zoomOut);
        faceTile42.startAnimation(zoomOut);
        opTile42.setBackgroundTintList(tileTintList);
        faceTile42.setBackgroundTintList(tileTintList);
        opTile42.startAnimation(zoomIn);
        faceTile42.startAnimation(zoomIn);
        faceState[41] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 43 writes index 42. The message call on an unpicked colour passes this activity twice
     * plus 0; the handler returns right after it.
     */
    public void _43OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile43.startAnimation(zoomOut);
        faceTile43.startAnimation(zoomOut);
        opTile43.setBackgroundTintList(tileTintList);
        faceTile43.setBackgroundTintList(tileTintList);
        opTile43.startAnimation(zoomIn);
        faceTile43.startAnimation(zoomIn);
        faceState[42] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 44 writes index 43, in the yellow block.
     */
    public void _44OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile44.startAnimation(zoomOut);
        faceTile44.startAnimation(zoomOut);
        opTile44.setBackgroundTintList(tileTintList);
        faceTile44.setBackgroundTintList(tileTintList);
        opTile44.startAnimation(zoomIn);
        faceTile44.startAnimation(zoomIn);
        faceState[43] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 45 writes index 44, the last slot of the yellow block.
     */
    public void _45OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile45.startAnimation(zoomOut);
        faceTile45.startAnimation(zoomOut);
        opTile45.setBackgroundTintList(tileTintList);
        faceTile45.setBackgroundTintList(tileTintList);
        opTile45.startAnimation(zoomIn);
        faceTile45.startAnimation(zoomIn);
        faceState[44] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 46 writes index 45, the first slot of the block around the 'w' centre at index 49.
     */
    public void _46OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile46.startAnimation(zoomOut);
        faceTile46.startAnimation(zoomOut);
        opTile46.setBackgroundTintList(tileTintList);
        faceTile46.setBackgroundTintList(tileTintList);
        opTile46.startAnimation(zoomIn);
        faceTile46.startAnimation(zoomIn);
        faceState[45] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 47 writes index 46. Both tile views are read without null checks, so onCreate must have
     * bound them before any tap arrives.
     */
    public void _47OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile47.startAnimation(zoomOut);
        faceTile47.startAnimation(zoomOut);
        opTile47.setBackgroundTintList(tileTintList);
        faceTile47.setBackgroundTintList(tileTintList);
        opTile47.startAnimation(zoomIn);
        faceTile47.startAnimation(zoomIn);
        faceState[46] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 48 writes index 47, in the white block.
     */
    public void _48OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile48.startAnimation(zoomOut);
        faceTile48.startAnimation(zoomOut);
        opTile48.setBackgroundTintList(tileTintList);
        faceTile48.setBackgroundTintList(tileTintList);
        opTile48.startAnimation(zoomIn);
        faceTile48.startAnimation(zoomIn);
        faceState[47] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 49 writes index 48, just before the white centre at index 49.
     */
    public void _49OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile49.startAnimation(zoomOut);
        faceTile49.startAnimation(zoomOut);
        opTile49.setBackgroundTintList(tileTintList);
        faceTile49.setBackgroundTintList(tileTintList);
        opTile49.startAnimation(zoomIn);
        faceTile49.startAnimation(zoomIn);
        faceState[48] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 4 writes index 3, just before the green centre at index 4.
     */
    public void _4OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile4.startAnimation(zoomOut);
        faceTile4.startAnimation(zoomOut);
        opTile4.setBackgroundTintList(tileTintList);
        faceTile4.setBackgroundTintList(tileTintList);
        opTile4.startAnimation(zoomIn);
        faceTile4.startAnimation(zoomIn);
        faceState[3] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 51 writes index 50, just after the white centre. Tile 50 is the centre and has no
     * handler here.
     */
    public void _51OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile51.startAnimation(zoomOut);
        faceTile51.startAnimation(zoomOut);
        opTile51.setBackgroundTintList(tileTintList);
        faceTile51.setBackgroundTintList(tileTintList);
        opTile51.startAnimation(zoomIn);
        faceTile51.startAnimation(zoomIn);
        faceState[50] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 52 writes index 51, in the white block.
     */
    public void _52OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile52.startAnimation(zoomOut);
        faceTile52.startAnimation(zoomOut);
        opTile52.setBackgroundTintList(tileTintList);
        faceTile52.setBackgroundTintList(tileTintList);
        opTile52.startAnimation(zoomIn);
        faceTile52.startAnimation(zoomIn);
        faceState[51] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 53 writes index 52, the second-to-last entry of the state.
     */
    public void _53OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile53.startAnimation(zoomOut);
        faceTile53.startAnimation(zoomOut);
        opTile53.setBackgroundTintList(tileTintList);
        faceTile53.setBackgroundTintList(tileTintList);
        opTile53.startAnimation(zoomIn);
        faceTile53.startAnimation(zoomIn);
        faceState[52] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 54 writes index 53, the last valid index of the 54-letter state.
     */
    public void _54OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile54.startAnimation(zoomOut);
        faceTile54.startAnimation(zoomOut);
        opTile54.setBackgroundTintList(tileTintList);
        faceTile54.setBackgroundTintList(tileTintList);
        opTile54.startAnimation(zoomIn);
        faceTile54.startAnimation(zoomIn);
        faceState[53] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 6 writes index 5, just after the green centre. Tile 5 is that centre and has no handler
     * here.
     */
    public void _6OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile6.startAnimation(zoomOut);
        faceTile6.startAnimation(zoomOut);
        opTile6.setBackgroundTintList(tileTintList);
        faceTile6.setBackgroundTintList(tileTintList);
        opTile6.startAnimation(zoomIn);
        faceTile6.startAnimation(zoomIn);
        faceState[5] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 7 writes index 6, in the green block.
     */
    public void _7OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile7.startAnimation(zoomOut);
        faceTile7.startAnimation(zoomOut);
        opTile7.setBackgroundTintList(tileTintList);
        faceTile7.setBackgroundTintList(tileTintList);
        opTile7.startAnimation(zoomIn);
        faceTile7.startAnimation(zoomIn);
        faceState[6] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 8 writes index 7, in the green block.
     */
    public void _8OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile8.startAnimation(zoomOut);
        faceTile8.startAnimation(zoomOut);
        opTile8.setBackgroundTintList(tileTintList);
        faceTile8.setBackgroundTintList(tileTintList);
        opTile8.startAnimation(zoomIn);
        faceTile8.startAnimation(zoomIn);
        faceState[7] = colorToChar(selectedColor);
        showSolveButton();
    }

    /**
     * Tile 9 writes index 8, the last slot of the green block. Index 9 starts the orange block.
     */
    public void _9OnClick(View v) {
        if (selectedColor == Color.rgb(192, 192, 192)) {
            p1_2.u(this, R.string.pick_first, ManualInput.this, 0);
            return;
        }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        opTile9.startAnimation(zoomOut);
        faceTile9.startAnimation(zoomOut);
        opTile9.setBackgroundTintList(tileTintList);
        faceTile9.setBackgroundTintList(tileTintList);
        opTile9.startAnimation(zoomIn);
        faceTile9.startAnimation(zoomIn);
        faceState[8] = colorToChar(selectedColor);
        showSolveButton();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_input);

        // getSupportActionBar may return null, so the action bar is hidden only when one exists.
        ActionBarCompat supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // The screen is locked to portrait. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the
        // status bar colour applied on the next line to take effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#101010"));
        // Absent extras default to false. A plain launch therefore leaves all three flags off,
        // which leads to the solve label and the default back handling.
        fromStateIntent = getIntent().getBooleanExtra("To", false);
        fromFlag = getIntent().getBooleanExtra("From", false);
        newFlag = getIntent().getBooleanExtra("New", false);
        greenSelectionView = findViewById(R.id.GreenS);
        animateHolder = findViewById(R.id.HolderToAnimate);
        changeViewButton = (ImageView) findViewById(R.id.ChangeView);
        changeViewButton.setOnClickListener(new ActionClickListener(this, 0));
        changeViewButton.setOnLongClickListener(new LongPressActionListener(this, 0));
        cubeHolder = (LinearLayout) findViewById(R.id.CubeHolder);
        // Mutates the existing layout params to six screen widths; for example, a 1080-pixel-wide
        // display gives 6480 px. No setLayoutParams call is needed because the first layout pass
        // has not run yet during onCreate.
        cubeHolder.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels * 6;
        selectGreenButton = (Button) findViewById(R.id.SelectGreen);
        selectOrangeButton = (Button) findViewById(R.id.SelectOrange);
        selectBlueButton = (Button) findViewById(R.id.SelectBlue);
        selectRedButton = (Button) findViewById(R.id.SelectRed);
        selectYellowButton = (Button) findViewById(R.id.SelectYellow);
        selectWhiteButton = (Button) findViewById(R.id.SelectWhite);
        greenFaceLayout = (LinearLayout) findViewById(R.id.GreenFace);
        orangeFaceLayout = (LinearLayout) findViewById(R.id.OrangeFace);
        blueFaceLayout = (LinearLayout) findViewById(R.id.BlueFace);
        redFaceLayout = (LinearLayout) findViewById(R.id.RedFace);
        yellowFaceLayout = (LinearLayout) findViewById(R.id.YellowFace);
        whiteFaceLayout = (LinearLayout) findViewById(R.id.WhiteFace);
        // Codes 3 to 8 go to green, orange, blue, red, yellow and white in that order, matching
        // the recentList positions used for these buttons' tints.
        selectGreenButton.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 3), 1));
        selectOrangeButton.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 4), 1));
        selectBlueButton.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 5), 1));
        selectRedButton.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 6), 1));
        selectYellowButton.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 7), 1));
        selectWhiteButton.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 8), 1));
        nextButtonLayout = (LinearLayout) findViewById(R.id.NextButton);
        previousButtonLayout = (LinearLayout) findViewById(R.id.PreviousButton);
        scanFaceCupView = findViewById(R.id.mScanFaceCup);
        // Loaded from assets once and shared by the title, next and previous labels.
        // showSolveButton loads the same asset again for its own label.
        Typeface sansationBold = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Bold.ttf");
        ((ImageView) findViewById(R.id.backButton)).setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 9), 2));
        TextView titleText = (TextView) findViewById(R.id.textView1);
        titleText.setTypeface(sansationBold, Typeface.BOLD);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        nextButtonText = (TextView) findViewById(R.id.NextButtonTV);
        nextButtonText.setTypeface(sansationBold, Typeface.BOLD);
        nextButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        previousButtonText = (TextView) findViewById(R.id.PreviousButtonTV);
        previousButtonText.setTypeface(sansationBold, Typeface.BOLD);
        previousButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Next uses code 10 and previous uses code 0, both with 2 as the third argument, like the
        // back button's code 9.
        nextButtonLayout.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 10), 2));
        previousButtonLayout.setOnTouchListener(new AnimatedTouchListener(this, new ManualInputAction(this, 0), 2));
        // Every tile field must be bound here before any handler, setRippleColor or
        // applyPresetState runs, since all of them use the fields without null checks.
        opTile1 = (ImageView) findViewById(R.id.OP_1);
        opTile2 = (ImageView) findViewById(R.id.OP_2);
        opTile3 = (ImageView) findViewById(R.id.OP_3);
        opTile4 = (ImageView) findViewById(R.id.OP_4);
        opTile6 = (ImageView) findViewById(R.id.OP_6);
        opTile7 = (ImageView) findViewById(R.id.OP_7);
        opTile8 = (ImageView) findViewById(R.id.OP_8);
        opTile9 = (ImageView) findViewById(R.id.OP_9);
        opTile10 = (ImageView) findViewById(R.id.OP_10);
        opTile11 = (ImageView) findViewById(R.id.OP_11);
        opTile12 = (ImageView) findViewById(R.id.OP_12);
        opTile13 = (ImageView) findViewById(R.id.OP_13);
        opTile15 = (ImageView) findViewById(R.id.OP_15);
        opTile16 = (ImageView) findViewById(R.id.OP_16);
        opTile17 = (ImageView) findViewById(R.id.OP_17);
        opTile18 = (ImageView) findViewById(R.id.OP_18);
        opTile19 = (ImageView) findViewById(R.id.OP_19);
        opTile20 = (ImageView) findViewById(R.id.OP_20);
        opTile21 = (ImageView) findViewById(R.id.OP_21);
        opTile22 = (ImageView) findViewById(R.id.OP_22);
        opTile24 = (ImageView) findViewById(R.id.OP_24);
        opTile25 = (ImageView) findViewById(R.id.OP_25);
        opTile26 = (ImageView) findViewById(R.id.OP_26);
        opTile27 = (ImageView) findViewById(R.id.OP_27);
        opTile28 = (ImageView) findViewById(R.id.OP_28);
        opTile29 = (ImageView) findViewById(R.id.OP_29);
        opTile30 = (ImageView) findViewById(R.id.OP_30);
        opTile31 = (ImageView) findViewById(R.id.OP_31);
        opTile33 = (ImageView) findViewById(R.id.OP_33);
        opTile34 = (ImageView) findViewById(R.id.OP_34);
        opTile35 = (ImageView) findViewById(R.id.OP_35);
        opTile36 = (ImageView) findViewById(R.id.OP_36);
        opTile37 = (ImageView) findViewById(R.id.OP_37);
        opTile38 = (ImageView) findViewById(R.id.OP_38);
        opTile39 = (ImageView) findViewById(R.id.OP_39);
        opTile40 = (ImageView) findViewById(R.id.OP_40);
        opTile42 = (ImageView) findViewById(R.id.OP_42);
        opTile43 = (ImageView) findViewById(R.id.OP_43);
        opTile44 = (ImageView) findViewById(R.id.OP_44);
        opTile45 = (ImageView) findViewById(R.id.OP_45);
        opTile46 = (ImageView) findViewById(R.id.OP_46);
        opTile47 = (ImageView) findViewById(R.id.OP_47);
        opTile48 = (ImageView) findViewById(R.id.OP_48);
        opTile49 = (ImageView) findViewById(R.id.OP_49);
        opTile51 = (ImageView) findViewById(R.id.OP_51);
        opTile52 = (ImageView) findViewById(R.id.OP_52);
        opTile53 = (ImageView) findViewById(R.id.OP_53);
        opTile54 = (ImageView) findViewById(R.id.OP_54);
        faceTile1 = (ImageView) findViewById(R.id.FA_1);
        faceTile2 = (ImageView) findViewById(R.id.FA_2);
        faceTile3 = (ImageView) findViewById(R.id.FA_3);
        faceTile4 = (ImageView) findViewById(R.id.FA_4);
        faceTile6 = (ImageView) findViewById(R.id.FA_6);
        faceTile7 = (ImageView) findViewById(R.id.FA_7);
        faceTile8 = (ImageView) findViewById(R.id.FA_8);
        faceTile9 = (ImageView) findViewById(R.id.FA_9);
        faceTile10 = (ImageView) findViewById(R.id.FA_10);
        faceTile11 = (ImageView) findViewById(R.id.FA_11);
        faceTile12 = (ImageView) findViewById(R.id.FA_12);
        faceTile13 = (ImageView) findViewById(R.id.FA_13);
        faceTile15 = (ImageView) findViewById(R.id.FA_15);
        faceTile16 = (ImageView) findViewById(R.id.FA_16);
        faceTile17 = (ImageView) findViewById(R.id.FA_17);
        faceTile18 = (ImageView) findViewById(R.id.FA_18);
        faceTile19 = (ImageView) findViewById(R.id.FA_19);
        faceTile20 = (ImageView) findViewById(R.id.FA_20);
        faceTile21 = (ImageView) findViewById(R.id.FA_21);
        faceTile22 = (ImageView) findViewById(R.id.FA_22);
        faceTile24 = (ImageView) findViewById(R.id.FA_24);
        faceTile25 = (ImageView) findViewById(R.id.FA_25);
        faceTile26 = (ImageView) findViewById(R.id.FA_26);
        faceTile27 = (ImageView) findViewById(R.id.FA_27);
        faceTile28 = (ImageView) findViewById(R.id.FA_28);
        faceTile29 = (ImageView) findViewById(R.id.FA_29);
        faceTile30 = (ImageView) findViewById(R.id.FA_30);
        faceTile31 = (ImageView) findViewById(R.id.FA_31);
        faceTile33 = (ImageView) findViewById(R.id.FA_33);
        faceTile34 = (ImageView) findViewById(R.id.FA_34);
        faceTile35 = (ImageView) findViewById(R.id.FA_35);
        faceTile36 = (ImageView) findViewById(R.id.FA_36);
        faceTile37 = (ImageView) findViewById(R.id.FA_37);
        faceTile38 = (ImageView) findViewById(R.id.FA_38);
        faceTile39 = (ImageView) findViewById(R.id.FA_39);
        faceTile40 = (ImageView) findViewById(R.id.FA_40);
        faceTile42 = (ImageView) findViewById(R.id.FA_42);
        faceTile43 = (ImageView) findViewById(R.id.FA_43);
        faceTile44 = (ImageView) findViewById(R.id.FA_44);
        faceTile45 = (ImageView) findViewById(R.id.FA_45);
        faceTile46 = (ImageView) findViewById(R.id.FA_46);
        faceTile47 = (ImageView) findViewById(R.id.FA_47);
        faceTile48 = (ImageView) findViewById(R.id.FA_48);
        faceTile49 = (ImageView) findViewById(R.id.FA_49);
        faceTile51 = (ImageView) findViewById(R.id.FA_51);
        faceTile52 = (ImageView) findViewById(R.id.FA_52);
        faceTile53 = (ImageView) findViewById(R.id.FA_53);
        faceTile54 = (ImageView) findViewById(R.id.FA_54);
        // With the custom scheme on, the pickers and the twelve centre views (OP_ and FA_ 5, 14,
        // 23, 32, 41, 50) take recentList entries 0 to 5 in green, orange, blue, red, yellow,
        // white order. Each entry is parsed again at every use.
        if (AppSettings.customColorScheme) {
            selectGreenButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(0))));
            selectOrangeButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(1))));
            selectBlueButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(2))));
            selectRedButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(3))));
            selectYellowButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(4))));
            selectWhiteButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(5))));
            findViewById(R.id.OP_5).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(0))));
            findViewById(R.id.OP_14).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(1))));
            findViewById(R.id.OP_23).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(2))));
            findViewById(R.id.OP_32).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(3))));
            findViewById(R.id.OP_41).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(4))));
            findViewById(R.id.OP_50).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(5))));
            findViewById(R.id.FA_5).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(0))));
            findViewById(R.id.FA_14).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(1))));
            findViewById(R.id.FA_23).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(2))));
            findViewById(R.id.FA_32).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(3))));
            findViewById(R.id.FA_41).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(4))));
            findViewById(R.id.FA_50).setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.parseColor((String) SharedState.recentList.get(5))));
            // p1_2.f is chained 23 times. Each call takes a recentList entry, the view returned by
            // the previous call, this activity and the next face id. The view returned by the last
            // call then gets entry 1 as its background colour.
            View gTop = findViewById(R.id.gTopFace);
            View gLeft = p1_2.f((String) SharedState.recentList.get(4), gTop, ManualInput.this, R.id.gLeftFace);
            View gRight = p1_2.f((String) SharedState.recentList.get(3), gLeft, ManualInput.this, R.id.gRightFace);
            View gBottomFace = p1_2.f((String) SharedState.recentList.get(1), gRight, ManualInput.this, R.id.gBottomFace);
            View oTop = p1_2.f((String) SharedState.recentList.get(5), gBottomFace, ManualInput.this, R.id.oTopFace);
            View oLeft = p1_2.f((String) SharedState.recentList.get(4), oTop, ManualInput.this, R.id.oLeftFace);
            View oRight = p1_2.f((String) SharedState.recentList.get(0), oLeft, ManualInput.this, R.id.oRightFace);
            View oBack = p1_2.f((String) SharedState.recentList.get(2), oRight, ManualInput.this, R.id.oBottomFace);
            View bTop = p1_2.f((String) SharedState.recentList.get(5), oBack, ManualInput.this, R.id.bTopFace);
            View bLeft = p1_2.f((String) SharedState.recentList.get(4), bTop, ManualInput.this, R.id.bLeftFace);
            View bRight = p1_2.f((String) SharedState.recentList.get(1), bLeft, ManualInput.this, R.id.bRightFace);
            View bBack = p1_2.f((String) SharedState.recentList.get(3), bRight, ManualInput.this, R.id.bBottomFace);
            View rTop = p1_2.f((String) SharedState.recentList.get(5), bBack, ManualInput.this, R.id.rTopFace);
            View rLeft = p1_2.f((String) SharedState.recentList.get(4), rTop, ManualInput.this, R.id.rLeftFace);
            View rRight = p1_2.f((String) SharedState.recentList.get(2), rLeft, ManualInput.this, R.id.rRightFace);
            View rBack = p1_2.f((String) SharedState.recentList.get(0), rRight, ManualInput.this, R.id.rBottomFace);
            View yTop = p1_2.f((String) SharedState.recentList.get(5), rBack, ManualInput.this, R.id.yTopFace);
            View yLeft = p1_2.f((String) SharedState.recentList.get(1), yTop, ManualInput.this, R.id.yLeftFace);
            View yRight = p1_2.f((String) SharedState.recentList.get(2), yLeft, ManualInput.this, R.id.yRightFace);
            View yBack = p1_2.f((String) SharedState.recentList.get(0), yRight, ManualInput.this, R.id.yBottomFace);
            View wTop = p1_2.f((String) SharedState.recentList.get(3), yBack, ManualInput.this, R.id.wTopFace);
            View wLeft = p1_2.f((String) SharedState.recentList.get(3), wTop, ManualInput.this, R.id.wLeftFace);
            View wRight = p1_2.f((String) SharedState.recentList.get(2), wLeft, ManualInput.this, R.id.wRightFace);
            View wBack = p1_2.f((String) SharedState.recentList.get(0), wRight, ManualInput.this, R.id.wBottomFace);
            wBack.setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(1)));
        }
        // Previous starts disabled and at half opacity.
        previousButtonLayout.setEnabled(false);
        previousButtonLayout.setAlpha(0.5f);
        // A ViewPropertyAnimator keeps its listener, so these listeners also see animations
        // started later through animate() on either holder.
        nextButtonAnimListener = new AnimationFlagListener();
        animateHolder.animate().setListener(nextButtonAnimListener);
        cubeAnimListener = new AnimationFlagListener();
        cubeHolder.animate().setListener(cubeAnimListener);
        // View.post queues code 1 on the main thread, so it runs after onCreate returns, after the
        // preset, thread and AdManager steps below.
        findViewById(R.id.OP_19).post(new ManualInputAction(this, 1));
        // A preset replaces faceState wholesale with the "PreSetState" char array.
        // applyPresetState reads up to index 53, so a shorter array throws
        // ArrayIndexOutOfBoundsException and an absent one gives a NullPointerException.
        if (getIntent().getBooleanExtra("PreSet", false)) {
            faceState = getIntent().getCharArrayExtra("PreSetState");
            applyPresetState();
        }
        // Code 2 runs on a new thread only for a plain launch: "From" and "To" both false and
        // ColorUtils.flagF false.
        if (!ColorUtils.flagF && !fromFlag && !fromStateIntent) {
            new Thread(new ManualInputAction(this, 2)).start();
        }
        // The AdManager is built only when counterA is 3 or more and SharedState.hasSolution is
        // false; initialize receives code 12.
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
            ratingHelper = new AdManager(this);
            ratingHelper.initialize(new ManualInputAction(this, 12));
        }
    }


    /** Sets the ripple colour for all ImageView grid cells. */
    public final void setRippleColor(int tintColor) {
        try {
            // An empty state set matches every view state, so the ripple shows tintColor whatever
            // the state.
            android.content.res.ColorStateList tint = new android.content.res.ColorStateList(new int[][]{new int[0]}, new int[]{tintColor});
            RippleDrawable rd;
            // Covers the 96 non-centre views, 48 OP_ and 48 FA_; the twelve centre views are left
            // alone.
            rd = (RippleDrawable) opTile1.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile2.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile3.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile4.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile6.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile7.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile8.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile9.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile10.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile11.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile12.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile13.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile15.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile16.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile17.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile18.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile19.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile20.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile21.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile22.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile24.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile25.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile26.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile27.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile28.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile29.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile30.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile31.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile33.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile34.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile35.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile36.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile37.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile38.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile39.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile40.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile42.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile43.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile44.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile45.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile46.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile47.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile48.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile49.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile51.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile52.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile53.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) opTile54.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile1.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile2.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile3.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile4.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile6.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile7.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile8.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile9.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile10.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile11.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile12.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile13.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile15.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile16.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile17.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile18.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile19.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile20.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile21.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile22.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile24.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile25.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile26.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile27.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile28.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile29.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile30.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile31.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile33.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile34.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile35.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile36.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile37.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile38.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile39.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile40.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile42.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile43.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile44.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile45.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile46.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile47.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile48.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile49.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile51.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile52.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile53.getBackground(); rd.setColor(tint);
            rd = (RippleDrawable) faceTile54.getBackground(); rd.setColor(tint);
        } catch (Exception e) {
            // A failure at any view, such as a ClassCastException from a background that is not a
            // RippleDrawable, is printed. It also skips every view after that one in the sequence,
            // so those keep their previous ripple colour.
            e.printStackTrace();
        }
    }

    /** Shows the solve button once all facelets are filled. */
    public final void showSolveButton() {
        // Any entry outside g, o, b, r, y, w, such as a remaining 's' or an 'x' from colorToChar,
        // ends the method with nothing changed. Only a state with every entry one of those six
        // letters continues.
        for (char c : faceState) {
            if (!"gobryw".contains(String.valueOf(c))) return;
        }
        if (!solveButtonShown) {
            solveButton = new TextView(this);
            // Label precedence: "To" or "From" gives R.string.set; otherwise "New" gives
            // R.string.save; otherwise R.string.solve followed by "!".
            solveButton.setText((fromStateIntent || fromFlag) ? getResources().getString(R.string.set) : newFlag ? getResources().getString(R.string.save) : (getResources().getString(R.string.solve) + "!"));
            // Copies the next button's layout params. Width 0 with weight 2 is the LinearLayout
            // way of dividing space by weight, so this view gets twice the share of a weight-1
            // sibling.
            solveButton.setLayoutParams(new LinearLayout.LayoutParams(nextButtonLayout.getLayoutParams()));
            ((LinearLayout.LayoutParams) solveButton.getLayoutParams()).weight = 2;
            solveButton.getLayoutParams().width = 0;
            solveButton.setClickable(true);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Bold.ttf");
            solveButton.setTypeface(font, Typeface.BOLD);
            solveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            solveButton.setTextColor(Color.WHITE);
            solveButton.setGravity(Gravity.CENTER);
            solveButton.setOnTouchListener(new ManualInputTouchListener(this));
            // The next and previous labels are blanked, not removed, so their layouts keep their
            // places beside the new button.
            nextButtonText.setText("");
            previousButtonText.setText("");
            // Set before the view is added so every later call skips construction.
            solveButtonShown = true;
            LinearLayout navHolder = findViewById(R.id.NavigationButtonHolder);
            // Index 1 places the button right after the holder's first child.
            navHolder.addView(solveButton, 1);
        }
    }

    /** Applies a pre-defined facelet state (used when launched with an existing state). */
    public final void applyPresetState() {
        // Tile N reads faceState[N - 1]. Centre indices 4, 13, 22, 31, 40 and 49 are skipped
        // because those views keep their fixed tints. OP_ tiles 1 and 17 are tinted through
        // charToColor and SubmitClickListener.setBackgroundTint; every other tile here goes
        // through p1_2.p with the raw letter.
        SubmitClickListener.setBackgroundTint(opTile1, android.content.res.ColorStateList.valueOf(charToColor(faceState[0])));
        p1_2.p(faceState[1], opTile2);
        p1_2.p(faceState[2], opTile3);
        p1_2.p(faceState[3], opTile4);
        p1_2.p(faceState[5], opTile6);
        p1_2.p(faceState[6], opTile7);
        p1_2.p(faceState[7], opTile8);
        p1_2.p(faceState[8], opTile9);
        p1_2.p(faceState[9], opTile10);
        p1_2.p(faceState[10], opTile11);
        p1_2.p(faceState[11], opTile12);
        p1_2.p(faceState[12], opTile13);
        p1_2.p(faceState[14], opTile15);
        p1_2.p(faceState[15], opTile16);
        SubmitClickListener.setBackgroundTint(opTile17, android.content.res.ColorStateList.valueOf(charToColor(faceState[16])));
        p1_2.p(faceState[17], opTile18);
        p1_2.p(faceState[18], opTile19);
        p1_2.p(faceState[19], opTile20);
        p1_2.p(faceState[20], opTile21);
        p1_2.p(faceState[21], opTile22);
        p1_2.p(faceState[23], opTile24);
        p1_2.p(faceState[24], opTile25);
        p1_2.p(faceState[25], opTile26);
        p1_2.p(faceState[26], opTile27);
        p1_2.p(faceState[27], opTile28);
        p1_2.p(faceState[28], opTile29);
        p1_2.p(faceState[29], opTile30);
        p1_2.p(faceState[30], opTile31);
        p1_2.p(faceState[32], opTile33);
        p1_2.p(faceState[33], opTile34);
        p1_2.p(faceState[34], opTile35);
        p1_2.p(faceState[35], opTile36);
        p1_2.p(faceState[36], opTile37);
        p1_2.p(faceState[37], opTile38);
        p1_2.p(faceState[38], opTile39);
        p1_2.p(faceState[39], opTile40);
        p1_2.p(faceState[41], opTile42);
        p1_2.p(faceState[42], opTile43);
        p1_2.p(faceState[43], opTile44);
        p1_2.p(faceState[44], opTile45);
        p1_2.p(faceState[45], opTile46);
        p1_2.p(faceState[46], opTile47);
        p1_2.p(faceState[47], opTile48);
        p1_2.p(faceState[48], opTile49);
        p1_2.p(faceState[50], opTile51);
        p1_2.p(faceState[51], opTile52);
        p1_2.p(faceState[52], opTile53);
        p1_2.p(faceState[53], opTile54);
        // The FA_ side repeats the same index mapping, this time with p1_2.p for tiles 1 and 17 as
        // well.
        p1_2.p(faceState[0], faceTile1);
        p1_2.p(faceState[1], faceTile2);
        p1_2.p(faceState[2], faceTile3);
        p1_2.p(faceState[3], faceTile4);
        p1_2.p(faceState[5], faceTile6);
        p1_2.p(faceState[6], faceTile7);
        p1_2.p(faceState[7], faceTile8);
        p1_2.p(faceState[8], faceTile9);
        p1_2.p(faceState[9], faceTile10);
        p1_2.p(faceState[10], faceTile11);
        p1_2.p(faceState[11], faceTile12);
        p1_2.p(faceState[12], faceTile13);
        p1_2.p(faceState[14], faceTile15);
        p1_2.p(faceState[15], faceTile16);
        p1_2.p(faceState[16], faceTile17);
        p1_2.p(faceState[17], faceTile18);
        p1_2.p(faceState[18], faceTile19);
        p1_2.p(faceState[19], faceTile20);
        p1_2.p(faceState[20], faceTile21);
        p1_2.p(faceState[21], faceTile22);
        p1_2.p(faceState[23], faceTile24);
        p1_2.p(faceState[24], faceTile25);
        p1_2.p(faceState[25], faceTile26);
        p1_2.p(faceState[26], faceTile27);
        p1_2.p(faceState[27], faceTile28);
        p1_2.p(faceState[28], faceTile29);
        p1_2.p(faceState[29], faceTile30);
        p1_2.p(faceState[30], faceTile31);
        p1_2.p(faceState[32], faceTile33);
        p1_2.p(faceState[33], faceTile34);
        p1_2.p(faceState[34], faceTile35);
        p1_2.p(faceState[35], faceTile36);
        p1_2.p(faceState[36], faceTile37);
        p1_2.p(faceState[37], faceTile38);
        p1_2.p(faceState[38], faceTile39);
        p1_2.p(faceState[39], faceTile40);
        p1_2.p(faceState[41], faceTile42);
        p1_2.p(faceState[42], faceTile43);
        p1_2.p(faceState[43], faceTile44);
        p1_2.p(faceState[44], faceTile45);
        p1_2.p(faceState[45], faceTile46);
        p1_2.p(faceState[46], faceTile47);
        p1_2.p(faceState[47], faceTile48);
        p1_2.p(faceState[48], faceTile49);
        p1_2.p(faceState[50], faceTile51);
        p1_2.p(faceState[51], faceTile52);
        p1_2.p(faceState[52], faceTile53);
        p1_2.p(faceState[53], faceTile54);
        // A preset with every letter valid shows the final button at once; one containing any 's'
        // waits for the user to fill the rest.
        showSolveButton();
    }

    /** Routes back navigation according to how the screen was opened. */
    @Override
    public final void onBackPressed() {
        // The launch flags are checked before ratingHelper, so a screen opened with "From", "To"
        // or "New" never reaches the interstitial branch.
        if (fromFlag || fromStateIntent) {
            Intent intent = new Intent(this, PatternSolver.class);
            // Sets WithData to true and forwards FromState and ToState unchanged from the incoming
            // intent; absent extras are forwarded as null.
            intent.putExtra("WithData", true)
                    .putExtra("FromState", getIntent().getStringExtra("FromState"))
                    .putExtra("ToState", getIntent().getStringExtra("ToState"));
            startActivity(intent);
            // finish closes this screen so the started PatternSolver is not left with this one
            // beneath it.
            finish();
        } else if (newFlag) {
            Intent intent = new Intent(this, PreDefinedPatterns.class);
            // To and GotoCust are forced to true; FromSettings is copied from the incoming intent,
            // defaulting to false.
            intent.putExtra("ToState", getIntent().getStringExtra("ToState"))
                    .putExtra("FromState", getIntent().getStringExtra("FromState"))
                    .putExtra("To", true).putExtra("GotoCust", true).putExtra("FromSettings", getIntent().getBooleanExtra("FromSettings", false));
            startActivity(intent);
            finish();
        } else if (ratingHelper != null) {
            // If showInterstitial returns true, nothing else happens here; false falls through to
            // the default back behaviour.
            if (!ratingHelper.showInterstitial()) { super.onBackPressed(); }
        } else {
            // A launch marked FromShortcut goes back to SplashActivity with FromShortcutBack set,
            // started from the application context, and finishes this screen.
            if (getIntent().getBooleanExtra("FromShortcut", false)) {
                Intent splash = new Intent(getApplicationContext(), SplashActivity.class);
                splash.putExtra("FromShortcutBack", true);
                startActivity(splash);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

}
