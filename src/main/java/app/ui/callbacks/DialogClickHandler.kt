/*
 * Routes a click on a dialog button to one of four behaviours, chosen by the action number given
 * at construction. Each behaviour casts the untyped target and context to the types it needs, and
 * a mismatched pairing fails with ClassCastException at the cast. Action 0 clears a shared flag
 * and moves from camera input to palette settings. Action 1 hands a solution string to the solver
 * screen, action 2 checks a palette name and moves on to calibration, and any other value copies a
 * solution text to the clipboard.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.msydapps.mofang.R
import cytanex.cubex.ui.Calibrator
import cytanex.cubex.ui.CameraInput
import cytanex.cubex.ui.KociembaSolver
import cytanex.cubex.ui.PaletteSettings
import cytanex.cubex.ui.VCube
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * target and context are typed Any because their roles change with action: action 1 needs a
 * KociembaSolver and a String, while the default branch needs a VCube and an ImageView.
 */
class DialogClickHandler(
    val target: Any,
    val context: Any,
    val dialog: AlertDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val state = target as BooleanRef
                val activity = context as CameraInput

                // The flag is cleared before the finishing check, so it ends up false even when
                // the activity is already finishing and nothing else happens.
                state.element = false

                if (!activity.isFinishing) {
                    dialog.dismiss()
                    val intent = Intent(activity, PaletteSettings::class.java)
                    // PaletteSettings receives Pop=true; action 2 later reads this extra from the
                    // PaletteSettings intent and forwards it to Calibrator.
                    intent.putExtra("Pop", true)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            1 -> {
                val activity = target as KociembaSolver
                val solution = context as String

                // The solution is handed over before the finishing check, so it is passed on even
                // when only the dismiss is skipped.
                activity.openSolution(solution)

                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
            2 -> {
                val inputField = target as EditText
                val activity = context as PaletteSettings

                // Manual trim logic
                val input = inputField.text.toString()
                // Characters with code 32 or below count as blank, as in Java's String.trim. For "
                // ab " start stops at 2 and end falls from 4 to 3, giving "ab". Empty or all-blank
                // input leaves start past end, so the result is empty.
                var start = 0
                var end = input.length - 1
                var zero = false

                while (start <= end) {
                    val ch = if (!zero) input[start] else input[end]
                    val isSpace = ch.code <= 32

                    if (!zero) {
                        if (isSpace) start++ else zero = true
                    } else {
                        if (isSpace) end-- else break
                    }
                }

                val trimmed = input.subSequence(start, end + 1).toString()

                // An empty name keeps the dialog open, shows a prompt and clears the field so the
                // user can type again.
                if (!TextUtils.isEmpty(trimmed)) {
                    if (!activity.isFinishing) {
                        dialog.dismiss()
                    }

                    val intent = Intent(activity, Calibrator::class.java)

                    // Again: manual trim (same logic)
                    val nameInput = inputField.text.toString()
                    // Reads the field again and applies the same trim; nothing changes the field
                    // in between, so cleanName equals trimmed.
                    var s1 = 0
                    var e1 = nameInput.length - 1
                    var started = false

                    while (s1 <= e1) {
                        val ch = if (!started) nameInput[s1] else nameInput[e1]
                        val isSpace = ch.code <= 32

                        if (!started) {
                            if (isSpace) s1++ else started = true
                        } else {
                            if (isSpace) e1-- else break
                        }
                    }

                    val cleanName = nameInput.subSequence(s1, e1 + 1).toString()

                    intent.putExtra("PaletteName", cleanName)
                    // ThrowBack and Pop are copied from the intent that started PaletteSettings
                    // and default to false when absent.
                    intent.putExtra("ThrowBack", activity.intent.getBooleanExtra("ThrowBack", false))
                    intent.putExtra("Pop", activity.intent.getBooleanExtra("Pop", false))

                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.name_palette),
                        Toast.LENGTH_SHORT
                    ).show()

                    inputField.setText("")
                }
            }
            else -> {
                val activity = target as VCube
                // Typed as View, but it is cast to ImageView below, and its content description is
                // the text that gets copied.
                val imageView = context as View

                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clip = ClipData.newPlainText(
                    "Solution",
                    (imageView as ImageView).getContentDescription()
                )

                clipboard.setPrimaryClip(clip)

                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.clipboard),
                    Toast.LENGTH_SHORT
                ).show()

                if (!activity.isFinishing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
