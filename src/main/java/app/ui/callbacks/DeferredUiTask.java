/*
 * Runnable that carries a mode and two untyped objects, and on run casts them to the types that
 * mode expects before doing one small UI or WebView step. first is the object acted on and second
 * is its argument. Callers must pair mode and objects correctly, since a mismatch only fails at
 * run time with ClassCastException. The steps are: add a banner ad, show a styled toast, set label
 * text, fade a label in, apply a bold typeface, replay a solution, and evaluate JavaScript in two
 * ways.
 */
package app.ui.callbacks;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import app.cube.AdManager;
import app.cube.CubeWebClient;
import app.cube.SolveScriptCallback;
import cytanex.cubex.ui.TimerStats;
import cytanex.cubex.ui.VCube;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredUiTask implements Runnable {
    public DeferredUiTask(Object obj, int i, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                TimerStats timerStats = (TimerStats) obj2;
                AdManager adManager = (AdManager) obj;
                adManager.addBannerAd((LinearLayout) timerStats.findViewById(R.id.TimerStatsParent));
                return;
            // Mode 1 builds a long toast from special_toast with 14sp bold text, centred (gravity
            // 17) and lifted by a third of the screen height. On a 1920-pixel tall display the y
            // offset is -640.
            case 1:
                VCube vCube = (VCube) obj2;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(vCube, "this$0");
                View inflate = LayoutInflater.from(vCube).inflate(R.layout.special_toast, (ViewGroup) null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                TextView textView = (TextView) inflate.findViewById(R.id.textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                textView.setTypeface(Typeface.createFromAsset(vCube.getAssets(), "fonts/Sansation-Regular.ttf"), Typeface.BOLD);
                textView.setText(str);
                Toast toast = new Toast(vCube);
                toast.setDuration(1);
                toast.setGravity(17, 0, -(vCube.getResources().getDisplayMetrics().heightPixels / 3));
                toast.setView(inflate);
                toast.show();
                return;
            case 2:
                TextView textView2 = (TextView) obj2;
                VCube vCube2 = (VCube) obj;
                Intrinsics.checkNotNullParameter(vCube2, "this$0");
                textView2.setText(vCube2.getResources().getString(R.string.advanced_solver));
                return;
            // Mode 3 hides the image and animates the text from its current alpha to fully opaque
            // over 150 ms.
            case 3:
                ImageView imageView = (ImageView) obj2;
                TextView textView3 = (TextView) obj;
                imageView.setVisibility(View.GONE);
                textView3.animate().alpha(1.0f).setDuration(150L).start();
                return;
            case 4:
                TextView textView4 = (TextView) obj2;
                Typeface typeface = (Typeface) obj;
                textView4.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                return;
            // Mode 5 replays the solution strings on cubeController with the flags false and true.
            // When cubeController is null the step does nothing.
            case 5:
                String[] strArr = (String[]) obj2;
                VCube vCube3 = (VCube) obj;
                Intrinsics.checkNotNullParameter(strArr, "$finalSolution");
                Intrinsics.checkNotNullParameter(vCube3, "this$0");
                final CubeWebClient cubeWebClient = vCube3.cubeController;
                if (cubeWebClient != null) {
                    cubeWebClient.runAlgorithm(strArr, false, true);
                    return;
                }
                return;
            // Mode 6 reads camera.fov from the callback's WebView, and the second object receives
            // the result string.
            case 6:
                SolveScriptCallback solveScriptCallback = (SolveScriptCallback) obj2;
                ValueCallback valueCallback = (ValueCallback) obj;
                solveScriptCallback.webView.evaluateJavascript("camera.fov", valueCallback);
                return;
            // Any other mode runs the stored script on the client's own WebView and passes the
            // client itself as the result callback, so CubeWebClient must be a ValueCallback.
            default:
                CubeWebClient cubeWebClient2 = (CubeWebClient) obj2;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(cubeWebClient2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$jsQuery");
                cubeWebClient2.webView.evaluateJavascript(str2, cubeWebClient2);
                return;
        }
    }

    public final int mode;
    public final Object first;
    public final Object second;
}
