package app.ui.callbacks;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.AnimationFlagListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import cytanex.cubex.ui.CameraInput;

/**
 * Click handler with two modes.
 *
 * <p>{@link #mode} = 0 steps the camera-input intro dialog back one page:
 * it slides the holder right by the page width and decrements the step
 * counter.</p>
 *
 * <p>{@code 1} switches the {@code VCube} screen to the custom page: it
 * slides the holder left by the scroll view's width and highlights the
 * custom tab. In this mode {@link #intro} holds the scroll view,
 * {@link #step} and {@link #widthState} the preset and custom icons,
 * {@link #owner} the custom fragment and {@link #tip} the preset
 * fragment.</p>
 */
public final class PageSwitchClickListener implements View.OnClickListener {

    /**
     * Fields are typed loosely so both constructors can store unrelated types. onClick casts them
     * back according to mode, so the contents must match the constructor that set it.
     */
    public final int mode;
    public final Object intro;
    public final Object step;
    public final TextView ayNext;
    public final KeyEvent.Callback owner;
    public final Object tip;
    public final LinearLayout holder;
    public final Object widthState;
    public final TextView backButton;

    public PageSwitchClickListener(LinearLayout holder, ScrollView scrollView,
                                   TextView ayNext, TextView backButton,
                                   ImageView presetIcon, ImageView customIcon,
                                   LinearLayout customFragment,
                                   LinearLayout presetFragment) {
        this.mode = 1;
        this.holder = holder;
        this.intro = scrollView;
        this.ayNext = ayNext;
        this.backButton = backButton;
        this.step = presetIcon;
        this.widthState = customIcon;
        this.owner = customFragment;
        this.tip = presetFragment;
    }

    public PageSwitchClickListener(AnimationFlagListener intro, Ref.IntRef step,
                                   TextView ayNext, CameraInput owner, Ref.ObjectRef tip,
                                   LinearLayout holder, Ref.IntRef widthState,
                                   TextView backButton) {
        this.mode = 0;
        this.intro = intro;
        this.step = step;
        this.ayNext = ayNext;
        this.owner = owner;
        this.tip = tip;
        this.holder = holder;
        this.widthState = widthState;
        this.backButton = backButton;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AnimationFlagListener introFlag = (AnimationFlagListener) intro;
                Ref.IntRef stepState = (Ref.IntRef) step;
                CameraInput camera = (CameraInput) owner;
                Ref.ObjectRef tipFlag = (Ref.ObjectRef) tip;
                Ref.IntRef width = (Ref.IntRef) widthState;
                Intrinsics.checkParameterIsNotNull(introFlag, "$intro");
                Intrinsics.checkParameterIsNotNull(stepState, "$i");
                Intrinsics.checkParameterIsNotNull(camera, "this$0");
                Intrinsics.checkParameterIsNotNull(tipFlag, "$tip");
                Intrinsics.checkParameterIsNotNull(width, "$w");
                // Taps during a running slide are ignored, so the step count stays matched to the
                // holder position.
                if (introFlag.animating) return;
                // At step 0 there is no earlier page, and values above 2 are ignored. In both
                // cases nothing moves.
                switch (stepState.element) {
                    case 1:
                        // back to the very first screen: hide the back button
                        ((TextView) tipFlag.element).setText("1/3");
                        backButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        // moving back from the last screen resets the action label
                        ayNext.setText(camera.getString(R.string.next));
                        ((TextView) tipFlag.element).setText("2/3");
                        break;
                    default:
                        return;
                }
                // slide the holder right
                holder.animate().xBy(width.element).setDuration(350);
                // Only steps 1 and 2 reach here, so the count never drops below 0.
                stepState.element--;
                break;
            }
            default: {
                ScrollView scrollView = (ScrollView) intro;
                ImageView presetIcon = (ImageView) step;
                ImageView customIcon = (ImageView) widthState;
                View customFragment = (LinearLayout) owner;
                View presetFragment = (LinearLayout) tip;
                Intrinsics.checkParameterIsNotNull(holder, "$ayHolderToAnimate");
                Intrinsics.checkParameterIsNotNull(scrollView, "$sv");
                Intrinsics.checkParameterIsNotNull(customFragment, "$custFragment");
                Intrinsics.checkParameterIsNotNull(presetFragment, "$preDefFragment");
                // Uses an absolute x rather than xBy, so repeated taps leave the holder at -width
                // instead of sliding further. For example, a width of 1080 gives x = -1080.
                holder.animate().x(-(float) scrollView.getWidth()).setDuration(200).start();
                // ModeSwitchClickListener mode 2 applies the opposite colours, icons and scales.
                ayNext.setTextColor(Color.parseColor("#26ff58"));
                backButton.setTextColor(Color.parseColor("#BABABA"));
                presetIcon.setImageResource(R.drawable.pred_d);
                customIcon.setImageResource(R.drawable.custom);
                // The page being shown is scaled to 0.96 and the other to 0.9.
                customFragment.animate().scaleX(0.96f).scaleY(0.96f).setDuration(200).start();
                presetFragment.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start();
                break;
            }
        }
    }
}
