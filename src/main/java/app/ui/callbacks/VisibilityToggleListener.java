package app.ui.callbacks;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides an input field and its hint when the corresponding
 * checkbox is toggled.
 *
 * <p>When checked, the field is cleared and both the editor and its hint are
 * shown; when unchecked, both are hidden.</p>
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final EditText input;
    public final TextView hint;

    public VisibilityToggleListener(EditText input, TextView hint) {
        this.input = input;
        this.hint = hint;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkParameterIsNotNull(buttonView, "buttonView");
        if (isChecked) {
            // The field is cleared on every check, so a re-shown field always starts empty and
            // earlier text is discarded.
            input.setText("");
            input.setVisibility(View.VISIBLE);
            hint.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden views take no layout space.
            hint.setVisibility(View.GONE);
            input.setVisibility(View.GONE);
        }
    }
}
