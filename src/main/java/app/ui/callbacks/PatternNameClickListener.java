/*
 * Click handler for a pattern name field. Mode 0 leads to camera capture of the pattern, and any
 * other mode opens ManualInput for typed entry. Both paths first reject a blank trimmed name, with
 * a toast and a cleared field. The camera path stores the trimmed name in StringImageName before
 * either opening the camera or requesting permission, so the name is set whichever branch runs.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.msydapps.mofang.R;
import com.msydapps.mofang.SplashActivity;

import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PreDefinedPatterns;
import compat.ContextExecutors;

public final class PatternNameClickListener implements View.OnClickListener {
    public PatternNameClickListener(PreDefinedPatterns preDefinedPatterns, EditText editText, PreDefinedPatterns preDefinedPatterns2, int i) {
        this.mode = i;
        this.patterns = preDefinedPatterns;
        this.nameField = editText;
        this.context = preDefinedPatterns2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Context context = this.context;
        EditText editText = this.nameField;
        PreDefinedPatterns preDefinedPatterns = this.patterns;
        switch (i) {
            case 0:
                preDefinedPatterns.getClass();
                // Whitespace-only input counts as empty, because the text is trimmed before
                // TextUtils.isEmpty checks it.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(context, preDefinedPatterns.getString(R.string.name_pattern), Toast.LENGTH_SHORT).show();
                    editText.setText("");
                    return;
                } else if (ContextExecutors.checkPermission(context, "android.permission.CAMERA") != 0) {
                    preDefinedPatterns.StringImageName = editText.getText().toString().trim();
                    // Below API 23 nothing more happens. Both branches request CAMERA with 123.
                    // req_cam shows only when a rationale should be shown, and
                    // OpenPermissionActivity runs only when it should not.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (preDefinedPatterns.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                            Toast.makeText(preDefinedPatterns, preDefinedPatterns.getResources().getString(R.string.req_cam), Toast.LENGTH_SHORT).show();
                            preDefinedPatterns.requestPermissions(new String[]{"android.permission.CAMERA"}, 123);
                            return;
                        }
                        preDefinedPatterns.requestPermissions(new String[]{"android.permission.CAMERA"}, 123);
                        SplashActivity.OpenPermissionActivity();
                        return;
                    }
                    return;
                } else {
                    preDefinedPatterns.StringImageName = editText.getText().toString().trim();
                    preDefinedPatterns.openCameraForPattern();
                    return;
                }
            default:
                // The typed-entry path marks the pattern New and forwards FromState, ToState and
                // FromSettings from this activity's own intent, with FromSettings defaulting to
                // false. It then finishes this activity, so going back does not return to it.
                preDefinedPatterns.getClass();
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    // Unlike mode 0, the empty-name toast here uses the application context rather
                    // than the stored context.
                    Toast.makeText(preDefinedPatterns.getApplicationContext(), preDefinedPatterns.getString(R.string.name_pattern), Toast.LENGTH_SHORT).show();
                    editText.setText("");
                    return;
                }
                preDefinedPatterns.startActivity(new Intent(context, ManualInput.class).putExtra("PatternName", editText.getText().toString().trim()).putExtra("New", true).putExtra("FromState", preDefinedPatterns.getIntent().getStringExtra("FromState")).putExtra("ToState", preDefinedPatterns.getIntent().getStringExtra("ToState")).putExtra("FromSettings", preDefinedPatterns.getIntent().getBooleanExtra("FromSettings", false)));
                preDefinedPatterns.finish();
                return;
        }
    }

    public final int mode;
    public final PreDefinedPatterns patterns;
    public final EditText nameField;
    public final Context context;
}
