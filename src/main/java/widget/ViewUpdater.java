package widget;

import android.view.View;
import android.widget.AdapterView;

import cytanex.cubex.ui.PreDefinedPatterns;

// Face spinner of the pattern edit dialog: remembers the chosen face until Save.
public final class ViewUpdater implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final PreDefinedPatterns owner;

    public ViewUpdater(int mode, PreDefinedPatterns owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.gravity = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
