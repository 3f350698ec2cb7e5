/*
 * Runs one of many UI and cube actions on a VCube activity, chosen by the integer action given to
 * the constructor. run() branches on that code, and several branches schedule further
 * CubeActionRunnable instances on the UI thread (runOnUiThread), on the background executor
 * (Defaults.executor) or after a delay (postDelayed). A single user action therefore becomes a
 * chain, such as 0 → 13 → 15 then 16, or 1 → 10, 11 and 12 → 21. Branches read and write shared
 * VCube fields (timer counters, button enabled states, solveTask, cube size bounds) and call its
 * cubeController for moves and state. Branches 12, 13 and 26 block or sleep and post their view
 * work back to the UI thread, while most other branches change views directly.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.cube.AnimatedTouchListener
import app.cube.CubeHelper
import app.cube.CubeWebClient
import app.cube.Defaults
import app.cube.SharedState
import settings.AppSettings
import app.ui.async.AsyncTaskRunner
import app.ui.async.ViewAnimator
import tasks.AssetReadTask
import com.google.ads.mediation.d_2
import com.msydapps.mofang.R
import cytanex.cubex.ui.SplashActivity
import cytanex.cubex.ui.VCube
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * Each instance performs exactly one branch when run, so the same class serves as the callback for
 * every step in the chains below.
 */
