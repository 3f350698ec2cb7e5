package vibration;

import android.os.VibrationEffect;
import android.text.Layout;
import android.widget.TextView;

/** Calls of API 26 and later, kept apart from their callers' version checks. */
public final class VibrationPattern {

    public static VibrationEffect oneShot(long millis) {
        return VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect createEffect() {
        return oneShot(50);
    }

    public static void apply(TextView textView) {
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }
}
