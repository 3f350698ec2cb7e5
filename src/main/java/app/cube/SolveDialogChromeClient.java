/*
 * Turns console messages logged by the page in the cube WebView into timer actions on the VCube
 * screen. Messages are acted on only while the cube is zoomed out and its controller isn't
 * solving. "twisted" counts a move while timing or while start is enabled, and with scramble
 * enabled it also starts or resets the timer. "manSolved" during timing calls resetTimer and opens
 * a dialog to name and save the solve, and "solved" zeroes the count and disables start. Every
 * path returns the superclass result.
 */
package app.cube;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import app.colorutil.ColorUtils;
import app.ui.callbacks.DialogClickListener2;
import app.ui.callbacks.DialogClickListener3;
import app.ui.callbacks.DismissAction;

import cytanex.cubex.ui.VCube;
import cytanex.cubex.utils.SolveHistoryArchive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SolveDialogChromeClient extends WebChromeClient {
    public static final int DEFAULT_TYPE;
    public final VCube cube;
    public final WebView webView;

    static {
        DEFAULT_TYPE = 0;
    }

    public SolveDialogChromeClient(VCube cube, WebView webView) {
        this.cube = cube;
        this.webView = webView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        VCube cube = this.cube;
        // Any other case, including a null cube, goes straight to the superclass.
        if (cube == null || !cube.zoomedOut || cube.cubeController.solving) {
            return super.onConsoleMessage(consoleMessage);
        }
        String message = consoleMessage.message();
        if (message == null) return super.onConsoleMessage(consoleMessage);

        // The count here happens before the branches below, so one "twisted" message can be
        // counted and also start or reset the timer.
        if (message.equals("twisted")) {
            if (cube.zoomedOut && (cube.timerRunning || cube.startTimerButton.isEnabled())) {
                cube.timerTicks++;
            }
        }
        if (message.equals("manSolved") && cube.timerRunning) {
            cube.timerTicks++;
            cube.resetTimer();
            // A null history is replaced by an empty archive, so the record loop is skipped, the
            // header keeps its layout text and the name field starts empty.
            SolveHistoryArchive solveHistory = SolveHistoryArchive.getSolveHistory(ColorUtils.labelG, cube);
            if (solveHistory == null) {
                solveHistory = new SolveHistoryArchive();
            }

            View solvedContent = cube.getLayoutInflater().inflate(R.layout.v_cube_solved_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(cube);
            builder.setCancelable(false);
            builder.setView(solvedContent);
            final AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alertDialog.setOnDismissListener(new DismissAction(8, this));

            Typeface sansRegular = Typeface.createFromAsset(cube.getAssets(), "fonts/Sansation-Regular.ttf");
            Typeface digiFont = Typeface.createFromAsset(cube.getAssets(), "fonts/Digi.ttf");

            TextView header = (TextView) solvedContent.findViewById(R.id.HeadText);
            TextView timeText = (TextView) solvedContent.findViewById(R.id.TimeText);
            AutoCompleteTextView nameText = (AutoCompleteTextView) solvedContent.findViewById(R.id.NameText);
            TextView cancelBtn = (TextView) solvedContent.findViewById(R.id.CancelButton);
            TextView saveBtn = (TextView) solvedContent.findViewById(R.id.SaveButton);

            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            header.setTypeface(sansRegular, Typeface.BOLD);

            // For example, 1 minute, 4 seconds and 0 millis give 64000.
            int totalMillis = cube.timerMillis + cube.timerSeconds * 1000 + cube.timerMinutes * 60000;
            int newRecord = 0;
            for (int i = 0; i < solveHistory.Times.size(); i++) {
                String record = (String) solveHistory.Times.get(i);
                // Stored times have the form "MM : SS : cc" (hundredths). A record without three
                // numeric parts makes parseInt throw NumberFormatException.
                String[] time = record.split(" : ");
                // Hundredths are multiplied by ten and added to the seconds and minutes: "01 : 05
                // : 37" gives 370 + 5000 + 60000 = 65370.
                int recordMillis = Integer.parseInt(time[2]) * 10 + Integer.parseInt(time[1]) * 1000 + Integer.parseInt(time[0]) * 60000;
                if (totalMillis < recordMillis) {
                    newRecord++;
                }
            }

            // newRecord counts stored times strictly slower than this one, so the header changes
            // only when every record is slower: 64000 against 65370 and 70000 counts 2 of 2, while
            // a tie is not counted.
            if (newRecord == solveHistory.Times.size() && solveHistory.Times.size() != 0) {
                header.setText(cube.getResources().getString(R.string.new_record));
            }

            // Prefills the field with the last saved name, or leaves it empty when Names is empty.
            String[] previousName = new String[1];
            if (solveHistory.Names.isEmpty()) {
                previousName[0] = "";
            } else {
                previousName[0] = solveHistory.Names.get(solveHistory.Names.size() - 1);
            }

            // The HashSet drops duplicate names, so its iteration order, not save order, sets the
            // suggestion order.
            List<String> uniqueNames = new ArrayList<String>(new HashSet<String>(solveHistory.Names));
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(cube, R.layout.suggestion_layout, uniqueNames);
            nameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
            nameText.setTypeface(sansRegular, Typeface.BOLD);
            nameText.setText(previousName[0]);
            // AutoCompleteTextView raises a threshold of 0 to 1, so suggestions appear after the
            // first typed character.
            nameText.setThreshold(0);
            nameText.setAdapter(adapter);

            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45.0F);
            timeText.setTypeface(digiFont, Typeface.BOLD);
            timeText.setText(cube.minutesView.getText() + " : " + cube.secondsView.getText() + " : " + cube.millisView.getText());

            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            cancelBtn.setTypeface(sansRegular, Typeface.BOLD);
            cancelBtn.setOnClickListener(new DialogClickListener2(this, alertDialog, 2));

            saveBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            saveBtn.setTypeface(sansRegular, Typeface.BOLD);
            // The save listener receives the name field and this history object, whether loaded or
            // freshly made, together with the dialog.
            saveBtn.setOnClickListener(new DialogClickListener3(this, nameText, solveHistory, alertDialog, 2));

            if (!cube.isFinishing()) {
                alertDialog.show();
            }

            // The keyboard opens for the name entry.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            // Start stays disabled after a manual solve, as it does on "solved" below.
            cube.startTimerButton.setEnabled(false);
            p1_2.q(cube.startTimerButton, 0.3F, 200L);
        } else if (consoleMessage.message().equals("twisted") && cube.scrambleButton.isEnabled()) {
            if (cube == null) {
                super.onConsoleMessage(consoleMessage);
            }
            // Start takes priority over reset: with start enabled, the timer idle and the cube
            // zoomed out, the twist starts the timer; otherwise an enabled stop/reset button with
            // the timer idle resets it.
            if (cube.startTimerButton.isEnabled() && !cube.timerRunning && cube.zoomedOut) {
                cube.startTimer();
            } else if (cube.stopResetButton.isEnabled() && !cube.timerRunning) {
                cube.resetTimer();
            }
        } else if (consoleMessage.message().equals("solved")) {
            cube.timerTicks = 0;
            cube.startTimerButton.setEnabled(false);
            p1_2.q(cube.startTimerButton, 0.3F, 200L);
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
