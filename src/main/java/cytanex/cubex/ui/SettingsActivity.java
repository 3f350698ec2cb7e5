/*
 * Builds and runs the app's settings screen. onCreate reads the static flags imported from
 * AppSettings and SharedState into switches and labels, dims or locks options whose prerequisite
 * is off, and wires every option row to a SettingsOptionClickListener that is told apart only by
 * an integer code. showColorPicker opens an RGB dialog whose hex field, three seek bars, seven
 * swatches and select button all share one colorPanel object, so an edit made through any of them
 * goes through that object. onResume removes the pro rows once hasSolution is true. The shown code
 * only reads the settings flags; it never assigns them.
 */
package cytanex.cubex.ui;

import static app.cube.SharedState.hasSolution;
import static app.cube.SharedState.scrambleHistory;
import static app.cube.SharedState.solveCount;
import static settings.AppSettings.advancedSolver;
import static settings.AppSettings.followCube;
import static settings.AppSettings.listSolutions;
import static settings.AppSettings.animationSpeed;
import static settings.AppSettings.selectedPalette;
import static settings.AppSettings.vCubeSpeed;
import static settings.AppSettings.stripAlgorithm;
import static settings.AppSettings.customColorScheme;
import static settings.AppSettings.faceletView;
import static app.colorutil.ColorUtils.counterA;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.assets.TaskRunnable;
import app.cube.AdClickListener;
import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.ButtonTouchListener;
import app.cube.ColorSeekListener;
import app.cube.CubeHelper;
import app.ui.async.AsyncTaskRunner;
import handler.SettingsHolder;
import app.ui.callbacks.SettingsCheckListener2;
import app.ui.callbacks.SettingsOptionClickListener;
import app.ui.callbacks.SettingsScrollTask;
import app.ui.callbacks.ToggleSolutionsTask;

import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import base.BaseActivity;

import runnable.CenterRunnable;

import text.TextWatcherAction;

public class SettingsActivity extends BaseActivity {

