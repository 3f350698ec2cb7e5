/*
 * An activity that lists colour palettes, one row per palette, each with a checkbox, a name, an
 * edit button and six colour swatches. It lets the user pick, rename or add palettes. onCreate
 * builds the rows and fills four parallel view lists in row order, so a row's index, its view tags
 * and its list position all match. The click listeners call back into selectPalette and
 * showEditPaletteDialog with a tagged view. The camera path runs from checkCameraPermission,
 * through request code 123 and onRequestPermissionsResult, to showStartCalibrationDialog. Back
 * navigation reads the launching intent's extras to decide whether to reopen CameraInput.
 */
package cytanex.cubex.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.melnykov.fab.FloatingActionButton
import com.melnykov.fab.ObservableScrollView
import com.msydapps.mofang.R
import com.msydapps.mofang.SplashActivity

import storage.SettingsStore
import compat.ContextExecutors

import base.BaseActivity

import app.assets.TaskRunnable
import settings.AppSettings


import app.ui.callbacks.DialogClickHandler
import app.ui.callbacks.DismissAction
import app.ui.callbacks.DismissDialogClickListener
import app.ui.callbacks.ListItemClickHandler
import app.ui.callbacks.LongPressActionListener
import app.ui.callbacks.PaletteSettingsListener
import app.ui.callbacks.SettingsRunnable

import app.cube.AdManager
import app.cube.AnimatedTouchListener
import app.cube.SharedState

import scroll.CustomSelectListener

import app.colorutil.ColorUtils

/**
 * Palette state is read from SharedState and AppSettings rather than kept here; the activity holds
 * only the views it built and a guard against opening two edit dialogs at once.
 */
class PaletteSettings : BaseActivity() {
    /**
     * Assigned in onCreate before any row is added; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paletteContainer: LinearLayout

    @JvmField var isLoaded: Boolean = false
    /**
     * Only showEditPaletteDialog sets this, and nothing in this class clears it, so a second edit
     * dialog opens only after something else resets it.
     */
    @JvmField var editDialogShowing: Boolean = false
    /**
     * These four lists grow together in the onCreate loop, so index n in each refers to the row
     * whose tag is n; selectPalette relies on this when it indexes checkBoxes by tag.
     */
    @JvmField val checkBoxes = ArrayList<CheckBox>()
    @JvmField val nameViews = ArrayList<TextView>()
    @JvmField val editButtons = ArrayList<ImageView>()
    @JvmField val rowViews = ArrayList<LinearLayout>()


