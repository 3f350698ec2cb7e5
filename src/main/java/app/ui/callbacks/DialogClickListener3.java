/*
 * Handles clicks on three kinds of dialog button, with TYPE choosing the branch and the loosely
 * typed fields host, value1 and value2 holding different objects per branch. Type 0 records a
 * named pattern into the static SharedState lists. Type 1 stops the solver, joins two
 * space-separated move strings and submits a new solve task to the shared executor. Every other
 * type appends a timed solve to a SolveHistoryArchive and serialises it. Each branch that persists
 * updates the shared static state before calling SettingsStore.save, so the save sees the new
 * values.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.msydapps.mofang.R;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import storage.SettingsStore;
import app.colorutil.ColorUtils;
import app.cube.Defaults;
import app.cube.SharedState;
import app.cube.SolveDialogChromeClient;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.VCube;
import cytanex.cubex.utils.SolveHistoryArchive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public final class DialogClickListener3 implements View.OnClickListener {

    /**
     * Branch selector: 0 saves a pattern, 1 restarts a solve, and any other value saves a timed
     * solve.
     */
    public final int TYPE;
    public final Object value2;
    /**
     * Host for the branch: the VCube for types 0 and 1, and the name AutoCompleteTextView
     * otherwise.
     */
    public final KeyEvent.Callback host;
    public final Object value1;
    public final AlertDialog dialog;

    /**
     * Shortcut for the solve-restart branch: it fixes TYPE at 1 and stores the prefix moves in
     * value1 and the extra moves in value2.
     */
    public DialogClickListener3(VCube cube, String prefix, String moves, AlertDialog alerto)
    {
        TYPE = 1;
        host = cube;
        value1 = prefix;
        value2 = moves;
        dialog = alerto;
    }

    @Override
    public final void onClick(View v) {
        switch (this.TYPE) {
            case 0: {
                EditText nameField = (EditText) this.value1;
                VCube cube = (VCube) this.host;
                Ref.ObjectRef currState = (Ref.ObjectRef) this.value2;
                Editable name = nameField.getText();
                // A null or whitespace-only name is rejected. Otherwise the trimmed name and the
                // state string are added to solutionList and undoList in the same click, which
                // keeps the two lists index-aligned, and solveCount grows by one.
                if (name != null && !StringsKt.isBlank(name)) {
                    SharedState.solutionList.add(StringsKt.trim(nameField.getText().toString()).toString());
                    SharedState.undoList.add((String) currState.element);
                    SharedState.solveCount++;
                    try {
                        // A failed save is swallowed here, so the label update, the toast and the
                        // dismiss still run.
                        SettingsStore.save(cube);
                    } catch (Exception ignored) {
                    }

                    try {
                        // Any exception from updating the static label, for example when it is
                        // null, is ignored.
                        SettingsActivity.patternCountLabel.setText(SharedState.solveCount + " " + cube.getString(R.string.saved));
                    } catch (Exception ignored) {
                    }

                    Toast.makeText(cube, cube.getString(R.string.pattern_saved), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(cube, cube.getString(R.string.name_pattern), Toast.LENGTH_SHORT).show();
                    // The field is cleared but the dialog stays open, so the user can retype a
                    // name.
                    nameField.getText().clear();
                }
                return;
            }
            case 1: {
                VCube cube = (VCube) this.host;
                String prefix = (String) this.value1;
                String moves = (String) this.value2;
                KociembaSolver.solverStopped = true;
                // The fade runs on the UI thread together with the dialog (CubeFadeRunnable type
                // 1), while the move array is built here.
                cube.runOnUiThread(new CubeFadeRunnable(cube, dialog, 1));
                String[] combined = null;
                String[] prefixParts;
                if (prefix != null) {
                    ArrayList<String> prefixList = new ArrayList<>();
                    // Splitting on single spaces yields empty strings for leading or repeated
                    // spaces, and the length check drops them; for example " R  U" gives [R, U].
                    for (String part : StringsKt.split(prefix, new String[]{" "}, false, 0)) {
                        if (part.length() > 0) {
                            prefixList.add(part);
                        }
                    }
                    prefixParts = prefixList.toArray(new String[0]);
                } else {
                    prefixParts = null;
                }

                Objects.requireNonNull(moves);
                ArrayList<String> moveList = new ArrayList<>();
                for (String part : StringsKt.split(moves, new String[]{" "}, false, 0)) {
                    if (part.length() > 0) {
                        moveList.add(part);
                    }
                }
                String[] moveParts = moveList.toArray(new String[0]);

                // prefix moves followed by the new moves
                if (prefixParts != null) {
                    int length = prefixParts.length;
                    int length1 = moveParts.length;
                    // Arrays.copyOf pads prefixParts to the combined length and arraycopy fills
                    // the tail; prefix [R, U] and moves [F, B] give [R, U, F, B].
                    combined = Arrays.copyOf(prefixParts, length + length1);
                    System.arraycopy(moveParts, 0, combined, length, length1);
                }

                // combined is built only when prefix is non-null, so a null prefix makes this
                // check throw before any task is submitted.
                Objects.requireNonNull(combined);
                cube.isAnimating = false;
                cube.isPaused = false;
                // The returned Future is kept in cube.solveTask, and DeferredUiTask type 5
                // receives the full move array and the cube.
                cube.solveTask = Defaults.executor.submit(new DeferredUiTask(combined, 5, cube));
                return;
            }
            default: {
                SolveDialogChromeClient client = (SolveDialogChromeClient) this.value1;
                AutoCompleteTextView nameField = (AutoCompleteTextView) this.host;
                SolveHistoryArchive archive = (SolveHistoryArchive) this.value2;
                // A whitespace-only name counts as empty: the field is cleared and nothing is
                // stored.
                boolean empty = TextUtils.isEmpty(nameField.getText().toString().trim());
                VCube cube = client.cube;
                if (empty) {
                    Toast.makeText(cube, cube.getResources().getString(R.string.enter_name), Toast.LENGTH_SHORT).show();
                    nameField.setText("");
                } else {
                    String date = new Date().toString();
                    // The four archive lists are appended together, so index i of Names, Dates,
                    // Moves and Times describes one solve. Moves takes timerTicks, and Times joins
                    // the minute, second and milli views with " : ".
                    archive.Names.add(nameField.getText().toString().trim());
                    archive.Dates.add(date);
                    archive.Moves.add(Integer.valueOf(cube.timerTicks));
                    archive.Times.add(cube.minutesView.getText() + " : " + cube.secondsView.getText() + " : " + cube.millisView.getText());
                    // The archive is serialised into labelG before saving, so the save writes
                    // the new entry.
                    ColorUtils.labelG = archive.getSerialisedString();

                    try {
                        SettingsStore.save(cube);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!cube.isFinishing()) {
                        dialog.dismiss();
                    }

                    String message = cube.getResources().getString(R.string.time_saved);
                    // The confirmation message is shown through DeferredUiTask type 1 on the UI
                    // thread, after the save.
                    cube.runOnUiThread(new DeferredUiTask(cube, 1, message));
                }
                return;
            }
        }
    }

    /**
     * General constructor for every TYPE. The objects passed must match the casts of the chosen
     * branch, or onClick throws ClassCastException.
     */
    public DialogClickListener3(Object first, KeyEvent.Callback host, Object second, AlertDialog dialog, int type) {
        this.TYPE = type;
        this.value1 = first;
        this.host = host;
        this.value2 = second;
        this.dialog = dialog;
    }
}
