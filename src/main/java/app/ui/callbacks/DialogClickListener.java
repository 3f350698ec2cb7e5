/*
 * Click handler shared by three dialogs: a Help walkthrough, a SolveUI paged message, and a VCube
 * dialog where the user types an algorithm to run. Each constructor fixes a mode and stores its
 * views in the same generic fields, so what a field holds depends on the mode, and onClick casts
 * each field back to the matching type. The first two modes step through pages by sliding a layout
 * and updating a page counter, and they ignore taps while the given AnimationFlagListener reports
 * an animation. The third mode checks the typed moves and the repeat count, then hands the moves
 * to a background task.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import app.ui.async.AsyncTaskRunner;
import app.cube.AnimationFlagListener;
import app.cube.Defaults;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.VCube;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Each constructor sets it to 0, 1 or 2, and 2 takes the default
     * branch.
     */
    public final int mode;
    /**
     * target holds the activity in modes 0 and 1 and the algorithm field in mode 2. state holds
     * the animation flag in modes 0 and 1 and the VCube in mode 2. dialog holds the dialog to
     * dismiss or pass on, except in mode 1, where it is the okay button.
     */
    public final KeyEvent.Callback target;
    public final Object state;
    public final KeyEvent.Callback dialog;

    /**
     * These three are reused in the same way: dismiss button, intro page and counter in mode 0;
     * next button, thanks page and message in mode 1; repeat checkbox, repeat-count field and
     * error label in mode 2.
     */
    public final TextView timesCheck;
    public final View secondView;
    public final TextView messageView;

    public DialogClickListener(Help caller, AnimationFlagListener animationStatus, TextView counter, LinearLayout introPage, TextView dismissButton, AlertDialog HelpDialog) {
        this.mode = 0;
        this.target = caller;
        this.state = animationStatus;
        this.messageView = counter;
        this.secondView = introPage;
        this.timesCheck = dismissButton;
        this.dialog = HelpDialog;
    }

    public DialogClickListener(SolveUI caller, AnimationFlagListener animationStatus, TextView messageView, TextView nextButton, LinearLayout thanksPage, TextView okayButton) {
        this.mode = 1;
        this.target = caller;
        this.state = animationStatus;
        this.messageView = messageView;
        this.timesCheck = nextButton;
        this.secondView = thanksPage;
        this.dialog = okayButton;
    }

    public DialogClickListener(EditText algText, VCube caller, CheckBox timesCheck, EditText timesText, TextView errorView, AlertDialog algDialog) {
        this.mode = 2;
        this.target = algText;
        this.state = caller;
        this.timesCheck = timesCheck;
        this.secondView = timesText;
        this.messageView = errorView;
        this.dialog = algDialog;
    }

    @Override
    public void onClick(View v) {
        int caseClick = this.mode;
        TextView counter;
        LinearLayout introPage;
        TextView messageView;
        KeyEvent.Callback dialogRef;
        View secondView;
        TextView timesCheck;

        dialogRef = this.dialog;
        secondView = this.secondView;
        timesCheck = this.timesCheck;
        Object stateValue = this.state;
        KeyEvent.Callback targetRef = this.target;
        messageView = this.messageView;
        switch (caseClick)
        {
            case 0:
                Help caller = (Help) targetRef;
                AnimationFlagListener animationStatus = (AnimationFlagListener) stateValue;
                introPage = (LinearLayout) secondView;
                // Taps made while a slide is running are ignored, so a second xBy cannot start
                // before the first one ends and the page step does not advance twice.
                if (!animationStatus.animating) {
                    // helpTextFlag1 counts the pages already passed. At 0 the tap moves to page 2,
                    // at 1 it moves to page 3 and relabels the button, and at 2 it closes the
                    // dialog. Each slide moves the intro page left by helpTextFlag2 pixels over
                    // 350 ms.
                    if (caller.helpTextFlag1 == 0) {
                        messageView.setVisibility(View.VISIBLE);
                        introPage.animate().xBy(-caller.helpTextFlag2).setDuration(350L).start();
                        counter = caller.tipX;
                        counter.setText("2/3");
                        caller.helpTextFlag1++;
                    }
                    else if (caller.helpTextFlag1 == 1) {
                        introPage.animate().xBy(-caller.helpTextFlag2).setDuration(350L).start();
                        timesCheck.setText(caller.getResources().getString(R.string.dismiss));
                        counter = caller.tipX;
                        counter.setText("3/3");
                        caller.helpTextFlag1++;
                    } else if (caller.helpTextFlag1 == 2) {
                        // On a finishing activity this tap does nothing, and helpTextFlag1 stays
                        // at 2.
                        if (!caller.isFinishing()) {
                            ((Dialog) dialogRef).dismiss();
                        }
                    }
                }
                break;

            case 1:
                SolveUI caller1 = (SolveUI) targetRef;
                AnimationFlagListener animationStatus1 = (AnimationFlagListener) stateValue;
                introPage = (LinearLayout) secondView;
                TextView okayButton = (TextView) dialogRef;
                if (!animationStatus1.animating) {
                    // reservedCounter counts down from 2. At 2 the tap shows 2/3, at 1 it shows
                    // 1/3 and hides the okay button, and at any other value the tap returns before
                    // any slide.
                    if (caller1.reservedCounter == 2) {
                        messageView.setText(caller1.getResources().getString(R.string.next));
                        timesCheck.setText("2/3");
                    } else if (caller1.reservedCounter == 1) {
                        timesCheck.setText("1/3");
                        okayButton.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    // Unlike the Help pages, this slide moves by plus cubeStateHolderIndex pixels.
                    // The counter is decremented only after a slide has started.
                    introPage.animate().xBy(caller1.cubeStateHolderIndex).setDuration(350L).start();
                    caller1.reservedCounter--;
                }
                break;

            default:
                EditText AlgText = (EditText) targetRef;
                VCube caller2 = (VCube) stateValue;
                CheckBox TimesCheck = (CheckBox) timesCheck;
                EditText TimesText = (EditText) secondView;
                AlertDialog mDialog = (AlertDialog) dialogRef;
                String AlgStr = AlgText.getText().toString();
                // Each trim loop strips characters at or below the space code from both ends, as
                // String.trim does: the front index skips past them, then the back index retreats,
                // and the substring between them is kept. For "  R U " the front stops at 2 and
                // the back at 4, giving "R U". An empty or all-blank string leaves start past end
                // and yields "".
                int start4 = 0, end4 = AlgStr.length() - 1, step4 = 0;
                boolean noSpacesToTrim4 = false;
                while (start4 <= end4) {
                    int c4 = AlgStr.charAt(step4 == 0 ? start4 : end4);
                    boolean match4 = c4 <= ' ';
                    if (step4 == 0) {
                        if (!match4) {
                            step4 = 1;
                        } else {
                            start4 ++;
                        }
                    } else {
                        if (!match4) {
                            AlgStr = AlgStr.subSequence(start4, end4 + 1).toString();
                            noSpacesToTrim4 = true;
                            break;
                        } else {
                            end4 --;
                        }
                    }
                }
                if (!noSpacesToTrim4) {
                    AlgStr = AlgStr.subSequence(start4, end4 + 1).toString();
                }
                // Writing the trimmed text back makes the field show it, and every later read of
                // AlgText starts from the trimmed form.
                AlgText.setText(AlgStr);
                AlgStr = AlgText.getText().toString();
                start4 = 0; end4 = AlgStr.length() - 1; step4 = 0;
                noSpacesToTrim4 = false;
                while (start4 <= end4) {
                    int c4 = AlgStr.charAt(step4 == 0 ? start4 : end4);
                    boolean match4 = c4 <= ' ';
                    if (step4 == 0) {
                        if (!match4) {
                            step4 = 1;
                        } else {
                            start4 ++;
                        }
                    } else {
                        if (!match4) {
                            AlgStr = AlgStr.subSequence(start4, end4 + 1).toString();
                            noSpacesToTrim4 = true;
                            break;
                        } else {
                            end4 --;
                        }
                    }
                }
                if (!noSpacesToTrim4) {
                    AlgStr = AlgStr.subSequence(start4, end4 + 1).toString();
                }
                // An empty algorithm clears the field and shows a toast. The dialog stays open and
                // nothing is submitted.
                if (AlgStr.length() == 0) {
                    Toast.makeText(caller2.getApplicationContext(), caller2.getResources().getString(R.string.enter_algorithm), Toast.LENGTH_SHORT).show();
                    AlgText.setText("");
                    return;
                }
                int Times;
                // With the box unchecked the count is 1 and the count field is never read. With it
                // checked, a blank field shows the enter_times toast. Otherwise the text must
                // parse as an int from 2 to 50, so "1", "51", "abc" or a value beyond int range
                // each show the enter_range toast and return.
                if (TimesCheck.isChecked()) {
                    String TimesStr = TimesText.getText().toString();
                    start4 = 0; end4 = TimesStr.length() - 1; step4 = 0;
                    noSpacesToTrim4 = false;
                    while (start4 <= end4) {
                        int c4 = TimesStr.charAt(step4 == 0 ? start4 : end4);
                        boolean match4 = c4 <= ' ';
                        if (step4 == 0) {
                            if (!match4) {
                                step4 = 1;
                            } else {
                                start4 ++;
                            }
                        } else {
                            if (!match4) {
                                TimesStr = TimesStr.subSequence(start4, end4 + 1).toString();
                                noSpacesToTrim4 = true;
                                break;
                            } else {
                                end4 --;
                            }
                        }
                    }
                    if (!noSpacesToTrim4) {
                        TimesStr = TimesStr.subSequence(start4, end4 + 1).toString();
                    }
                    if (TimesStr.length() == 0) {
                        Toast.makeText(caller2.getApplicationContext(), caller2.getResources().getString(R.string.enter_times), Toast.LENGTH_SHORT).show();
                        TimesText.setText("");
                        return;
                    }
                    try {
                        Times = Integer.parseInt(TimesStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(caller2.getApplicationContext(), caller2.getResources().getString(R.string.enter_range), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Times < 2 || Times > 50) {
                        Toast.makeText(caller2.getApplicationContext(), caller2.getResources().getString(R.string.enter_range), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else{
                    Times = 1;
                }
                // AlgStr1 is the working string that grows with each repeat. AlgStr_C stays a
                // single trimmed copy that gets appended.
                String AlgStr1 = AlgText.getText().toString();
                start4 = 0; end4 = AlgStr1.length() - 1; step4 = 0;
                noSpacesToTrim4 = false;
                while (start4 <= end4) {
                    int c4 = AlgStr1.charAt(step4 == 0 ? start4 : end4);
                    boolean match4 = c4 <= ' ';
                    if (step4 == 0) {
                        if (!match4) {
                            step4 = 1;
                        } else {
                            start4 ++;
                        }
                    } else {
                        if (!match4) {
                            AlgStr1 = AlgStr1.subSequence(start4, end4 + 1).toString();
                            noSpacesToTrim4 = true;
                            break;
                        } else {
                            end4 --;
                        }
                    }
                }
                if (!noSpacesToTrim4) {
                    AlgStr1 = AlgStr1.subSequence(start4, end4 + 1).toString();
                }
                String AlgStr_C = AlgText.getText().toString();
                start4 = 0; end4 = AlgStr_C.length() - 1; step4 = 0;
                noSpacesToTrim4 = false;
                while (start4 <= end4) {
                    int c4 = AlgStr_C.charAt(step4 == 0 ? start4 : end4);
                    boolean match4 = c4 <= ' ';
                    if (step4 == 0) {
                        if (!match4) {
                            step4 = 1;
                        } else {
                            start4 ++;
                        }
                    } else {
                        if (!match4) {
                            AlgStr_C = AlgStr_C.subSequence(start4, end4 + 1).toString();
                            noSpacesToTrim4 = true;
                            break;
                        } else {
                            end4 --;
                        }
                    }
                }
                if (!noSpacesToTrim4) {
                    AlgStr_C = AlgStr_C.subSequence(start4, end4 + 1).toString();
                }
                // Repeat the algorithm the requested number of times
                if (TimesCheck.isChecked()) {
                    // Times minus 1 copies are appended, each after one space. For "R U" and a
                    // count of 3 the result is "R U R U R U".
                    for (int i = 0; i < Times - 1; i++) {
                        AlgStr1 = AlgStr1 + " " + AlgStr_C;
                    }
                }
                // The 36 accepted tokens are the twelve letters R, U, F, B, L, D, M, E, S, X, Y
                // and Z, each plain, primed or doubled. Matching is exact and case sensitive, so
                // "r" or "R3" is rejected.
                String[] Allowed = {"R","R'","R2","U","U'","U2","F","F'","F2","B","B'","B2","L","L'","L2","D","D'","D2","M","M'","M2","E","E'","E2","S","S'","S2","X","X'","X2","Y","Y'","Y2","Z","Z'","Z2"};
                // Split the algorithm into single moves
                Pattern pattern = Pattern.compile(" ");
                Matcher matcher = pattern.matcher(AlgStr1);
                String[] Move;
                List allowedList;
                List list;
                // The string is cut at every single space, and text with no space becomes a
                // one-element list. Two spaces in a row produce an empty token, which is not an
                // accepted move.
                if (!matcher.find()) {
                    list = Collections.singletonList(AlgStr1.toString());
                } else {
                    ArrayList listStrings = new ArrayList<>(10);
                    int startp = 0;
                    do {
                        listStrings.add(AlgStr1.subSequence(startp, matcher.start()).toString());
                        startp = matcher.end();
                    } while (matcher.find());
                    listStrings.add(AlgStr1.subSequence(startp, AlgStr1.length()).toString());
                    list = listStrings;
                }
                Collection<?> moveCollection = list;
                Move = moveCollection.toArray(new String[0]);
                allowedList = Arrays.asList(Arrays.copyOf(Allowed, Allowed.length));
                // The first token outside the accepted list makes the error label visible and
                // returns, so nothing is submitted and the dialog stays open.
                for (String element : Move) {
                    if (!allowedList.contains(element)) {
                        messageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Only a fully accepted move list reaches this line. The task runs on
                // Defaults.executor, and its Future is kept in solveTask on the VCube.
                caller2.solveTask = Defaults.executor.submit(new AsyncTaskRunner(caller2, Move, mDialog, 13));
                break;
        }

    }
}