    /**
     * These two labels are static, so they belong to the class rather than an instance and hold
     * the views of the most recently created SettingsActivity.
     */
    public static TextView paletteLabel,patternCountLabel;
    public Switch stripSwitch,followSwitch;
    public LinearLayout proSelection,vcColorSchemeSelection,algorithmStripSelection;
    public TextView speedLabel,colorSchemeLabel,defaultViewOptLabel,selectedSolverOptLabel,advSolverActionOptLabel,vcAnimationSpeedOptLabel;
    public int pendingValue;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.settings_ui);
        // The screen is locked to portrait, so a rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getSupportActionBar().hide();
        Window w=getWindow();
        // The system-bar background flag must be set before setStatusBarColor, or the colour set
        // on the next line has no effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#101010"));
        proSelection=findViewById(R.id.ProSel);
        vcColorSchemeSelection=findViewById(R.id.VcColorSchemeSel);
        algorithmStripSelection=findViewById(R.id.AlgorithmStripSel);
        stripSwitch=findViewById(R.id.StripSwitch);
        followSwitch=findViewById(R.id.FollowSwitch);

        // Both switches are set here, before their change listeners are attached further down.
        // These initial setChecked calls, including the forced uncheck for the quick speed,
        // therefore never reach SettingsCheckListener2.
        stripSwitch.setChecked(stripAlgorithm);
        followSwitch.setChecked(followCube);

        // Without the custom colour scheme, the follow-scheme option is dimmed and the follow switch is
        // locked. showColorPicker returns early on the same flag, so tapping the dimmed option
        // opens nothing.
        if (!customColorScheme){
            // The fade takes the row to half opacity over 500 ms as a visual cue only; the row
            // keeps its click listener.
            vcColorSchemeSelection.animate().alpha(0.50f).setDuration(500).start();
            followSwitch.setEnabled(false);
        }
        // A vCubeSpeed of 85 is the value the label switch below shows as quick. At that speed the
        // algorithm strip is shown unchecked and its switch is disabled, whatever stripAlgorithm
        // holds.
        if (vCubeSpeed==85){
            algorithmStripSelection.animate().alpha(0.50f).setDuration(500).start();
            stripSwitch.setChecked(false);
            stripSwitch.setEnabled(false);
        }
        //view redeclarations
        speedLabel=findViewById(R.id.SpeedLabel);
        paletteLabel=findViewById(R.id.PaletteLabel);
        defaultViewOptLabel=findViewById(R.id.DefaultViewOptLabel);
        colorSchemeLabel=findViewById(R.id.ColorSchemeLabel);
        patternCountLabel=findViewById(R.id.PatternCountLabel);
        selectedSolverOptLabel=findViewById(R.id.SelectedSolverOptLabel);
        advSolverActionOptLabel =findViewById(R.id.AdvSolverActionOptLabel);
        vcAnimationSpeedOptLabel=findViewById(R.id.VcAnimationSpeedOptLabel);

        ImageView backButton=findViewById(R.id.backButton);
        backButton.setOnTouchListener(new AnimatedTouchListener(this,new ToggleSolutionsTask(this,0),2));

        CubeHelper.applyFont(this,findViewById(R.id.SettingsHeading),29,true);
        //add click actions to various option layouts
        algorithmStripSelection.setOnClickListener(new SettingsOptionClickListener(this,9));
        stripSwitch.setOnCheckedChangeListener(new SettingsCheckListener2(this,0));
        // The pro row and its companion view are only made visible here when hasSolution is false;
        // onResume removes both once the flag is true.
        if (!hasSolution){
            proSelection.setVisibility(View.VISIBLE);
            findViewById(R.id.Ayshutti).setVisibility(View.VISIBLE);
        }
        // The view found here is the same one already held in proSelection.
        findViewById(R.id.ProSel).setOnClickListener(new SettingsOptionClickListener(this,10));
        findViewById(R.id.RateSel).setOnClickListener(new SettingsOptionClickListener(this,11));

        //initialize and set UI labels
        paletteLabel=findViewById(R.id.PaletteLabel);
        // A selectedPalette of 0 chooses the default string. Any other value is used as an index
        // into scrambleHistory; for example, 2 shows scrambleHistory.get(2), so that entry must
        // exist.
        if (selectedPalette==0) p1_2.v(this,R.string.default_text,paletteLabel);
        else paletteLabel.setText(scrambleHistory.get(selectedPalette));
        // With a solveCount of 0 the label reads the none string; with 3 it reads "3 " followed by
        // the saved string.
        patternCountLabel.setText((solveCount==0)?getResources().getString(R.string.none):(solveCount+" "+getResources().getString(R.string.saved)));
        colorSchemeLabel.setText((customColorScheme)?getResources().getString(R.string.custom):getResources().getString(R.string.default_text));
        findViewById(R.id.CustomPatterns).setOnClickListener(new SettingsOptionClickListener(this,12));
        findViewById(R.id.HelpSel).setOnClickListener(new SettingsOptionClickListener(this,13));
        findViewById(R.id.AboutSel).setOnClickListener(new SettingsOptionClickListener(this,14));
        vcColorSchemeSelection.setOnClickListener(new SettingsOptionClickListener(this,15));

        followSwitch.setOnCheckedChangeListener(new SettingsCheckListener2(this,1));
        findViewById(R.id.AdvSolverActionSel).setOnClickListener(new SettingsOptionClickListener(this,0));
        //initialize and set advanced solver action label status
        advSolverActionOptLabel.setText(getResources().getString((listSolutions)?R.string.list_solutions:R.string.immediate_solution));
        findViewById(R.id.ManViewSel).setOnClickListener(new SettingsOptionClickListener(this,1));
        defaultViewOptLabel.setText(getResources().getString((faceletView)?R.string.facelet_view:R.string.open_cube_view));
        findViewById(R.id.VcAnimSpeedSel).setOnClickListener(new SettingsOptionClickListener(this,2));
        //initialize and set vCubeAnimationSpeed label status
        switch (vCubeSpeed) {
            // Only 800, 500, 200 and 85 are matched. Any other vCubeSpeed leaves this label with
            // its layout text.
            case 800:
                p1_2.v(this,R.string.slow,vcAnimationSpeedOptLabel);
                break;
            case 500:
                p1_2.v(this,R.string.normal,vcAnimationSpeedOptLabel);
                break;
            case 200:
                p1_2.v(this,R.string.fast,vcAnimationSpeedOptLabel);
                break;
            case 85:
                p1_2.v(this,R.string.quick,vcAnimationSpeedOptLabel);
                break;
        }
        // The integer passed to SettingsOptionClickListener is the only thing that tells the
        // option rows apart. Codes 0 to 15 are each used exactly once in onCreate, so a new row
        // needs a code not yet taken.
        findViewById(R.id.ColorSchemeSel).setOnClickListener(new SettingsOptionClickListener(this,3));
        findViewById(R.id.FeedbackSel).setOnClickListener(new SettingsOptionClickListener(this,4));
        findViewById(R.id.SpeedSel).setOnClickListener(new SettingsOptionClickListener(this,5));
        findViewById(R.id.SolverSel).setOnClickListener(new SettingsOptionClickListener(this,6));
        selectedSolverOptLabel.setText(getResources().getString((advancedSolver)?R.string.advanced_solver:R.string.fridrich_solver));
        // The speed label below uses inclusive upper bounds on animationSpeed: 500 gives fast, 501
        // to 1250 gives medium, and 1300 gives slow.
        findViewById(R.id.PaletteSel).setOnClickListener(new SettingsOptionClickListener(this,7));
        //initialize and set speed label status
        if(animationSpeed<=500)
            p1_2.v(this,R.string.fast,speedLabel);
        else if(animationSpeed<=1250)
            p1_2.v(this,R.string.medium,speedLabel);
        else
            p1_2.v(this,R.string.slow,speedLabel);
        findViewById(R.id.TranslationSel).setOnClickListener(new SettingsOptionClickListener(this,8));

        //setup reactive UI
        View margin=findViewById(R.id.marginable);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) margin.getLayoutParams();
        // The bottom margin is one sixth of the screen height in pixels; for example, a
        // 1920-pixel-tall display gives 320.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, getResources().getDisplayMetrics().heightPixels/6);
        margin.setLayoutParams(params);
        final LinearLayout vcScroll=findViewById(R.id.VCubeSettings);
        // post queues the task to run on the UI thread after onCreate returns, once the view has
        // been laid out, rather than during this setup.
        vcScroll.post(new SettingsScrollTask(this,vcScroll,0));

        CubeHelper.applyFont(this,findViewById(R.id.SolverlLabel),15,true);
        CubeHelper.applyFont(this,findViewById(R.id.GeneralLabel),15,true);
        CubeHelper.applyFont(this,findViewById(R.id.OptionsLabel),15,true);
        CubeHelper.applyFont(this,findViewById(R.id.ManIPLabel),15,true);
        CubeHelper.applyFont(this,findViewById(R.id.VCubeLabel),15,true);
        CubeHelper.applyFont(this,findViewById(R.id.OtherLabel),15,true);
        CubeHelper.applyFont(this,findViewById(R.id.SpeedLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.ColorSchemeLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.PatternCountLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.PaletteLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.DefaultViewOptLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.SelectedSolverOptLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.VcAnimationSpeedOptLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.AlgorithmStripOptLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.AdvSolverActionOptLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.VcColorSchemeOptLabel),14,false);
        CubeHelper.applyFont(this,findViewById(R.id.SelectSolverLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.PlaySpeedLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.CustomColorLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.PatternLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.PaletteSettingLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.DefaultViewLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.VcAnimationSpeedLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.AlgorithmStripLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.AdvSolverActionLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.VcColorSchemeLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.HelpLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.AboutLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.FeedbackLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.ProLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.TranslateLabel),16,true);
        CubeHelper.applyFont(this,findViewById(R.id.RateLabel),16,true);
        // The ad manager is only created when counterA is above 2 and hasSolution is false.
        if (counterA>2 && !hasSolution){
            AdManager orientationMonitor=new AdManager(this);
            orientationMonitor.initialize(new TaskRunnable(this,22,orientationMonitor));
        }
    }
    /**
     * This builds and shows the RGB color dialog for colorButton, seeded with its current
     * background color. It does nothing unless the custom colour scheme is on.
     */
    public final void showColorPicker(View colorButton) {
        // Returning here is what keeps the dimmed colour scheme row inert.
        if (!customColorScheme) return;
        // colorPanel's fields are filled with the dialog's views below, and that single object is
        // then passed to the text watcher, the swatch, seek and select listeners, and the posted
        // runnable.
        nt colorPanel=new nt();
        colorPanel.h0 = new SettingsHolder(this,11,colorButton);
        // The button's background must be a ColorDrawable, or the cast throws. The mask drops
        // alpha before formatting, so a background of 0xFF3366CC gives "#3366CC".
        String currentHex = String.format("#%06X",(0xFFFFFF&((ColorDrawable) colorButton.getBackground()).getColor()));
        View pickerContent = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(pickerContent);
        final Dialog colorDialog = dialogBuilder.create();
        // Parsing the six-digit string brings back full alpha, so "#3366CC" becomes 0xFF3366CC
        // even if the button's background was translucent.
        final int currentColor = Color.parseColor(currentHex);
        View previewView = pickerContent.findViewById(R.id.PreviewView);
        colorPanel.g0 = previewView;
        previewView.setBackgroundColor(currentColor);
        colorPanel.f0=pickerContent.findViewById(R.id.HexEditText);
        nt.o(this,(EditText)colorPanel.f0,14);
        ((EditText)colorPanel.f0).addTextChangedListener(new TextWatcherAction(3,colorPanel));
        ((EditText)colorPanel.f0).setTag(Boolean.FALSE);
        // The runnable is posted after the text watcher and tag are in place, so it runs with both
        // already attached.
        pickerContent.findViewById(R.id.HexEditText).post(new CenterRunnable(colorPanel,currentColor,2));
        colorPanel.X=pickerContent.findViewById(R.id.RedSeek);
        colorPanel.Y=pickerContent.findViewById(R.id.GreenSeek);
        colorPanel.Z=pickerContent.findViewById(R.id.BlueSeek);
        colorPanel.b0=pickerContent.findViewById(R.id.RedValue);
        colorPanel.c0=pickerContent.findViewById(R.id.GreenValue);
        colorPanel.d0=pickerContent.findViewById(R.id.BlueValue);
        // The seven swatches are numbered 0 to 6 in layout order.
        pickerContent.findViewById(R.id.c1).setOnClickListener(new AdClickListener(colorPanel,0));
        pickerContent.findViewById(R.id.c2).setOnClickListener(new AdClickListener(colorPanel,1));
        pickerContent.findViewById(R.id.c3).setOnClickListener(new AdClickListener(colorPanel,2));
        pickerContent.findViewById(R.id.c4).setOnClickListener(new AdClickListener(colorPanel,3));
        pickerContent.findViewById(R.id.c5).setOnClickListener(new AdClickListener(colorPanel,4));
        pickerContent.findViewById(R.id.c6).setOnClickListener(new AdClickListener(colorPanel,5));
        pickerContent.findViewById(R.id.c7).setOnClickListener(new AdClickListener(colorPanel,6));
        nt.o(this,pickerContent.findViewById(R.id.RedLabel),12);
        nt.o(this,pickerContent.findViewById(R.id.GreenLabel),12);
        nt.o(this,pickerContent.findViewById(R.id.BlueLabel),12);
        nt.o(this,(TextView)colorPanel.b0,10);
        nt.o(this,(TextView)colorPanel.c0,10);
        nt.o(this,(TextView)colorPanel.d0,10);
        ((SeekBar)colorPanel.X).setProgress(Color.red(currentColor));
        ((SeekBar)colorPanel.Y).setProgress(Color.green(currentColor));
        ((SeekBar)colorPanel.Z).setProgress(Color.blue(currentColor));
        ((TextView)colorPanel.b0).setText(String.valueOf(((SeekBar)colorPanel.X).getProgress()));
        ((TextView)colorPanel.c0).setText(String.valueOf(((SeekBar)colorPanel.Y).getProgress()));
        ((TextView)colorPanel.d0).setText(String.valueOf(((SeekBar)colorPanel.Z).getProgress()));
        ((SeekBar)colorPanel.X).setOnSeekBarChangeListener(new ColorSeekListener(colorPanel,0));
        ((SeekBar)colorPanel.Y).setOnSeekBarChangeListener(new ColorSeekListener(colorPanel,1));
        ((SeekBar)colorPanel.Z).setOnSeekBarChangeListener(new ColorSeekListener(colorPanel,2));
        colorPanel.e0=pickerContent.findViewById(R.id.SelectButton);
        nt.o(this,(TextView)colorPanel.e0,12);
        View selectButton = (TextView)colorPanel.e0;
        // The dialog is created before it is shown and the same instance is handed to the select
        // action.
        AsyncTaskRunner selectAction = new AsyncTaskRunner(colorPanel,this,colorDialog,16);
        // touch listener that runs the select action
        ButtonTouchListener selectTouchListener = new ButtonTouchListener();
        // The touch listener's fields are set directly, and pressed starts out false.
        selectTouchListener.pressed = false;
        selectTouchListener.context = this;
        selectTouchListener.onReleaseAction = selectAction;
        selectButton.setOnTouchListener(selectTouchListener);
        // Showing the dialog is skipped while the activity is finishing, because a dialog needs a
        // live activity window.
        if (!isFinishing()) { colorDialog.show(); }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // This check runs on every resume, so the pro rows also disappear when hasSolution becomes
        // true while this activity sits in the background.
        if (hasSolution){
            // Any exception thrown while removing the views is discarded, and resuming carries on.
            try {
                LinearLayout parentView = findViewById(R.id.Parent);
                parentView.removeView(findViewById(R.id.Ayshutti));
                parentView.removeView(proSelection);
            }
            catch (Exception ignored) {}
        }
    }
}
