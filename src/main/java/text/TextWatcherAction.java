package text;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.nt;

import app.ui.callbacks.UiTaskRunnable;
import cytanex.cubex.ui.SolveUI;

/**
 * Kind 1: the SolveUI autoplay status changed, so the page's rotation flag follows it. Kind 2: the
 * typed algorithm changed, so its error label is hidden again. Kind 3: a full "#RRGGBB" typed into
 * the colour picker's hex field moves the seek bars and the preview.
 */
public final class TextWatcherAction implements TextWatcher {
    public final int kind;
    public final Object owner;

    public TextWatcherAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 1:
                ((SolveUI) owner).runOnUiThread(new UiTaskRunnable(2, this));
                return;
            case 2:
                ((TextView) owner).setVisibility(View.GONE);
                return;
            default:
                nt panel = (nt) owner;
                EditText hexText = (EditText) panel.f0;
                // The seek bars set this tag while they write the hex text themselves.
                if (hexText == null || Boolean.TRUE.equals(hexText.getTag())) {
                    return;
                }
                String hex = s.toString().trim();
                if (!hex.matches("#[0-9a-fA-F]{6}")) {
                    return;
                }
                int color = Color.parseColor(hex);
                ((SeekBar) panel.X).setProgress(Color.red(color));
                ((SeekBar) panel.Y).setProgress(Color.green(color));
                ((SeekBar) panel.Z).setProgress(Color.blue(color));
                if (panel.g0 != null) {
                    ((View) panel.g0).setBackgroundColor(color);
                }
                return;
        }
    }
}