    /**
     * Rows come from SharedState.moveCount. Names come from scrambleHistory, and colours come from
     * moveHistory or, for a customised default row, from recentList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.palette_setting_ui)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The !! throws if obtainActionBar returns null, so the layout must supply an action bar.
        val actionBar = obtainActionBar()!!
        actionBar.hideTitle()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.parseColor(/* color = */ "#101010"))
        val backButton = findViewById<View>(R.id.backButton)
        backButton.setOnTouchListener(
            AnimatedTouchListener(
                this, SettingsRunnable(
                    this, 0
                ), 2
            )
        )
        val tfSansation = Typeface.createFromAsset(
            assets, "fonts/"
                    + "Sansation-Regular.ttf"
        )
        val Heading = findViewById<TextView>(R.id.Heading)
        Heading.setTypeface(tfSansation, Typeface.BOLD)
        Heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f)
        val gb = findViewById<FloatingActionButton>(R.id.NewPalette)
        val scrollView =
            findViewById<View>(R.id.scrollView1) as ObservableScrollView
        // Shows or hides the floating button while the list scrolls
        val curof = CustomSelectListener()
        curof.fab = gb
        curof.scrollChangedListener = null
        curof.scrollThreshold = gb.i0
        scrollView.setOnScrollChangedListener(curof)
        gb.setShadow(true)

        paletteContainer = findViewById<LinearLayout>(R.id.Kuttundaappi)
        // Runs once per palette index from 0 to moveCount - 1; with moveCount 0 no rows are built
        // and the lists stay empty.
        for (i in 0..SharedState.moveCount - 1) {
            val inflater = LayoutInflater.from(this@PaletteSettings)
            val row = inflater.inflate(R.layout.palette, null)
            val box = row.findViewById<CheckBox>(R.id.checkBox)
            val button = row.findViewById<ImageView>(R.id.EditPalette)
            val thakkudu = row.findViewById<LinearLayout>(R.id.Thakkudu)
            val name = row.findViewById<TextView>(R.id.PaletteName)
            val gSwatch = row.findViewById<ImageView>(R.id.gPalette)
            val oSwatch = row.findViewById<ImageView>(R.id.oPalette)
            val bSwatch = row.findViewById<ImageView>(R.id.bPalette)
            val rSwatch = row.findViewById<ImageView>(R.id.rPalette)
            val ySwatch = row.findViewById<ImageView>(R.id.yPalette)
            val wSwatch = row.findViewById<ImageView>(R.id.wPalette)
            // The index is stored as a tag on the checkbox, the edit button and the row, so every
            // listener can recover which palette was touched from the view alone.
            box.tag = i
            button.tag = i
            thakkudu.tag = i
            button.setOnClickListener(PaletteSettingsListener(this, 0))
            // Exactly one box starts checked: the one whose index equals the saved
            // AppSettings.selectedPalette, or none if that value is outside 0..moveCount-1.
            box.isChecked = (i == AppSettings.selectedPalette)
            box.setOnClickListener(PaletteSettingsListener(this, 1))
            thakkudu.setOnClickListener(PaletteSettingsListener(this, 2))
            // Row 0 is the built-in default. It has no edit button, no long-press listener and a
            // name taken from the default_text string instead of scrambleHistory.
            if (i == 0) {
                button.visibility = View.GONE
                name.text = resources.getString(R.string.default_text)
            } else {
                thakkudu.setOnLongClickListener(LongPressActionListener(this, 1))
                name.text = SharedState.scrambleHistory.get(i)
            }
            checkBoxes.add(box)
            editButtons.add(button)
            rowViews.add(thakkudu)
            nameViews.add(name)

            val typeface2: Typeface = Typeface.createFromAsset(
                assets, "fonts/"
                        + "Sansation-Bold.ttf"
            )
            name.setTypeface(typeface2, Typeface.BOLD)
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Only the default row can use recentList, and only when customColorScheme is on;
            // recentList must then hold at least six parseable colour strings, or parseColor or
            // get throws.
            if ((i == 0) && AppSettings.customColorScheme) {
                gSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList.get(0)))
                oSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList.get(1)))
                bSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList.get(2)))
                rSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList.get(3)))
                ySwatch.setBackgroundColor(Color.parseColor(SharedState.recentList.get(4)))
                wSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList.get(5)))
            } else {
                // Each palette owns six consecutive moveHistory entries in g, o, b, r, y, w order,
                // starting at i * 6. For example, row 2 reads entries 12 through 17.
                gSwatch.setBackgroundColor(
                    Color.parseColor(
                        SharedState.moveHistory.get(
                            i * 6
                        )
                    )
                )
                oSwatch.setBackgroundColor(
                    Color.parseColor(
                        SharedState.moveHistory.get(
                            i * 6 + 1
                        )
                    )
                )
                bSwatch.setBackgroundColor(
                    Color.parseColor(
                        SharedState.moveHistory.get(
                            i * 6 + 2
                        )
                    )
                )
                rSwatch.setBackgroundColor(
                    Color.parseColor(
                        SharedState.moveHistory.get(
                            i * 6 + 3
                        )
                    )
                )
                ySwatch.setBackgroundColor(
                    Color.parseColor(
                        SharedState.moveHistory.get(
                            i * 6 + 4
                        )
                    )
                )
                wSwatch.setBackgroundColor(
                    Color.parseColor(
                        SharedState.moveHistory.get(
                            i * 6 + 5
                        )
                    )
                )
            }
            paletteContainer.addView(row)
        }

        gb.setOnClickListener(PaletteSettingsListener(this, 3))
        // When the launching intent carries Pop set to true, SettingsRunnable mode 1 runs on a new
        // background thread rather than on the UI thread.
        if (intent.getBooleanExtra("Pop", false)) Thread(SettingsRunnable(this, 1)).start()
        // Ads are set up only when ColorUtils.counterA exceeds 2 and SharedState.hasSolution is
        // false.
        if ((ColorUtils.counterA > 2) && !SharedState.hasSolution) {
            val adManager = AdManager(this)
            adManager.initialize(TaskRunnable(adManager, 20, this))
        }
    }

    /**
     * Opens a dialog for the palette whose index is in view.tag. The title and the text field are
     * prefilled with that palette's stored name. Butt2 and Butt3 each get a ListItemClickHandler
     * built with that index.
     */
    fun showEditPaletteDialog(view: View) {
        if (editDialogShowing) return
        editDialogShowing = true
        // The tag must be an Int set by the onCreate loop; any other view throws
        // ClassCastException here.
        val tag = view.tag as Int
        val tfSansation = Typeface.createFromAsset(
            assets, "fonts/"
                    + "Sansation-Regular.ttf"
        )
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.edit_palette_alert, null)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cameraPermission = dialogView.findViewById<TextView>(R.id.Tit)
        cameraPermission.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        cameraPermission.setTypeface(tfSansation, Typeface.BOLD)
        cameraPermission.setText(SharedState.scrambleHistory[tag])
        val nameTextView =
            dialogView.findViewById<EditText>(R.id.NameText)
        val filters = arrayOfNulls<InputFilter>(1)
        // Caps the typed name at 18 characters; longer input or pastes are cut off at that length.
        filters[0] = InputFilter.LengthFilter(18)
        nameTextView.setFilters(filters)
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        nameTextView.setTypeface(tfSansation, Typeface.BOLD)
        nameTextView.setText(SharedState.scrambleHistory[tag])
        val butOK = dialogView.findViewById<TextView>(R.id.ButtOK)
        butOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        butOK.setTypeface(tfSansation, Typeface.BOLD)
        butOK.setOnClickListener(DismissDialogClickListener(this, dialog, 1))
        val neutral =
            dialogView.findViewById<TextView>(R.id.Butt2)
        neutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        neutral.setTypeface(tfSansation, Typeface.BOLD)
        // Butt2's handler receives the button itself and the dialog, while Butt3's handler below
        // also receives the text field, so only Butt3's action has access to the edited name.
        neutral.setOnClickListener(
            ListItemClickHandler(
                this,
                neutral,
                dialog,
                tag
            )
        )
        val edit =
            dialogView.findViewById<TextView>(R.id.Butt3)
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        edit.setTypeface(tfSansation, Typeface.BOLD)
        edit.setOnClickListener(
            ListItemClickHandler(
                nameTextView,
                this,
                tag,
                dialog
            )
        )
        dialog.setOnDismissListener(DismissAction(3, this))
        // Showing a dialog while the activity is finishing can fail because its window token is
        // gone, so the show step and the keyboard mode are skipped in that case.
        if (!isFinishing) {
            dialog.show()
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * When CAMERA is already granted, goes straight to the calibration dialog. Otherwise it asks
     * for the permission with request code 123 and finishes the flow in
     * onRequestPermissionsResult.
     */
    fun checkCameraPermission() {
        if (ContextExecutors.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Reached only on API 23 and up; on older versions, a denied permission leads to
                // no request and no dialog.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(
                        this, resources.getString(R.string.req_cam),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Code 123 must match the case in onRequestPermissionsResult, or the grant
                    // never opens the calibration dialog.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA
                        ), 123
                    )
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA
                        ), 123
                    )

                    SplashActivity.OpenPermissionActivity()
                }
            }
        } else {
            showStartCalibrationDialog()
        }
    }

    /**
     * Unchecks every box, then checks the tapped one, so at most one stays checked. The tapped
     * index is saved as the selected palette before the settings label is updated.
     */
    fun selectPalette(sender: View) {
        for (box in checkBoxes) box.isChecked = false
        val pos = sender.tag as Int
        checkBoxes.get(pos).isChecked = true
        AppSettings.selectedPalette = pos
        // A failed save is swallowed, so the in-memory selection still changes and the label
        // update below still runs.
        try {
            SettingsStore.save(this)
        } catch (ex: Exception) {
        }
        try {
            // paletteLabel is read statically from SettingsActivity; any exception while setting
            // it is swallowed, so selecting a palette never crashes this screen.
            if (pos == 0) SettingsActivity.paletteLabel.setText(
                resources.getString(
                    R.string.default_text
                )
            )
            else SettingsActivity.paletteLabel.setText(SharedState.scrambleHistory.get(pos))
        } catch (ex: Exception) {
        }
    }

    fun showStartCalibrationDialog() {
        val tfSansation: Typeface = Typeface.createFromAsset(
            assets, "fonts/"
                    + "Sansation-Regular.ttf"
        )
        val inflater: LayoutInflater = LayoutInflater.from(this@PaletteSettings)
        val dialogView: View = inflater.inflate(R.layout.start_calib_alert, null)
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cameraPermission = dialogView.findViewById<TextView>(R.id.Tit)
        cameraPermission.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        cameraPermission.setTypeface(tfSansation, Typeface.BOLD)

        val description =
            dialogView.findViewById<TextView>(R.id.Message)
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        description.setTypeface(tfSansation, Typeface.BOLD)

        val nameTextView =
            dialogView.findViewById<EditText>(R.id.NameText)
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(18)
        nameTextView.setFilters(filters)
        // Prefills the name as the my_cube string, a space and moveCount. With four palettes
        // (indices 0..3), the suggestion ends in 4, the index a new palette would take.
        nameTextView.setText(resources.getString(R.string.my_cube) + " " + SharedState.moveCount)
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        nameTextView.setTypeface(tfSansation, Typeface.BOLD)


        val butOK = dialogView.findViewById<TextView>(R.id.ButtOK)
        butOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        butOK.setTypeface(tfSansation, Typeface.BOLD)
        // OK uses DismissDialogClickListener mode 0 here, while the edit dialog uses mode 1, so
        // the same listener class tells the two dialogs apart by that number.
        butOK.setOnClickListener(DismissDialogClickListener(this, dialog, 0))

        val negative =
            dialogView.findViewById<TextView>(R.id.Butt2)
        negative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        negative.setTypeface(tfSansation, Typeface.BOLD)
        // The Butt2 handler gets the text field, so it can read the typed name when pressed.
        negative.setOnClickListener(
            DialogClickHandler(
                nameTextView,
                this,
                dialog,
                2
            )
        )

        if (!isFinishing) {
            dialog.show()
        }
        dialog.window!!
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }


    /**
     * Extras are tested in order To, From, ThrowBack; the first true one wins. To and From both
     * reopen CameraInput with the same two state strings and set only the matching flag.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("To", false))
            startActivity(
                Intent(
                    this,
                    CameraInput::class.java
                ).putExtra(
                    "ToState",
                    intent.getStringExtra("ToState")
                ).putExtra(
                    "FromState",
                    intent.getStringExtra("FromState")
                ).putExtra("To", true)
            )
        else if (intent.getBooleanExtra("From", false))
            startActivity(
                Intent(
                    this,
                    CameraInput::class.java
                ).putExtra(
                    "ToState",
                    intent.getStringExtra("ToState")
                ).putExtra(
                    "FromState",
                    intent.getStringExtra("FromState")
                ).putExtra("From", true)
            )
        else if (intent.getBooleanExtra("ThrowBack", false))
            startActivity(Intent(this, CameraInput::class.java))
        else {
            // The early return skips the explicit finish below and leaves closing to the default
            // back handling.
            super.onBackPressed()
            return
        }
        finish()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> {

                // An empty grantResults array, which happens when the request is interrupted, is
                // treated like a denial and shows the cam_perm toast.
                if ((grantResults.size > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) run {
                    showStartCalibrationDialog()
                } else {
                    Toast.makeText(
                        this, resources.getString(R.string.cam_perm), Toast.LENGTH_SHORT
                    )
                        .show()
                }
                return
            }
        }
    }

    companion object {
        /**
         * Row index 0 is the one the onCreate loop treats as the built-in default palette.
         */
        const val DEFAULT_PALETTE_INDEX: Int = 0
    }
}
