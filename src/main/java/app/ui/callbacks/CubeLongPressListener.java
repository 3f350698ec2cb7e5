package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import com.msydapps.mofang.R;

import kotlin.jvm.internal.Intrinsics;
import cytanex.cubex.ui.VCube;

/**
 * Long-press handler for the various controls on the main cube screen.
 *
 * <p>Each instance owns one of the action handlers listed by {@link #mode}:</p>
 * <ul>
 *   <li>{@code 0} – help hint on a button or control</li>
 *   <li>{@code 1} – show the caption for the timer button</li>
 *   <li>{@code 2} – show the caption for the start button</li>
 *   <li>{@code 3} – show the options caption</li>
 *   <li>{@code 4} and any other value – route to the pattern editor</li>
 * </ul>
 */
public final class CubeLongPressListener implements View.OnLongClickListener {

    public final int mode;
    public final VCube cube;

    public CubeLongPressListener(VCube cube, int mode) {
        this.mode = mode;
        this.cube = cube;
    }

    @Override
    public boolean onLongClick(View view) {
        // Every branch returns true, which consumes the long press so no ordinary click follows.
        switch (mode) {
            case 0:
                Intrinsics.checkParameterIsNotNull(view, "v");
                Toast toast = Toast.makeText(cube.getApplicationContext(),
                        cube.getResources().getString(R.string.help),
                        Toast.LENGTH_SHORT);
                Intrinsics.checkExpressionValueIsNotNull(toast, "makeText(...)");
                toast.show();
                return true;
            case 1:
                Intrinsics.checkParameterIsNotNull(view, "v");
                // The caption reflects timerRunning at press time: stop_timer while it runs,
                // reset_timer otherwise.
                String caption = cube.timerRunning
                        ? cube.getString(R.string.stop_timer)
                        : cube.getString(R.string.reset_timer);
                Intrinsics.checkExpressionValueIsNotNull(caption, "getString(...)");
                Toast.makeText(cube, caption, Toast.LENGTH_SHORT).show();
                return true;
            case 2:
                Intrinsics.checkParameterIsNotNull(view, "v");
                Toast.makeText(cube, cube.getString(R.string.start_timer), Toast.LENGTH_SHORT).show();
                return true;
            case 3:
                Intrinsics.checkParameterIsNotNull(view, "v");
                Toast.makeText(cube, cube.getString(R.string.options), Toast.LENGTH_SHORT).show();
                return true;
            // Mode 4 and every other value behave the same; only the name passed to the null check
            // differs.
            case 4:
                Intrinsics.checkParameterIsNotNull(view, "v");
                VCube.showPatternEditor(cube, view);
                return true;
            default:
                Intrinsics.checkParameterIsNotNull(view, "view");
                VCube.showPatternEditor(cube, view);
                return true;
        }
    }
}
