/*
 * Drives a cube shown in a WebView page. The constructor copies the page's HTML, CSS and scripts
 * from the app assets into internal storage, writes a stylesheet with six face colors, and loads
 * the page with JavaScript on. Blocking methods such as runAlgorithm, fetchCubeState, solve and
 * setDelay hold the calling thread: they post tasks to the UI thread and sleep, often in 100 ms
 * steps, until flags such as waitingResult or waitingFuture are cleared by script results. Solving
 * reads the cube state from the page when no state string is given, then solves it and reformats
 * the moves.
 */
package app.cube;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;

import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.VCube;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import app.ui.async.ViewAnimator;
import app.ui.async.ViewRunnable;

import app.ui.callbacks.DeferredUiTask;

import settings.AppSettings;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import solver.Encoder;
import solver.SolutionIterator;

import solver.CubeState;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class CubeWebClient extends WebViewClient implements ValueCallback
{
    public static final int DEFAULT_MODE;
    public final VCube cube;
    public final WebView webView;
    public final ProgressBar progressBar;
    /**
     * Move delay handed to the page-init task after each page load; setDelay replaces it.
     */
    public int moveDelay;
    /**
     * stepLock, moveLock and solveLock are invoked at fixed points in runAlgorithm: stepLock
     * before each move of a tracked run, moveLock before the moves are posted, and solveLock at
     * the end. solveLock is also invoked once at construction.
     */
    public Function0 stepLock;
    public Function0 moveLock;
    public Function0 solveLock;
    /**
     * True for the whole of runAlgorithm, from its first step until the final cleanup.
     */
    public boolean solving;
    /**
     * When set, stepLock is invoked before each move. runAlgorithm copies it from
     * AppSettings.stripAlgorithm only for tracked runs and clears it at the end.
     */
    public boolean trackHistory;
    /**
     * When true, the next setDelay rewrites the stylesheet with the current colors and clears the
     * flag.
     */
    public boolean needColorReset;
    public boolean waitingResult;
    public boolean pageLoaded;
    /**
     * Set while runAlgorithm polls the twist queue; onReceiveValue clears it when the polled value
     * equals expectedValue.
     */
    public boolean waitingFuture;
    public String jsResult;
    public String expectedValue;
    /**
     * Copy of the moves of a tracked run; replaced by an empty list when the run ends.
     */
    public ArrayList pendingMoves;

    public CubeWebClient(VCube vCube, WebView view, ProgressBar bar, int delay)
    {
        this.cube = vCube;
        this.webView = view;
        this.progressBar = bar;
        this.moveDelay = delay;
        this.stepLock = ConstantProvider.first;
        this.moveLock = ConstantProvider.third;
        this.solveLock = ConstantProvider.second;
        this.jsResult = (String) null;
        this.expectedValue = "";
        this.pendingMoves = new ArrayList();
        this.solveLock.invoke();
        // Path of the vcube folder under the activity's files directory.
        File vcubeDir = new File(p1_2.m(new StringBuilder().append(vCube.getFilesDir().getPath()), File.separator, "vcube"));
        // Copy the bundled cube page into internal storage unless it is already there
        if(!vcubeDir.exists() || vcubeDir.listFiles().length != 3)
        {
            // A complete copy leaves three entries in vcube: index.html and the js and styles
            // folders.
            String filesPath = vCube.getFilesDir().getPath();
            String separator = File.separator;
            // These four scripts, together with index.html and cube.css, make up every copied
            // file. The js/cube and styles folders are created first so each copy has a target
            // folder.
            String[] scripts = new String[]{"jquery-3.4.1.min.js", "photon.js"};
            String[] cubeScripts = new String[]{"cuber.min.js", "cuber.no3D.min.js"};
            (new File(p1_2.m(new StringBuilder().append(filesPath).append(separator).append("vcube").append(separator)
                    .append("js"), separator, "cube"))).mkdirs();
            StringBuilder stylesPath = new StringBuilder();
            stylesPath.append(filesPath);
            stylesPath.append(separator);
            stylesPath.append("vcube");
            stylesPath.append(separator);
            stylesPath.append("styles");
            (new File(stylesPath.toString())).mkdirs();

            // An IOException is logged and index.html deleted, so the entry count is other than 3
            // and the copy is redone on the next construction. The page is still loaded.
            try
            {
                CubeHelper.copyAsset(vCube, "vcube/index.html", filesPath);
                CubeHelper.copyAsset(vCube, "vcube/styles/cube.css", filesPath);

                int index;
                for(index = 0; index < 2; ++index)
                {
                    StringBuilder assetPath = new StringBuilder();
                    assetPath.append("vcube/js/");
                    assetPath.append(scripts[index]);
                    CubeHelper.copyAsset(vCube, assetPath.toString(), filesPath);
                }

                for(index = 0; index < 2; ++index)
                {
                    StringBuilder assetPath = new StringBuilder();
                    assetPath.append("vcube/js/cube/");
                    assetPath.append(cubeScripts[index]);
                    CubeHelper.copyAsset(vCube, assetPath.toString(), filesPath);
                }
            }
            catch(IOException e)
            {
                e.printStackTrace();
                (new File(filesPath + separator + "vcube" + separator + "index.html")).delete();
            }
        }

        String color1;
        String color2;
        String color3;
        String color4;
        String color5;
        String color6;
        if(AppSettings.customColorScheme)
        {
            // A custom scheme takes the first six strings of SharedState.recentList, so that list
            // must hold at least six entries or get throws.
            color1 = (String) SharedState.recentList.get(0);
            color2 = (String) SharedState.recentList.get(1);
            color3 = (String) SharedState.recentList.get(2);
            color4 = (String) SharedState.recentList.get(3);
            color5 = (String) SharedState.recentList.get(4);
            color6 = (String) SharedState.recentList.get(5);
        }
        else
        {
            color1 = "#00AA00";
            color2 = "#FF6600";
            color3 = "#0061FF";
            color4 = "#FF0000";
            color5 = "#EEDD00";
            color6 = "#EEEEEE";
        }

        // The stylesheet is rewritten before loadUrl so the page loads with these colors; this
        // replaces the cube.css just copied from the assets.
        this.applyColorStyle(color1, color2, color3, color4, color5, color6);
        StringBuilder url = new StringBuilder();
        url.append("file://");
        url.append(this.cube.getFilesDir().getPath());
        url.append(File.separator);
        url.append("vcube");
        url.append(File.separator);
        url.append("index.html");
        this.webView.loadUrl(url.toString());
        // Color 0 is fully transparent, so whatever is behind the WebView shows through the page.
        this.webView.setBackgroundColor(0);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Registering this client is what routes onPageFinished back here.
        this.webView.setWebViewClient((WebViewClient) this);
    }

    /**
     * Returns the six move letters that turn about the same axis as face, in both cases, with the
     * outer faces listed before the slice. For example 'L' or 'm' gives r R l L m M; a letter
     * outside the three groups gives an empty list.
     */
    public static ArrayList getSameFaceMoves(char face)
    {
        ArrayList list = new ArrayList();
        char lower = Character.toLowerCase(face);
        char c;
        if(lower == 'r' || lower == 'l' || lower == 'm')
        {
            list.add('r');
            list.add('R');
            list.add('l');
            list.add('L');
            list.add('m');
            c = 'M';
        }
        else if(lower == 'u' || lower == 'd' || lower == 'e')
        {
            list.add('u');
            list.add('U');
            list.add('d');
            list.add('D');
            list.add('e');
            c = 'E';
        }
        else
        {
            if(lower != 'f' && lower != 'b' && lower != 's')
            {
                return list;
            }

            list.add('f');
            list.add('F');
            list.add('b');
            list.add('B');
            list.add('s');
            c = 'S';
        }

        list.add(c);
        return list;
    }

    /**
     * Translates one move letter into another notation. Uppercase usually gives the plain turn and
     * lowercase the primed one, so 'U' gives R and 'u' gives R'. E, Z and X reverse that, so 'E'
     * gives M' and 'e' gives M. Any other character yields Li.
     */
    public static String remapMove(char move)
    {
        String result;
        if(move == 'U')
        {
            result = "R";
        }
        else if(move == 'u')
        {
            result = "R'";
        }
        else if(move == 'B')
        {
            result = "U";
        }
        else if(move == 'b')
        {
            result = "U'";
        }
        else if(move == 'L')
        {
            result = "F";
        }
        else if(move == 'l')
        {
            result = "F'";
        }
        else if(move == 'R')
        {
            result = "B";
        }
        else if(move == 'r')
        {
            result = "B'";
        }
        else if(move == 'D')
        {
            result = "L";
        }
        else if(move == 'd')
        {
            result = "L'";
        }
        else if(move == 'F')
        {
            result = "D";
        }
        else if(move == 'f')
        {
            result = "D'";
        }
        else if(move == 'E')
        {
            result = "M'";
        }
        else if(move == 'e')
        {
            result = "M";
        }
        else if(move == 'S')
        {
            result = "E";
        }
        else if(move == 's')
        {
            result = "E'";
        }
        else if(move == 'M')
        {
            result = "S";
        }
        else if(move == 'm')
        {
            result = "S'";
        }
        else if(move == 'Y')
        {
            result = "X";
        }
        else if(move == 'y')
        {
            result = "X'";
        }
        else if(move == 'z')
        {
            result = "Y";
        }
        else if(move == 'Z')
        {
            result = "Y'";
        }
        else if(move == 'x')
        {
            result = "Z";
        }
        else if(move == 'X')
        {
            result = "Z'";
        }
        else
        {
            result = "Li";
        }

        return result;
    }

    /**
     * Extra milliseconds added to vCubeSpeed between moves: 85 gives 16, 200 gives 7, 500 and 800
     * give 0, and any other speed gives 10. At speed 200 each move waits 207 ms in runAlgorithm.
     */
    public static int getDelayForSpeed()
    {
        int speed = AppSettings.vCubeSpeed;
        byte delay;
        if(speed != 85)
        {
            if(speed != 200)
            {
                if(speed != 500 && speed != 800)
                {
                    delay = 10;
                }
                else
                {
                    delay = 0;
                }
            }
            else
            {
                delay = 7;
            }
        }
        else
        {
            delay = 16;
        }

        return delay;
    }

    /**
     * waitingResult is set before the task is posted; JavascriptResultCallback stores the result
     * and clears it. The result has every double quote stripped, which removes the JSON string
     * quoting evaluateJavascript adds.
     */
    public final String fetchCubeState()
    {
        // Cleared before the task is posted so a result left from an earlier call cannot be
        // returned.
        this.jsResult = "";
        this.waitingResult = true;
        this.cube.runOnUiThread(new UiTask(this, 0));

        // Wait until onReceiveValue delivers the script result
        while(this.waitingResult)
        {
            // There is no timeout: the calling thread stays in this loop until the flag is
            // cleared.
            CubeHelper.sleep(100);
        }

        String result = this.jsResult;
        return StringsKt.replace(result, "\"", "", false);
    }

    /**
     * Blocks until the page has finished every move. skipDelay drops the 450 ms pause before the
     * start; track keeps a copy of the moves and may turn on per-move stepLock calls.
     */
    public final void runAlgorithm(String[] algorithm, boolean skipDelay, boolean track)
    {
        this.solving = true;
        String joined = com.google.gson.internal.e_2.a(algorithm);
        if(track)
        {
            // Arrays.copyOf copies the caller's array, so later changes to pendingMoves leave that
            // array alone.
            Collection moves = (Collection) ArraysKt.asList(Arrays.copyOf(algorithm, algorithm.length));
            this.pendingMoves = new ArrayList(moves);
            this.trackHistory = AppSettings.stripAlgorithm;
        }

        if(!skipDelay)
        {
            CubeHelper.sleep(450);
        }

        this.moveLock.invoke();
        Activity activity = this.cube;
        // A value built from the whole array is posted once, together with the track flag, before
        // the per-move loop starts.
        activity.runOnUiThread(new ViewRunnable(2, this, joined, track));
        int length = algorithm.length;

        for(int index = 0; index < length; ++index)
        {
            if(this.trackHistory)
            {
                this.stepLock.invoke();
            }

            String move = algorithm[index];
            // Only the second character is checked, so a move such as R2 or R2' waits and posts
            // twice, while R or R' does so once. At speed 200, R2 takes 2 × 207 = 414 ms.
            if(move.length() > 1)
            {
                String doubleMove = algorithm[index];
                if(doubleMove.charAt(1) == '2')
                {
                    CubeHelper.sleep(getDelayForSpeed() + AppSettings.vCubeSpeed);
                    activity.runOnUiThread(new UiTask(this, 1));
                }
            }

            CubeHelper.sleep(getDelayForSpeed() + AppSettings.vCubeSpeed);
            activity.runOnUiThread(new UiTask(this, 2));
        }

        // expectedValue must be the exact text "0", which is how evaluateJavascript reports a zero
        // length.
        this.waitingFuture = true;
        this.expectedValue = "0";

        // Poll until the twist queue reports no pending twists
        while(this.waitingFuture)
        {
            // The length query is reposted every 100 ms, so a single wait can send many queries.
            activity.runOnUiThread(new DeferredUiTask(this, 7, "cube.twistQueue.future.length;"));
            CubeHelper.sleep(100);
        }

        // delayThen only posts a task and does not sleep, so the task below is posted right after
        // it.
        this.delayThen(500);
        activity.runOnUiThread(new UiTask(this, 3));
        this.solving = false;
        // solving is cleared before solveLock is invoked, so the run already reads as finished
        // when the callback runs.
        this.solveLock.invoke();
        this.pendingMoves = new ArrayList();
        this.trackHistory = false;
    }

    /**
     * Stores the new delay and posts three UI tasks, with a 100 ms wait after each of the first
     * two. When needColorReset is set, the stylesheet is rewritten between the first and second.
     * The caller is held for at least 200 ms.
     */
    public final void setDelay(int delay)
    {
        this.moveDelay = delay;
        this.cube.runOnUiThread(new UiTask(this, 4));
        CubeHelper.sleep(100);
        if(this.needColorReset)
        {
            this.needColorReset = false;
            String color1;
            String color2;
            String color3;
            String color4;
            String color5;
            String color6;
            // Same color choice as the constructor: the six stored custom colors or the built-in
            // defaults.
            if(AppSettings.customColorScheme)
            {
                color1 = (String)SharedState.recentList.get(0);
                color2 = (String)SharedState.recentList.get(1);
                color3 = (String)SharedState.recentList.get(2);
                color4 = (String)SharedState.recentList.get(3);
                color5 = (String)SharedState.recentList.get(4);
                color6 = (String)SharedState.recentList.get(5);
            }
            else
            {
                color1 = "#00AA00";
                color2 = "#FF6600";
                color3 = "#0061FF";
                color4 = "#FF0000";
                color5 = "#EEDD00";
                color6 = "#EEEEEE";
            }

            this.applyColorStyle(color1, color2, color3, color4, color5, color6);
        }

        this.cube.runOnUiThread(new UiTask(this, 5));
        CubeHelper.sleep(100);
        this.cube.runOnUiThread(new UiTask(this, 6));
    }

    /**
     * Builds cube.css from the colorStyle.css asset by replacing the placeholders <color1> to
     * <color6> with the given values. An IOException is only logged, so this method never passes
     * it on to callers.
     */
    public final void applyColorStyle(String color1, String color2, String color3, String color4, String color5, String color6)
    {
        Context context = (Context)this.cube;

        try
        {
            String separator = File.separator;
            (new File(context.getFilesDir().getPath() + separator + "vcube" + separator + "styles" + separator + "cube.css")).delete();
            InputStream input = context.getAssets().open("colorStyle.css");
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            Charset charset = Charsets.UTF_8;
            // Replacement is plain text and case-sensitive, so a placeholder written in another
            // case stays in the output unchanged.
            String style = StringsKt.replace(new String(buffer, charset), "<color1>", color1, false);
            style = StringsKt.replace(style, "<color2>", color2, false);
            style = StringsKt.replace(style, "<color3>", color3, false);
            style = StringsKt.replace(style, "<color4>", color4, false);
            style = StringsKt.replace(style, "<color5>", color5, false);
            style = StringsKt.replace(style, "<color6>", color6, false);
            StringBuilder cssPath = new StringBuilder();
            cssPath.append(context.getFilesDir().getPath());
            cssPath.append(separator);
            cssPath.append("vcube");
            cssPath.append(separator);
            cssPath.append("styles");
            cssPath.append(separator);
            cssPath.append("cube.css");
            OutputStream output = new FileOutputStream(cssPath.toString());
            byte[] bytes = style.getBytes(charset);
            output.write(bytes);
            output.flush();
            output.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns a move string for input, or for the page's current state when input is empty. Mode 2
     * returns the solver's solution as it is; any other mode trims it, encodes it, runs
     * SolutionIterator over it and formats the result.
     */
    public final String solve(String input, int mode)
    {
        String state;
        if(input.length() != 0)
        {
            // Trim leading and trailing whitespace
            int end = input.length() - 1;
            int start = 0;
            boolean startFound = false;

            // Characters at or below the space code count as blank, as in String.trim. For "  R U
            // " start stops at 2 and end drops from 5 to 4, giving "R U".
            while(start <= end)
            {
                int position;
                if(!startFound)
                {
                    position = start;
                }
                else
                {
                    position = end;
                }

                boolean blank;
                if(Intrinsics.compare(input.charAt(position), 32) <= 0)
                {
                    blank = true;
                }
                else
                {
                    blank = false;
                }

                if(!startFound)
                {
                    if(blank)
                    {
                        ++start;
                    }
                    else
                    {
                        startFound = true;
                    }
                }
                else
                {
                    if(!blank)
                    {
                        break;
                    }

                    --end;
                }
            }

            state = input.subSequence(start, end + 1).toString();
        }
        else
        {
            // Only an input of length 0 reads the page; an input of blanks only trims to an empty
            // state instead.
            state = this.fetchCubeState();
        }

        CubeState cubeState = new CubeState(state);
        cubeState.solve();
        String solution;
        if(mode == 2)
        {
            // Mode 2 skips trimming and re-solving and leaves solverStopped untouched.
            solution = cubeState.solution;
            return solution;
        }
        else
        {
            // solverStopped is false while SolutionIterator runs and is set true after it returns.
            KociembaSolver.solverStopped = false;
            solution = cubeState.solution;
            // Trim leading and trailing whitespace
            int end = solution.length() - 1;
            int start = 0;
            boolean startFound = false;

            while(start <= end)
            {
                int position;
                if(!startFound)
                {
                    position = start;
                }
                else
                {
                    position = end;
                }

                boolean blank;
                if(Intrinsics.compare(solution.charAt(position), 32) <= 0)
                {
                    blank = true;
                }
                else
                {
                    blank = false;
                }

                if(!startFound)
                {
                    if(blank)
                    {
                        ++start;
                    }
                    else
                    {
                        startFound = true;
                    }
                }
                else
                {
                    if(!blank)
                    {
                        break;
                    }

                    --end;
                }
            }

            solution = Encoder.encode(solution.subSequence(start, end + 1).toString());
            String result = (new SolutionIterator()).solve(solution, 25, 10000L);
            KociembaSolver.solverStopped = true;
            // Double spaces are collapsed and the ends trimmed before counting, so the count
            // passed to formatMoves is the number of single-space tokens: "R U R'" gives 3.
            result = StringsKt.trim(StringsKt.replace(result, "  ", " ", false)).toString();
            result = CubeHelper.formatMoves(result, StringsKt.split(result, new String[] {" "}, false, 0).size());
            return result;
        }
    }

    /**
     * Posts an InitRunnable built with ms and 1 to the UI thread; this method itself never sleeps.
     */
    public final void delayThen(int ms)
    {
        InitRunnable initRunnable = new InitRunnable(this, ms, 1);
        VCube activity = this.cube;
        activity.runOnUiThread(initRunnable);
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        // Only the first finished load enables the scramble, solve, reset and options buttons and
        // fades them and the page in; later loads skip this.
        if(!this.pageLoaded)
        {
            this.pageLoaded = true;
            TextView button = this.cube.scrambleButton;
            button.setEnabled(true);
            button = this.cube.solveButton;
            button.setEnabled(true);
            button = this.cube.resetButton;
            button.setEnabled(true);
            View options = this.cube.optionsButton;
            options.setEnabled(true);
            ViewAnimator.animateTextAlpha(this.cube.scrambleButton, 1.0F, 200L);
            ViewAnimator.animateTextAlpha(this.cube.solveButton, 1.0F, 200L);
            ViewAnimator.animateTextAlpha(this.cube.resetButton, 1.0F, 200L);
            ViewAnimator.animateAlpha(this.cube.optionsButton, 1.0F, 200L);
            this.webView.animate().alpha(1.0F).setDuration(300L).start();
        }

        VCube activity = this.cube;
        // Every load, reloads included, posts an InitRunnable with the current moveDelay and 0.
        activity.runOnUiThread(new InitRunnable(this, this.moveDelay, 0));
        super.onPageFinished(view, url);
    }

    /**
     * Receives the twist queue's length. While the queue is being polled, only a result equal to
     * expectedValue ends the wait; any other result, or a late one, is ignored. The cube state
     * comes through JavascriptResultCallback.
     */
    @Override
    public final void onReceiveValue(Object value)
    {
        String result = (String)value;
        if(this.waitingFuture)
        {
            boolean matches;
            if(Intrinsics.areEqual(this.expectedValue, result))
            {
                matches = true;
            }
            else
            {
                matches = false;
            }

            if(matches)
            {
                this.waitingFuture = false;
                // Clearing expectedValue means no later reply can match until runAlgorithm sets
                // "0" again.
                this.expectedValue = "";
            }
        }

    }

static
{
    DEFAULT_MODE = 0;
}

}
