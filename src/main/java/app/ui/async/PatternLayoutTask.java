package app.ui.async;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.graphics.Typeface;

import com.msydapps.mofang.R;

import app.cube.SharedState;
import cytanex.cubex.ui.VCube;

/**
 * Posted on the saved-patterns page of the VCube pattern dialog once it is laid out: with no saved
 * pattern, a grey "lonely" note fills the page, as on the patterns screen.
 */
public final class PatternLayoutTask implements Runnable {
    public final VCube cube;
    public final Typeface typeface;
    public final ScrollView scrollView;
    public final LinearLayout list;
    public final int kind;

    public PatternLayoutTask(VCube cube, Typeface typeface, ScrollView scrollView, LinearLayout list, int kind) {
        this.cube = cube;
        this.typeface = typeface;
        this.scrollView = scrollView;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (SharedState.solveCount != 0) {
            return;
        }
        TextView note = new TextView(this.cube);
        note.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        note.setTypeface(this.typeface, Typeface.BOLD);
        note.setGravity(Gravity.CENTER);
        note.setHeight(this.scrollView.getHeight());
        note.setText(this.cube.getString(R.string.lonely));
        note.setTextColor(-7829368);
        this.list.addView(note);
    }
}
