/*
 * Runs the solving screen. onCreate reads "STAT" and "SOL" from the launching intent, encodes the
 * solution string, creates a SolutionIterator and starts SolverTask 1 on a new background thread.
 * openSolution formats the finished move string, passes it with the move count and stats to
 * SolveUI, and finishes this activity. The static solverStopped flag is set by both openSolution
 * and onDestroy, and because it is static every instance shares it.
 */
package cytanex.cubex.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.utils.gifimageview.GifImageView;

import e.n_2;
import e.u0_2;

import java.util.ArrayList;

import solver.SolutionIterator;
import solver.Encoder;

import app.ui.callbacks.SolverTask;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.CubeHelper;

import app.assets.TaskRunnable;

import app.colorutil.ColorUtils;
import app.cube.SharedState;

public class KociembaSolver extends n_2 {

    public static boolean solverStopped;
    public LinearLayout solutionItemHolder;
    public SolutionIterator solver;
    public String statText, solutionText;
    public LinearLayout brilliantLayout;
    public TextView solverStatView;
    public View contentView;
    public LinearLayout firstHolder;
    public LinearLayout secondHolder;
    public LinearLayout thirdHolder;
    public LinearLayout fourthHolder;
    public GifImageView gifView;
    public TextView statusView;
    public boolean solved = false;

    public final ArrayList foundSolutions = new ArrayList();

    public int moveCount = 0;
    public String pendingText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ui
        setContentView(R.layout.kociemba_solver);

        //set action bar
        u0_2 actionBar = o();
        actionBar.y();

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//statusbar color
        window.setStatusBarColor(Color.parseColor("#101010"));

        //allow only portrait
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent arg = getIntent();
        statText = arg.getStringExtra("STAT");
        // getStringExtra returns null when "SOL" is absent; that null goes straight into
        // Encoder.encode.
        solutionText = Encoder.encode(arg.getStringExtra("SOL"));
        solver = new SolutionIterator();

        solutionItemHolder = (LinearLayout) findViewById(R.id.SolutionItemHolder);
        brilliantLayout = (LinearLayout) findViewById(R.id.BrilliantLayout);
        solverStatView = (TextView) findViewById(R.id.SolverStat);

        //back button
        ImageView backButtonX = (ImageView) findViewById(R.id.backButton);
        backButtonX.setOnTouchListener(new AnimatedTouchListener(this,new SolverTask(this,0), 2));

        Typeface clock = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");
        final TextView head = (TextView) findViewById(R.id.KsHeading);
        head.setTypeface(clock, Typeface.BOLD);
        // The single-argument setTextSize uses sp units, so these sizes are 29sp and 16sp.
        head.setTextSize(29);
        if (arg.getBooleanExtra("PAT", false)){
             head.setText(getString(R.string.pattern_head));
        }
        solverStatView.setTypeface(clock, Typeface.BOLD);
        solverStatView.setTextSize(16);


           // No reference to the thread is kept, so nothing here can join or interrupt it; ending
           // the screen only sets solverStopped.
           Thread thread = new Thread(new SolverTask(this, 1));

           thread.start();

        //show ad
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {

            AdManager adManager = new AdManager(this);
            adManager.initialize(new TaskRunnable(this, 15, adManager));

        }
    }


    /**
     * The move count n is taken before formatMoves, so "LEN" reflects the raw tokens. For example,
     * "R U R' U'" gives n = 4. Splitting on single spaces counts an empty token for each doubled
     * space, and an empty string still yields 1.
     */
    public final void openSolution(String viewSolution) {
        solved = true;

        solverStopped = true;

        //set moves length
        int n = viewSolution.split(" ").length;

        viewSolution = CubeHelper.formatMoves(viewSolution,n);

        //go to UI
        Intent view = new Intent(this, SolveUI.class);
        // "SOL" travels onward as a String array, while this activity received it as a single
        // String.
        view.putExtra("SOL", viewSolution.split(" "));

        view.putExtra("LEN", n);
        view.putExtra("STAT", statText);

        if (getIntent().getBooleanExtra("PAT", false))
            view.putExtra("PAT", true);
        this.startActivity(view);
        // Finishing removes this screen from the back stack, so Back from SolveUI skips it; it
        // also triggers onDestroy, which sets solverStopped again.
        this.finish();
    }


    //mark the solver as stopped when the ui is destroyed
    @Override
    public final void onDestroy() {

        solverStopped = true;
        super.onDestroy();
    }

}
