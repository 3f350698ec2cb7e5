/*
 * Runs a cube solve in two phases that share one CubeState through an ObjectRef. An instance built
 * with the secondary constructor starts in phase 0: it solves the scanned state, may swap in a
 * state from CubeHelper.findSolution when no solution is found, and then posts a phase-1 instance
 * to the UI thread. Phase 1 closes the progress dialog and either forwards the facelets to the
 * next screen or shows the invalid-scan dialog, whose hints grow with the attempt count. The next
 * screen depends on isEditing, the activity's isNew and isFrom flags, and
 * AppSettings.advancedSolver.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.assets.TaskRunnable
import app.cube.CubeHelper
import app.cube.SharedState
import storage.SettingsStore
import kotlin.jvm.internal.Ref
import settings.AppSettings
import solver.CubeState
import com.msydapps.mofang.R
import cytanex.cubex.ui.CameraInput
import cytanex.cubex.ui.KociembaSolver
import cytanex.cubex.ui.PatternSolver
import cytanex.cubex.ui.PreDefinedPatterns
import cytanex.cubex.ui.SettingsActivity
import cytanex.cubex.ui.SolveUI

class SolveResultTask(
    val activity: CameraInput,
    val progressDialog: ProgressDialog,
    val cubeHolder: Ref.ObjectRef<Any?>,
    val isEditing: Boolean
) : Runnable {

    /**
     * Set once at construction; the private setter stops outside code from switching an instance
     * to the other phase.
     */
    var phase = 1 // 1 for finishing, 0 for starting solve
        private set

    /**
     * Takes the same parameters as the primary constructor but with the holder first, and only
     * this order yields phase 0.
     */
    constructor(
        cubeHolder: Ref.ObjectRef<Any?>,
        activity: CameraInput,
        progressDialog: ProgressDialog,
        isEditing: Boolean
    ) : this(activity, progressDialog, cubeHolder, isEditing) {
        phase = 0
    }

    override fun run() {
        when (phase) {
            0 -> {
                // The holder must contain a CubeState. Phase 1 reads the same holder, so any
                // replacement made here is what it sees.
                val cubeState = cubeHolder.element as CubeState
                cubeState.solve()

                if (!cubeState.hasSolution) {
                    activity.runOnUiThread(TaskRunnable(progressDialog, 9, activity))

                    // The fallback search works from the activity's raw cell characters, not from
                    // the unsolved CubeState.
                    val faces = String(activity.cellStates)
                    val solution = CubeHelper.findSolution(faces)

                    // A non-null result replaces both the held cube and the activity's cell
                    // states, so phase 1 and its intents use the substituted facelets. A null
                    // result keeps the unsolved cube, which sends phase 1 to the invalid-scan
                    // dialog.
                    if (solution != null) {
                        val newCube = CubeState()
                        newCube.facelets = solution.toCharArray()
                        cubeHolder.element = newCube

                        newCube.solve()
                        activity.cellStates = solution.toCharArray()
                    }
                }

                // Built with the primary constructor, so it runs phase 1 on the UI thread with the
                // same holder.
                activity.runOnUiThread(SolveResultTask(activity, progressDialog, cubeHolder, isEditing))
            }
            else -> {
                if (!activity.isFinishing) {
                    progressDialog.dismiss()
                }

                // hasSolution decides success; for a substituted cube it reflects the second solve
                // in phase 0.
                if ((cubeHolder.element as CubeState).hasSolution) {
                    try {
                        (activity.getSystemService("vibrator") as Vibrator).vibrate(100)
                    } catch (_: Exception) {
                    }

                    // The torch is switched off only while a camera session is active and the
                    // camera reports a flash unit.
                    if (activity.sessionActive) {
                        if (activity.camera!!.info().hasFlash()) {
                            activity.camera!!.control().enableTorch(false)
                        }
                    }

                    val intent: Intent
                    if (!isEditing) {
                        if (activity.isNew) {
                            val current = String(activity.cellStates)

                            // Looks for an identical state among the built-in patterns by value.
                            // STYLE_TWO maps the found key to the number used to fetch the
                            // pattern's display name.
                            val key = (CubeHelper.STYLE_ONE as Map<String, String>).entries.firstOrNull { it.value == current }?.key

                            if (key != null) {
                                CubeHelper.showPatternExistsDialog(
                                    activity,
                                    activity.typeface,
                                    CubeHelper.getPatternName(activity, (CubeHelper.STYLE_TWO[key] as Number).toInt())
                                )
                                // Returning here skips activity.finish(), so the camera screen is
                                // left open.
                                return
                            }

                            // Then checks the user's saved patterns. undoList and solutionList are
                            // parallel, so a match at i is named by solutionList[i].
                            for (i in SharedState.undoList.indices) {
                                if (SharedState.undoList[i] == current) {
                                    CubeHelper.showPatternExistsDialog(
                                        activity,
                                        activity.typeface,
                                        SharedState.solutionList[i] as String
                                    )
                                    return
                                }
                            }

                            // A new pattern adds its name and facelets at the same index in the
                            // two lists and bumps solveCount. The PatternName extra must be
                            // present, or the !! throws.
                            SharedState.solutionList.add(activity.getIntent().getStringExtra("PatternName")!!)
                            SharedState.undoList.add(String(activity.cellStates))

                            SharedState.solveCount++

                            try {
                                SettingsStore.save(activity)
                            } catch (_: Exception) {
                            }

                            try {
                                // Failures while updating the settings label are ignored, so the
                                // save above still stands.
                                SettingsActivity.patternCountLabel.text =
                                    "${SharedState.solveCount} ${activity.resources.getString(R.string.saved)}"
                            } catch (_: Exception) {
                            }

                            intent = Intent(activity, PreDefinedPatterns::class.java)
                            intent.putExtra("ToState", activity.getIntent().getStringExtra("ToState"))
                            intent.putExtra("FromState", activity.getIntent().getStringExtra("FromState"))
                            intent.putExtra("To", true)
                            intent.putExtra("GotoCust", true).putExtra("FromSettings", activity.getIntent().getBooleanExtra("FromSettings", false))

                            activity.startActivity(intent)
                            activity.finish()
                            // Returns after its own finish() so that the shared finish() at the
                            // end is not reached.
                            return
                        }

                        // The advanced solver gets the solution as one string. SolveUI gets it
                        // split on spaces plus a separate move count, so "R U2 F'" becomes ["R",
                        // "U2", "F'"].
                        if (AppSettings.advancedSolver) {
                            intent = Intent(activity, KociembaSolver::class.java)
                            intent.putExtra("SOL", (cubeHolder.element as CubeState).solution)
                            intent.putExtra("STAT", String(activity.cellStates))
                        } else {
                            intent = Intent(activity, SolveUI::class.java)

                            intent.putExtra(
                                "SOL",
                                (cubeHolder.element as CubeState).solution
                                    .split(Character.toString(' '))
                                    .toTypedArray()
                            )

                            intent.putExtra("LEN", (cubeHolder.element as CubeState).moveCount)
                            intent.putExtra("STAT", String(activity.cellStates))
                        }

                        activity.startActivity(intent)
                    } else {
                        // In editing mode the scan fills one end of a pattern pair. With isFrom it
                        // becomes FromState and ToState is passed through; otherwise it is the
                        // reverse.
                        if (activity.isFrom) {
                            intent = Intent(activity, PatternSolver::class.java)
                            intent.putExtra("WithData", true)
                            intent.putExtra("FromState", String(activity.cellStates))
                            intent.putExtra("ToState", activity.getIntent().getStringExtra("ToState"))
                        } else {
                            intent = Intent(activity, PatternSolver::class.java)
                            intent.putExtra("WithData", true)
                            intent.putExtra("FromState", activity.getIntent().getStringExtra("FromState"))
                            intent.putExtra("ToState", String(activity.cellStates))
                        }

                        activity.startActivity(intent)
                    }

                    activity.finish()
                } else {
                    // While invalidAlertShown is set, no further alert is built, and this method
                    // never clears it. The attempt counter advances only when an alert is actually
                    // built.
                    if (!activity.invalidAlertShown) {
                        activity.invalidAlertShown = true
                        activity.invalidAttempts = activity.invalidAttempts + 1

                        val dialogLayout = activity
                            .layoutInflater
                            .inflate(R.layout.invalid_cam_input_alert, null)

                        val builder = AlertDialog.Builder(activity)
                        builder.setView(dialogLayout)

                        val dialog = builder.create()

                        val window = dialog.window
                        // A transparent window background leaves only the inflated layout visible.
                        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

                        val titleText = dialogLayout.findViewById<TextView>(R.id.Tit)
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                        titleText.setTypeface(activity.typeface)
                        titleText.setTypeface(activity.typeface, Typeface.BOLD)

                        val messageText = dialogLayout.findViewById<TextView>(R.id.Message)
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        messageText.setTypeface(activity.typeface)
                        messageText.setTypeface(activity.typeface, Typeface.BOLD)

                        val attempts = activity.invalidAttempts
                        // Attempt 1 shows only the base message, attempts 2 and 3 add the
                        // centering hint, and attempt 4 or later adds the other hint instead; the
                        // two ranges never overlap.
                        if (attempts > 1 && attempts < 4) {
                            messageText.setText(messageText.getText().toString() + "\n\n" + activity.resources.getString(R.string.center_scan))
                        }

                        if (activity.invalidAttempts > 3) {
                            messageText.setText(messageText.getText().toString() + "\n\n" + activity.resources.getString(R.string.no_luck))
                        }

                        val retryButton =
                            dialogLayout.findViewById<TextView>(R.id.Butt1)

                        // Retry is hidden when editing or when adding a new pattern, which leaves
                        // only the OK button.
                        if (isEditing || activity.isNew) {
                            retryButton.visibility = View.GONE
                        } else {
                            retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                            retryButton.setTypeface(activity.typeface)
                            retryButton.setTypeface(activity.typeface, Typeface.BOLD)
                            retryButton.setOnClickListener(
                                CameraDialogClickListener(activity, dialog, 2)
                            )
                        }

                        val okButton = dialogLayout.findViewById<TextView>(R.id.Butt2)
                        okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        okButton.setTypeface(activity.typeface)
                        okButton.setTypeface(activity.typeface, Typeface.BOLD)
                        okButton.setOnClickListener(
                            CameraDialogClickListener(activity, dialog, 3)
                        )

                        dialog.setOnDismissListener(DismissAction(0, activity))

                        if (!activity.isFinishing()) {
                            dialog.show()
                        }
                    }
                }
            }
        }
    }
}
