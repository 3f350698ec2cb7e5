package handler;

// The colour plate being edited in the settings colour picker: its screen and its swatch view.
public class SettingsHolder {
    public final Object activity;
    public final int kind;
    public final Object colorView;

    public SettingsHolder(Object activity, int kind, Object colorView) {
        this.activity = activity;
        this.kind = kind;
        this.colorView = colorView;
    }
}