class CubeActionRunnable(
    val cube: VCube,
    val action: Int
) : Runnable {
    /**
     * Codes 0 to 26 pick a branch; any other code takes the else branch, which only disables and
     * dims the start button.
     */
    override fun run() {
        when (action) {
            0 -> {
                // The button is disabled before the scramble is submitted, so further taps on it
                // cannot submit another scramble while branch 13 runs on the executor.
                cube.startTimerButton!!.isEnabled = false
                ViewAnimator.fadeView(cube.startTimerButton, 0.5f, 200)
                // The Future goes into solveTask, which branch 2 also overwrites, so only the most
                // recently submitted task is held.
                cube.solveTask = Defaults.executor.submit(
                    CubeActionRunnable(cube, 13)
                )
            }

            1 -> {
                // The counters are cleared only when their sum is non-zero, for example 0 + 5 + 0;
                // for 0 + 0 + 0 nothing is reset and no code 10 is posted, so timerTicks is only
                // cleared together with the others.
                if ((cube.timerMillis + cube.timerSeconds + cube.timerMinutes) != 0) {
                    cube.timerMillis = 0
                    cube.timerSeconds = 0
                    cube.timerMinutes = 0
                    cube.timerTicks = 0
                    // Code 10 writes "00" into the three digit views so the display matches the
                    // cleared counters.
                    cube.runOnUiThread(CubeActionRunnable(cube, 10))
                }
                // Code 11 shows the stop icon and disables and dims every control except options.
                cube.runOnUiThread(CubeActionRunnable(cube, 11))
                // Code 12 sets the controller delay on the executor and then posts code 21 back to
                // the UI thread to restore scramble, solve and reset.
                Defaults.executor.submit(
                    CubeActionRunnable(cube, 12)
                )
            }

            2 -> {
                // The branch acts only while options is enabled, and it disables options itself,
                // so repeat taps are ignored until something re-enables it (branch 17 does).
                if (cube.optionsButton!!.isEnabled) {
                    // The enabled states of start and options are saved before both are disabled.
                    // isPaused is always true at this point because of the check above.
                    cube.isAnimating = cube.startTimerButton!!.isEnabled
                    cube.isPaused = cube.optionsButton!!.isEnabled
                    cube.startTimerButton!!.isEnabled = false
                    cube.optionsButton!!.isEnabled = false
                    // A fresh, empty holder is passed to CubeDialogTask with code 2, and that task
                    // replaces solveTask.
                    val flag = Ref.ObjectRef<Any?>()
                    cube.solveTask = Defaults.executor.submit(
                        CubeDialogTask(flag, cube, 2)
                    )
                }
            }

            3 -> {
                cube.onBackPressed()
            }

            4 -> {
                // Screens shorter than 1500 px take the compact path. For example, on a 1280 px
                // screen a 200 px timer holder is set to 170 and a 120 px animated holder to 80,
                // and the minimum cube height gains 30.
                val compactSize = 1500
                val heightChange = 40
                val widthChange = 30
                var padding = 0
                var hChange = 0
                var wChange = 0
                val layout = cube.timerHolder
                val mLayout = cube.animatedHolder
                val dm = cube.resources.displayMetrics
                // Shrink the holders on short screens
                if (dm.heightPixels < compactSize) {
                    wChange = widthChange
                    padding = heightChange
                    hChange = 30
                    // If timerHolder is null, the elvis yields wChange itself, but the safe call
                    // on the next line then skips the assignment.
                    val aLayoutHeight = layout?.height?.minus(wChange) ?: wChange
                    val bLayoutHeight = mLayout?.height?.minus(padding) ?: padding
                    layout?.layoutParams = LinearLayout.LayoutParams(
                        layout.width,
                        aLayoutHeight
                    )
                    mLayout?.layoutParams =
                        LinearLayout.LayoutParams(mLayout.width, bLayoutHeight)
                }
                // Layout params take effect only on the next layout pass, so the sizes read here
                // and below are still the heights from before the compact resize.
                cube.cubeWidth = cube.cubeWebView?.width!!
                // For example, a 600 px web view gives 630 on compact screens and 600 otherwise.
                cube.minCubeHeight = cube.cubeWebView?.height!! + hChange
                // This is the timer holder plus the web view plus padding, for example 200 + 600 +
                // 40 = 840 when compact. It throws if either view is null.
                cube.maxCubeHeight = layout?.height!! + cube.cubeWebView?.height!! + padding
                // Each digit view is pinned to its current pixel width and height, so later text
                // changes such as "99" or "05" do not resize it.
                cube.minutesView!!.layoutParams =
                    LinearLayout.LayoutParams(
                        cube.minutesView!!.width,
                        cube.minutesView!!.height
                    )
                cube.secondsView!!.layoutParams =
                    LinearLayout.LayoutParams(
                        cube.secondsView!!.width,
                        cube.secondsView!!.height
                    )
                cube.millisView!!.layoutParams =
                    LinearLayout.LayoutParams(
                        cube.millisView!!.width,
                        cube.millisView!!.height
                    )
                // Twice the animated holder height minus padding, for example (120 − 40) × 2 =
                // 160. A null holder gives 2, but the assignment below is then skipped.
                val mLayoutHeight = mLayout?.height?.minus(padding)?.times(2) ?: 2
                val aLayoutText = cube.moveTextHolderAnimated
                aLayoutText?.layoutParams = LinearLayout.LayoutParams(
                    aLayoutText.width,
                    mLayoutHeight
                )
                aLayoutText?.requestLayout()
            }

            5 -> {
                // The toast is centred and then raised by a third of the screen height, for
                // example −640 px on a 1920 px tall display.
                val toastGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                val toast = Toast.makeText(
                    cube,
                    cube.resources.getString(R.string.warn_color_change),
                    Toast.LENGTH_LONG
                )
                toast.setGravity(
                    toastGravity,
                    0,
                    -cube.resources.displayMetrics.heightPixels / 3
                )
                toast.show()
            }

            6 -> {
                // Timeout handling restores scramble, solve and reset, switches the icon back to
                // reset and shows 99 in all three digit views before raising the dialog.
                cube.stopResetButton!!.setImageResource(R.drawable.reset)
                ViewAnimator.fadeText(cube.scrambleButton, 1f, 200)
                ViewAnimator.fadeText(cube.solveButton, 1f, 200)
                ViewAnimator.fadeText(cube.resetButton, 1f, 200)
                cube.scrambleButton!!.isEnabled = true
                cube.solveButton!!.isEnabled = true
                cube.resetButton!!.isEnabled = true
                cube.minutesView!!.text = "99"
                cube.secondsView!!.text = "99"
                cube.millisView!!.text = "99"
                val tf = Typeface.createFromAsset(cube.assets, "fonts/Sansation-Bold.ttf")
                val factory = LayoutInflater.from(cube)
                val vCubeView = factory.inflate(R.layout.invalid_man_input_alert, null)
                val ad: AlertDialog.Builder = AlertDialog.Builder(cube)
                ad.setView(vCubeView)
                val dialog = ad.create()
                // Back presses and outside taps do not close this dialog; only the Butt2 listener,
                // built with code 2 and given the dialog, can act on it.
                dialog.setCancelable(false)
                // The transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                (vCubeView.findViewById<View>(R.id.imageView1) as ImageView).setImageResource(
                    R.drawable.timer
                )
                val tv = (vCubeView.findViewById<View>(R.id.Tit) as TextView)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tv.setTypeface(tf, Typeface.BOLD)
                tv.text = cube.resources.getString(R.string.timeout)
                val tv2 = (vCubeView.findViewById<View>(R.id.Message) as TextView)
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv2.setTypeface(tf, Typeface.BOLD)
                tv2.text = cube.resources.getString(R.string.timeout_occurred)
                val tv3 = (vCubeView.findViewById<View>(R.id.Butt2) as TextView)
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv3.setTypeface(tf, Typeface.BOLD)
                tv3.setOnClickListener(VCubeDialogClickListener(cube, dialog, 2))
                // The dialog is not shown while the activity is finishing, because showing a
                // dialog on a finishing activity can fail with a window token error.
                if (!cube.isFinishing) {
                    dialog.show()
                }
            }

            7 -> {
                var min = "" + cube.timerMinutes
                var sec = "" + cube.timerSeconds
                var mil = "" + cube.timerMillis
                // Minutes and seconds are padded to two digits, for example 7 → "07", while 12
                // stays "12". Values above 99 keep all their digits.
                if (cube.timerMinutes <= 9) {
                    min = "0$min"
                }
                cube.minutesView!!.text = min
                if (cube.timerSeconds <= 9) {
                    sec = "0$sec"
                }
                cube.secondsView!!.text = sec
                // Hundredths of the millisecond count, so 340 gives "34" and 50 gives "05".
                if (cube.timerMillis < 100) {
                    mil = "0" + cube.timerMillis / 10
                } else {
                    // For example, 999 gives "99" and 100 gives "10".
                    mil = "" + cube.timerMillis / 10
                }
                cube.millisView!!.text = mil
            }

            8 -> {
                // Codes 8, 10, 23, 24 and 25 all write "00" into the three digit views and leave
                // the timer counters unchanged.
                cube.minutesView!!.text = "00"
                cube.secondsView!!.text = "00"
                cube.millisView!!.text = "00"
            }

            9 -> {
                // The stop/reset button is faded to 0.1, and 200 ms later code 18 sets the stop
                // icon and fades the button back to 0.3.
                ViewAnimator.fadeView(cube.stopResetButton, 0.1f, 150)
                cube.stopResetButton!!.postDelayed(
                    CubeActionRunnable(cube, 18),
                    200
                )
            }

            10 -> {
                cube.minutesView!!.text = "00"
                cube.secondsView!!.text = "00"
                cube.millisView!!.text = "00"
            }

            11 -> {
                // Start-of-timing state: stop/reset, start, scramble, solve and reset are all
                // disabled and dimmed, while options is left as it is.
                cube.stopResetButton!!.isEnabled = false
                cube.stopResetButton!!.setImageResource(R.drawable.stop)
                ViewAnimator.fadeView(cube.stopResetButton, 0.3f, 200)
                ViewAnimator.fadeView(cube.startTimerButton, 0.3f, 200)
                ViewAnimator.fadeText(cube.scrambleButton, 0.5f, 200)
                ViewAnimator.fadeText(cube.solveButton, 0.5f, 200)
                ViewAnimator.fadeText(cube.resetButton, 0.5f, 200)
                cube.scrambleButton!!.isEnabled = false
                cube.solveButton!!.isEnabled = false
                cube.resetButton!!.isEnabled = false
                cube.startTimerButton!!.isEnabled = false
            }

            12 -> {
                val webView = cube.cubeController
                // When zoomed out, vcubeFov is used as given; otherwise 6 is added, for example 10
                // → 16.
                if(cube.zoomedOut) {
                    webView?.setDelay(AppSettings.vcubeFov)
                } else {
                    webView?.setDelay(6 + AppSettings.vcubeFov)
                }
                // The button changes must happen on the UI thread, and this branch is submitted to
                // the executor by branch 1.
                cube.runOnUiThread(CubeActionRunnable(cube, 21))
            }

            13 -> {
                val webView = cube.cubeController
                if (webView != null) {
                    // Random scramble of 25 to 29 moves
                    val seed = System.currentTimeMillis()
                    val rand = Random(seed)
                    val mLengthScramble = rand.nextInt(5) + 25
                    // Eighteen symbols are used; getSameFaceMoves decides which of them count as
                    // the same face as a given move.
                    val mTurns = charArrayOf(
                        'R',
                        'U',
                        'F',
                        'L',
                        'B',
                        'D',
                        'r',
                        'u',
                        'f',
                        'l',
                        'b',
                        'd',
                        'M',
                        'E',
                        'S',
                        'm',
                        'e',
                        's'
                    )
                    val preMovesList = arrayOfNulls<String>(mLengthScramble)
                    var scramble = StringBuilder()
                    // The first move is unrestricted. The second is redrawn until it is not in the
                    // same-face set of the first.
                    scramble.append(mTurns[rand.nextInt(mTurns.size)])
                    preMovesList[0] = CubeWebClient.remapMove(scramble[0])
                    var rn1 = rand.nextInt(mTurns.size)
                    while (CubeWebClient.getSameFaceMoves(scramble[0]).contains(mTurns[rn1])) {
                        rn1 = rand.nextInt(mTurns.size)
                    }
                    scramble.append(mTurns[rn1])
                    preMovesList[1] = CubeWebClient.remapMove(scramble[1])
                    var scrambleIndex = 2
                    var preMovesListIndex = 2
                    while (scrambleIndex < mLengthScramble) {
                        // Avoid a third identical move and moves on the previous move's face
                        var rn = rand.nextInt(mTurns.size)
                        // A draw is rejected when it equals both of the two previous moves, or
                        // when it is in the same-face set of the previous move. Rejected draws are
                        // retried until one passes.
                        while (!(mTurns[rn] != scramble[scrambleIndex - 1] ||
                                    mTurns[rn] != scramble[scrambleIndex - 2]) ||
                            CubeWebClient.getSameFaceMoves(scramble[scrambleIndex - 1]).contains(
                                mTurns[rn]
                            )) {
                            rn = rand.nextInt(mTurns.size)
                        }
                        scramble.append(mTurns[rn])
                        // scrambleIndex and preMovesListIndex advance together, so slots 2 to
                        // length − 1 are filled in order and the list ends fully written.
                        preMovesList[preMovesListIndex] = CubeWebClient.remapMove(mTurns[rn])
                        scrambleIndex++
                        preMovesListIndex++
                    }
                    // Every slot is assigned above, so this throws only if remapMove returned null
                    // for some move.
                    if (preMovesList.contains(null)) {
                        throw IllegalArgumentException("null element found in $preMovesList.")
                    }

                    // The unchecked cast relies on the null check just above.
                    @Suppress("UNCHECKED_CAST")
                    webView.runAlgorithm(preMovesList as Array<String>, true, true)
                }
                // The sleep blocks the executor thread, not the UI. The start button fades in at
                // once and becomes tappable only 500 ms later.
                if (!cube.stopResetButton!!.isEnabled) {
                    cube.runOnUiThread(CubeActionRunnable(cube, 15))
                    CubeHelper.sleep(500)
                    cube.runOnUiThread(CubeActionRunnable(cube, 16))
                }
            }

            14 -> {
                // Code 19 (finish) and code 20 (return to splash when launched from a shortcut)
                // are handed, wrapped in d_2, to loadInterstitial.
                val adView = cube.adController!!
                val onFinish = CubeActionRunnable(cube, 19)
                val onShortcutBack = CubeActionRunnable(cube, 20)
                adView.loadInterstitial(d_2(onFinish, onShortcutBack))
            }

            15 -> {
                // This is the fade-in step of branch 13's sequence; code 16 then enables the
                // button.
                ViewAnimator.fadeView(cube.startTimerButton, 1f, 200)
            }

            16 -> {
                cube.startTimerButton!!.isEnabled = true
            }

            17 -> {
                // This restores every control, including options, and clears isSolving, undoing
                // what branch 2 disabled.
                cube.scrambleButton!!.isEnabled = true
                cube.solveButton!!.isEnabled = true
                cube.resetButton!!.isEnabled = true
                cube.optionsButton!!.isEnabled = true
                ViewAnimator.fadeText(cube.scrambleButton, 1f, 200)
                ViewAnimator.fadeText(cube.solveButton, 1f, 200)
                ViewAnimator.fadeText(cube.resetButton, 1f, 200)
                ViewAnimator.fadeView(cube.optionsButton, 1f, 200)
                cube.isSolving = false
            }

            18 -> {
                cube.stopResetButton!!.setImageResource(R.drawable.stop)
                ViewAnimator.fadeView(cube.stopResetButton, 0.3f, 150)
            }

            19 -> {
                // The guard avoids calling finish twice when the activity is already finishing.
                if (!cube.isFinishing) {
                    cube.finish()
                }
            }

            20 -> {
                val i = cube.intent
                // Only launches that carried the FromShortcut extra reopen SplashActivity, with
                // FromShortcutBack set; any other launch does nothing here.
                val fromShortcut = i.getBooleanExtra("FromShortcut", false)
                if (fromShortcut) {
                    cube.startActivity(
                        Intent(
                            cube,
                            SplashActivity::class.java
                        ).putExtra("FromShortcutBack", true)
                    )
                }
            }

            21 -> {
                // Unlike branch 17, the start button stays dimmed at 0.3 and options is not
                // touched.
                ViewAnimator.fadeText(cube.scrambleButton, 1f, 200)
                ViewAnimator.fadeText(cube.solveButton, 1f, 200)
                ViewAnimator.fadeText(cube.resetButton, 1f, 200)
                cube.scrambleButton!!.isEnabled = true
                cube.solveButton!!.isEnabled = true
                cube.resetButton!!.isEnabled = true
                ViewAnimator.fadeView(cube.startTimerButton, 0.3f, 200)
            }

            22 -> {
                val tf = Typeface.createFromAsset(cube.assets, "fonts/Sansation-Bold.ttf")
                val factory = LayoutInflater.from(cube)
                val vCubeView = factory.inflate(R.layout.v_cube_solver_selector, null)
                val ad = AlertDialog.Builder(cube)
                ad.setView(vCubeView)
                val dialog = ad.create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val img2 = vCubeView.findViewById<View>(R.id.ghelp) as ImageView
                // On the help image, a long press runs LongPressActionListener code 3 and a click
                // runs VCubeClickHandler code 8.
                img2.setOnLongClickListener(LongPressActionListener(cube, 3))
                img2.setOnClickListener(VCubeClickHandler(cube, 8))
                val tv = vCubeView.findViewById<View>(R.id.Tit) as TextView
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                tv.typeface = Typeface.create(tf, Typeface.BOLD)
                val advButton = vCubeView.findViewById<View>(R.id.AdvButton) as TextView
                advButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                advButton.typeface = Typeface.create(tf, Typeface.BOLD)
                // Both solver buttons use AnimatedTouchListener with mode 2. This one wraps
                // SolverRunnable, which gets the dialog, its builder, the help image and the font.
                advButton.setOnTouchListener(
                    AnimatedTouchListener(
                        cube,
                        SolverRunnable(
                            vCubeView,
                            cube,
                            dialog,
                            ad,
                            img2,
                            tf
                        ),
                        2
                    )
                )
                val fridButton = vCubeView.findViewById<View>(R.id.FridButton) as TextView
                fridButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                fridButton.typeface = Typeface.create(tf, Typeface.BOLD)
                // The second button runs AsyncTaskRunner code 12 with the inflated view, activity
                // and dialog.
                fridButton.setOnTouchListener(
                    AnimatedTouchListener(
                        cube,
                        AsyncTaskRunner(
                            vCubeView,
                            cube,
                            dialog,
                            12
                        ), 2
                    )
                )
                // The dismiss handler receives the help image, so it can act on that view after
                // the dialog closes.
                dialog.setOnDismissListener(DismissHandler(img2, cube, 2))
                val closeButton = vCubeView.findViewById<View>(R.id.CloseButton) as ImageView
                closeButton.setOnClickListener(VCubeDialogClickListener(cube, dialog, 5))
                if (!cube.isFinishing) {
                    dialog.show()
                }
            }

            23 -> {
                cube.minutesView!!.text = "00"
                cube.secondsView!!.text = "00"
                cube.millisView!!.text = "00"
            }

            24 -> {
                cube.minutesView!!.text = "00"
                cube.secondsView!!.text = "00"
                cube.millisView!!.text = "00"
            }

            25 -> {
                cube.minutesView!!.text = "00"
                cube.secondsView!!.text = "00"
                cube.millisView!!.text = "00"
            }

            26 -> {
                val cubeWeb = Ref.ObjectRef<String?>()
                val webView = cube.cubeController
                // The state string is read as blocks of nine stickers, and the checks below use
                // offsets 4, 13, 22, 31 and 40 as face centres. A null controller throws here.
                var state: String = webView?.fetchCubeState()!!
                cubeWeb.element = state
                val cubeDialogFlag = Ref.ObjectRef<Any?>()
                // Dialog task 5 is posted before the orientation check; task 6 or task 7 follows,
                // depending on the path taken.
                cube.runOnUiThread(CubeDialogTask(cubeDialogFlag, cube, 5))
                // When the centres already read g, o, b, r and y, the state is used unchanged and
                // no rotation is run.
                if (state[4] == 'g' && state[13] == 'o' &&
                    state[22] == 'b' && state[31] == 'r' &&
                    state[40] == 'y'
                ) {
                    cube.runOnUiThread(CubeDialogTask(cube, cubeDialogFlag, 6))
                } else {
                    // Choose whole-cube rotations from the centre colours
                    var apply = ""
                    // tmp is the index checked for a second rotation, and −1 means the first
                    // choice is final. For example, state[4] == 'o' with state[13] == 'y' gives
                    // "Y' X'".
                    var tmp = -1
                    if (state[4] == 'o') {
                        when (state[13]) {
                            'y' -> apply = "Y' X'"
                            'w' -> apply = "Y' X"
                            'g' -> apply = "Y' X2"
                            else -> apply = "Y'"
                        }
                    } else if (state[4] == 'r') {
                        when (state[13]) {
                            'y' -> apply = "Y X"
                            'w' -> apply = "Y X'"
                            'b' -> apply = "Y X2"
                            else -> apply = "Y"
                        }
                    } else if (state[4] == 'b') {
                        apply = "Y2"
                        tmp = 40
                    } else if (state[4] == 'w') {
                        apply = "X'"
                        tmp = 13
                    } else if (state[4] == 'y') {
                        apply = "X"
                        tmp = 13
                    } else if (state[4] == 'g') {
                        tmp = 40
                    } else {
                        // With any other centre at index 4, tmp is 4, which matches none of the
                        // colours handled below. apply then stays empty, and a single empty move
                        // is run.
                        tmp = 4
                    }
                    // Example: state[4] == 'w' sets "X'" and tmp 13; then state[13] == 'g' appends
                    // " Y" to give "X' Y".
                    if (tmp != -1) {
                        if (state[tmp] == 'o') {
                            if (tmp == 40) {
                                apply += " Z"
                            }
                        } else if (state[tmp] == 'b') {
                            if (tmp == 13) {
                                apply += " Y'"
                            }
                        } else if (state[tmp] == 'r') {
                            if (tmp == 13) {
                                apply += " Y2"
                            } else if (tmp == 40) {
                                apply += " Z'"
                            }
                        } else if (state[tmp] == 'g') {
                            if (tmp == 13) {
                                apply += " Y"
                            }
                        } else if (state[tmp] == 'w') {
                            if (tmp == 40) {
                                apply += " Z2"
                            }
                        }
                    }
                    // Trimming removes the leading space when only the second step added a
                    // rotation, for example " Z" becomes "Z" for a 'g' centre with 'o' at index
                    // 40.
                    apply = apply.trim()
                    val piece = apply.split(" ").toTypedArray()
                    webView?.runAlgorithm(piece, false, false)
                    // Only this oriented snapshot is kept. The cube then runs the sequence that
                    // formatMoves returns for apply and its move count.
                    val oriented = webView?.fetchCubeState()
                    val inverse =
                        CubeHelper.formatMoves(apply, piece.size)!!
                    val inversePieces = inverse.split(" ").toTypedArray()
                    webView?.runAlgorithm(inversePieces, false, false)
                    cube.runOnUiThread(CubeDialogTask(cube, cubeDialogFlag, 7))
                    state = oriented!!
                }
                // cubeWeb now holds either the unchanged state or the oriented snapshot, and every
                // lookup below compares against it.
                cubeWeb.element = state
                val tf = Typeface.createFromAsset(cube.assets, "fonts/Sansation-Bold.ttf")
                var pLoad: Runnable? = null
                // Lookup order matters: an exact match in PreDefinedPatternStates wins, then the
                // first matching index in SharedState.undoList, and only when neither matches
                // is the generic CubeActionTask posted.
                for ((key, value) in CubeHelper.STYLE_ONE) {
                    // STYLE_ONE entries are compared by their values. The first match passes its
                    // key to AsyncTaskRunner with code 14 and stops the search.
                    if (cubeWeb.element == value) {
                        pLoad = AsyncTaskRunner(
                            cube,
                            tf,
                            key,
                            14
                        )
                        break
                    }
                }
                if (pLoad == null) {
                    // The index of the first equal undoList entry goes to AssetReadTask with code
                    // 4.
                    for (i in 0 until SharedState.undoList.size) {
                        if (SharedState.undoList[i] == cubeWeb.element) {
                            pLoad = AssetReadTask(cube, tf, i, 4)
                            break
                        }
                    }
                }
                if (pLoad == null) {
                    // With no match, CubeActionTask receives the holder itself rather than the
                    // string.
                    cube.runOnUiThread(CubeActionTask(cube, tf, cubeWeb))
                } else {
                    cube.runOnUiThread(pLoad)
                }
            }

            else -> {
                // Unknown codes end here, disabling and dimming the start button without
                // submitting anything.
                cube.startTimerButton!!.isEnabled = false
                ViewAnimator.fadeView(cube.startTimerButton, 0.5f, 200)
            }
        }
    }
}
