/*
 * Handles the confirm button of three list dialogs: deleting a palette, renaming a palette and
 * renaming a saved pattern. The secondary constructor that was used fixes the mode. Each path
 * edits lists in SharedState, persists through SettingsStore.save and then patches the on-screen
 * rows in place. Palette rows are addressed by itemIndex across several parallel lists in
 * SharedState and PaletteSettings, so every change must touch all of them at the same index to
 * keep them aligned. Deleting takes two clicks, and the first one only arms it.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.msydapps.mofang.R
import app.cube.SharedState
import storage.SettingsStore
import settings.AppSettings
import cytanex.cubex.ui.PaletteSettings
import cytanex.cubex.ui.PreDefinedPatterns
import cytanex.cubex.ui.SettingsActivity

/**
 * The primary constructor is private, so mode is set only through the three typed constructors.
 * isListLoaded holds the hint TextView for deletion and the name EditText for both renames.
 */
class ListItemClickHandler private constructor(
    val mode: Int,
    val activity: Any,
    val isListLoaded: TextView,
    val dialog: AlertDialog,
    val itemIndex: Int
)
: View.OnClickListener {

    // mode:
    // 0 -> delete palette
    // 1 -> rename palette
    // 2 -> rename pattern

    constructor(
        textView: EditText,
        settings: PaletteSettings,
        index: Int,
        dialog: AlertDialog
    ) : this(1, settings, textView, dialog, index)

    /**
     * The overloads are told apart by argument order: this one takes the PreDefinedPatterns screen
     * first and builds mode 2.
     */
    constructor(
        patterns: PreDefinedPatterns,
        textView: EditText,
        index: Int,
        dialog: AlertDialog
    ) : this(2, patterns, textView, dialog, index)

    /**
     * Takes PaletteSettings first and the dialog before the index, which selects mode 0 rather
     * than mode 1.
     */
    constructor(
        settings: PaletteSettings,
        hint: TextView,
        dialog: AlertDialog,
        index: Int
    ) : this(0, settings, hint, dialog, index)

    override fun onClick(view: View) {

        when (mode) {

            // ================= DELETE PALETTE =================
            0 -> {

                val settings = activity as PaletteSettings

                // isLoaded acts as an arm flag. The first click only sets it and turns the hint
                // into a red confirmation; the next click, with the flag set, performs the delete.
                if (settings.isLoaded) {

                    if (!settings.isFinishing) dialog.dismiss()

                    SharedState.scrambleHistory.removeAt(itemIndex)

                    // moveCount is decremented here, before the retagging loop below uses it as
                    // its upper bound.
                    SharedState.moveCount--

                    // Each palette keeps six colors
                    val colorStart = itemIndex * 6
                    // subList is half-open, so for itemIndex 2 this clears entries 12 to 17, and
                    // the colours of later palettes shift down by six.
                    SharedState.moveHistory.subList(colorStart, colorStart + 6).clear()

                    val checkBoxes = settings.checkBoxes

                    // Keeps selectedPalette pointing at the same palette. Deleting the selected
                    // palette falls back to index 0 and checks its box, and deleting an earlier
                    // one shifts the selection down: selected 4 with row 1 deleted becomes 3.
                    if (itemIndex == AppSettings.selectedPalette) {
                        checkBoxes[0].isChecked = true
                        AppSettings.selectedPalette = 0

                        // The label is read from SettingsActivity and may be null; the !! then
                        // throws and the catch skips the update.
                        try {
                            SettingsActivity.paletteLabel!!.setText(
                                settings.getResources().getString(R.string.default_text)
                            )
                        } catch (_: Exception) {
                        }

                    } else if (itemIndex < AppSettings.selectedPalette) {
                        AppSettings.selectedPalette--
                    }


                    try {
                        SettingsStore.save(settings)

                    } catch (_: Exception) {
                    }

                    // Shift the tags of the following rows down by one
                    for (i in itemIndex + 1..SharedState.moveCount) {
                        // Runs from itemIndex+1 to the decremented moveCount while the lists still
                        // hold the removed row, so the indices here are positions before removal.
                        // A row tagged 3 becomes 2 when row 2 is deleted.
                        checkBoxes[i].tag = checkBoxes[i].tag as Int - 1
                        (settings.editButtons)[i].tag = checkBoxes[i].tag
                        (settings.rowViews)[i].tag = checkBoxes[i].tag
                    }

                    // Rows are removed only after retagging, so all four view lists lose the same
                    // index together and stay parallel.
                    checkBoxes.removeAt(itemIndex)
                    (settings.editButtons).removeAt(itemIndex)
                    (settings.rowViews).removeAt(itemIndex)
                    settings.nameViews.removeAt(itemIndex)


                    val parent = settings.paletteContainer!!

                    // Relies on the container's children being in the same order as the lists, so
                    // the child at itemIndex is the deleted row.
                    parent.removeViewAt(itemIndex)

                } else {
                    settings.isLoaded = true

                    isListLoaded.setText(settings.getResources().getString(R.string.sureyn))

                    isListLoaded.setTextColor(Color.parseColor("#ff4242"))
                }
            }

            // ================= RENAME PALETTE =================
            1 -> {

                val input = isListLoaded as EditText
                val settings = activity as PaletteSettings


                // Trim the input
                var start = 0
                // The same blank trimming as in DialogClickHandler: codes 32 and below are dropped
                // from both ends, so "  red " yields "red" and blanks only yield an empty name.
                var end = input.getText().toString().length - 1
                var flag = false

                while (start <= end) {
                    val c = input.getText().toString()[if (!flag) start else end]
                    val match = c <= 32.toChar()

                    if (!flag) {
                        if (match) start++ else flag = true
                    } else {
                        if (match) end-- else break
                    }
                }


                val cleanName =
                    input.getText().toString().subSequence(start, end + 1).toString()

                // An empty name leaves the dialog open, with a prompt and a cleared field.
                if (TextUtils.isEmpty(cleanName)) {

                    Toast.makeText(
                        settings,
                        settings.getResources().getString(R.string.name_palette),
                        Toast.LENGTH_SHORT
                    ).show()

                    input.setText("")

                } else {

                    // Trim again
                    var s2 = 0
                    var e2 = input.getText().toString().length - 1
                    var done = false

                    while (s2 <= e2) {
                        val c = input.getText().toString()[if (!done) s2 else e2]
                        val match = c <= 32.toChar()

                        if (!done) {
                            if (match) s2++ else done = true
                        } else {
                            if (match) e2-- else break
                        }
                    }


                    val finalName =
                        input.getText().toString().subSequence(s2, e2 + 1).toString()


                    // The palette names in SharedState are indexed like the rows, since deletion
                    // removes both at the same index, so this renames the palette shown in that
                    // row.
                    SharedState.scrambleHistory[itemIndex] = finalName


                    try {
                        SettingsStore.save(settings)

                    } catch (_: Exception) {
                    }


                    (settings.nameViews[itemIndex] as TextView).text = finalName


                    // The settings label changes only when the renamed palette is the selected
                    // one; a null label is caught as in deletion.
                    if (itemIndex == AppSettings.selectedPalette) {
                        try {
                            SettingsActivity.paletteLabel!!.text = finalName
                        } catch (_: Exception) {
                        }
                    }


                    // The dialog closes only after a successful rename, and not while the activity
                    // is finishing.
                    if (!settings.isFinishing()) dialog.dismiss()
                }
            }

            // ================= RENAME PATTERN =================
            else -> {

                val replaceList = activity as PreDefinedPatterns
                val imageButton = isListLoaded as EditText

                // This mode uses Kotlin's trim(), which removes characters that Char.isWhitespace
                // accepts rather than every code up to 32.
                if (android.text.TextUtils.isEmpty(imageButton.text.toString().trim())) {

                    Toast.makeText(
                        replaceList.applicationContext,
                        replaceList.resources.getString(R.string.name_pattern),
                        Toast.LENGTH_SHORT
                    ).show()

                    imageButton.setText("")

                } else {

                    // SharedState.solutionList = name
                    SharedState.solutionList[itemIndex] =
                        imageButton.getText().toString().trim()

                    // SharedState.redoList = pendingIndex
                    SharedState.redoList[itemIndex] =
                        replaceList.gravity.toString()

                    // Save settings
                    try {
                        // In this mode a failed save prints its stack trace, while the palette
                        // modes stay silent; either way the in-memory lists stay changed.
                        SettingsStore.save(replaceList)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // UI update numbering
                    (replaceList.arrCnt[itemIndex] as TextView).text =
                        (itemIndex + 1).toString() + ". "


                    // UI update name
                    (replaceList.arrName[itemIndex] as TextView).text =
                        imageButton.getText().toString().trim()

                    // ========== COLOR UPDATE ==========

                    val params = replaceList.arrLayout

                    // piece is the stored facelet string of this pattern, and the nine preview
                    // cells are coloured from one nine-character block of it.
                    val piece =
                        SharedState.undoList[itemIndex]

                    // gravity picks the block: gravity 2 reads characters 18 to 26 into Piece1 to
                    // Piece9.
                    val startIdx = replaceList.gravity * 9


                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece1)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece2)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 1]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece3)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 2]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece4)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 3]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece5)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 4]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece6)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 5]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece7)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 6]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece8)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 7]))

                    (params[itemIndex] as LinearLayout)
                        .findViewById<ImageView>(R.id.Piece9)
                        .setBackgroundColor(PreDefinedPatterns.pieceColor(piece[startIdx + 8]))


                    // The dialog is dismissed only after the rows are updated, and only while the
                    // screen is not finishing; an empty name keeps it open.
                    if (!replaceList.isFinishing)
                        dialog.dismiss()
                }
            }
        }
    }
}
