package tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.msydapps.mofang.R;

import java.io.Serializable;

import app.assets.AssetStreamOpener;
import app.cube.CubeHelper;
import app.cube.SharedState;
import base.BaseActivity;

/**
 * Kind 2: hands an asset reader's result to its callback. Kind 4: the cube already holds the saved
 * pattern at index arg3, so the "pattern exists" dialog names it. Kind 6: a solution row shows its
 * move count.
 */
public final class AssetReadTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    public AssetReadTask(Object arg1, Object arg2, Object arg3, int kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((AssetStreamOpener) arg1).callback.onResult((Integer) arg2, (Serializable) arg3);
                return;
            case 4: {
                BaseActivity activity = (BaseActivity) arg1;
                String name = (String) SharedState.solutionList.get((Integer) arg3);
                CubeHelper.showPatternExistsDialog(activity, (Typeface) arg2, name);
                return;
            }
            default: {
                TextView textView = (TextView) arg1;
                int moveCount = (Integer) arg2;
                Context context = (Context) arg3;
                textView.setText(" " + moveCount + " " + context.getResources().getString(moveCount == 1 ? R.string.move : R.string.moves));
            }
        }
    }
}
