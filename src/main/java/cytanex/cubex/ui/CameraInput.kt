/*
 * Runs the screen where a cube's 54 facelets are entered over a camera preview, keeping the result
 * as one letter per facelet in cellStates and a six-color palette in colorHexList and
 * colorRgbList, both in the slot order green, orange, blue, red, yellow, white. onCreate loads the
 * palette, builds the color-picker popup and wires the 48 non-centre grid cells, the swatches and
 * the scan and back buttons to listener objects. A pick method such as pickGreen acts on
 * currentCell: it may overwrite its palette slot with the stored value for that cell's position on
 * its face, marks and tints the cell, writes its letter and closes the popup. matchColor maps a
 * color to the nearest palette entry and, through classifyColor, to a letter and a display color,
 * which applyTint can swap for a custom scheme color. onResume reloads the palette, and
 * onBackPressed turns the torch off and picks the next screen from the To, From and New extras.
 */
package cytanex.cubex.ui

import storage.SettingsStore
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.camera.lifecycle.c_2
import androidx.camera.view.PreviewView
import cache.CacheEntry
import com.google.android.gms.internal.play_billing.p1_2
import com.msydapps.mofang.R
import base.BaseActivity
import kotlin.jvm.internal.Ref
import app.assets.TaskRunnable
import settings.AppSettings
import app.ui.callbacks.CameraClickListener
import app.ui.callbacks.CameraInputClickListener
import app.ui.callbacks.CameraInputRunnable
import app.ui.callbacks.CameraInputTask
import app.ui.callbacks.PageSwitchClickListener
import app.ui.callbacks.PopupToggleListener
import app.ui.callbacks.TutorialNextClickListener
import app.cube.AdManager
import app.cube.AnimatedTouchListener
import app.cube.AnimationFlagListener
import app.cube.Defaults
import app.cube.ScanTouchListener
import app.cube.SharedState
import color.RgbColor
import w.CameraSession
import app.colorutil.ColorUtils
import java.util.ArrayList

/**
 * Camera screen for entering the 54 stickers of a cube; the color of a
 * tapped cell is chosen from a color-picker popup.
 */
class CameraInput : BaseActivity() {

    // =====================================================================
    //  1. Cell-fill state (flags, 54 ImageViews)
    // =====================================================================

    /** Per-cell fill state, set once a color has been picked for the cell. */
    @JvmField var filled1: Boolean = false; @JvmField var filled2: Boolean = false
    /**
     * There are 48 of these flags, one for each non-centre facelet; numbers 5, 14, 23, 32, 41 and
     * 50 have no flag because those centres come prefilled in cellStates. A pick method sets the
     * flag for currentCell to true, and resetFlags clears all of them.
     */
    @JvmField var filled3: Boolean = false; @JvmField var filled4: Boolean = false
    @JvmField var filled6: Boolean = false; @JvmField var filled7: Boolean = false
    @JvmField var filled8: Boolean = false; @JvmField var filled9: Boolean = false
    @JvmField var filled10: Boolean = false; @JvmField var filled11: Boolean = false
    @JvmField var filled12: Boolean = false; @JvmField var filled13: Boolean = false
    @JvmField var filled15: Boolean = false; @JvmField var filled16: Boolean = false
    @JvmField var filled17: Boolean = false; @JvmField var filled18: Boolean = false
    @JvmField var filled19: Boolean = false; @JvmField var filled20: Boolean = false
    @JvmField var filled21: Boolean = false; @JvmField var filled22: Boolean = false
    @JvmField var filled24: Boolean = false; @JvmField var filled25: Boolean = false
    @JvmField var filled26: Boolean = false; @JvmField var filled27: Boolean = false
    @JvmField var filled28: Boolean = false; @JvmField var filled29: Boolean = false
    @JvmField var filled30: Boolean = false; @JvmField var filled31: Boolean = false
    @JvmField var filled33: Boolean = false; @JvmField var filled34: Boolean = false
    @JvmField var filled35: Boolean = false; @JvmField var filled36: Boolean = false
    @JvmField var filled37: Boolean = false; @JvmField var filled38: Boolean = false
    @JvmField var filled39: Boolean = false; @JvmField var filled40: Boolean = false
    @JvmField var filled42: Boolean = false; @JvmField var filled43: Boolean = false
    @JvmField var filled44: Boolean = false; @JvmField var filled45: Boolean = false
    @JvmField var filled46: Boolean = false; @JvmField var filled47: Boolean = false
    @JvmField var filled48: Boolean = false; @JvmField var filled49: Boolean = false
    @JvmField var filled51: Boolean = false; @JvmField var filled52: Boolean = false
    @JvmField var filled53: Boolean = false; @JvmField var filled54x: Boolean = false

    /**
     * These views are Cam_1 to Cam_54 without the six centres, bound in onCreate. The pick methods
     * reach them through the same number-to-field when as the flags, so adding a cell needs a
     * flag, a field, a findViewById line and a branch in every pick method.
     */
    @JvmField var cell1: ImageView? = null;  @JvmField var cell2: ImageView? = null
    @JvmField var cell3: ImageView? = null;  @JvmField var cell4: ImageView? = null
    @JvmField var cell6: ImageView? = null;  @JvmField var cell7: ImageView? = null
    @JvmField var cell8: ImageView? = null;  @JvmField var cell9: ImageView? = null
    @JvmField var cell10: ImageView? = null; @JvmField var cell11: ImageView? = null
    @JvmField var cell12: ImageView? = null; @JvmField var cell13: ImageView? = null
    @JvmField var cell15: ImageView? = null; @JvmField var cell16: ImageView? = null
    @JvmField var cell17: ImageView? = null; @JvmField var cell18: ImageView? = null
    @JvmField var cell19: ImageView? = null; @JvmField var cell20: ImageView? = null
    @JvmField var cell21: ImageView? = null; @JvmField var cell22: ImageView? = null
    @JvmField var cell24: ImageView? = null; @JvmField var cell25: ImageView? = null
    @JvmField var cell26: ImageView? = null; @JvmField var cell27: ImageView? = null
    @JvmField var cell28: ImageView? = null; @JvmField var cell29: ImageView? = null
    @JvmField var cell30: ImageView? = null; @JvmField var cell31: ImageView? = null
    @JvmField var cell33: ImageView? = null; @JvmField var cell34: ImageView? = null
    @JvmField var cell35: ImageView? = null; @JvmField var cell36: ImageView? = null
    @JvmField var cell37: ImageView? = null; @JvmField var cell38: ImageView? = null
    @JvmField var cell39: ImageView? = null; @JvmField var cell40: ImageView? = null
    @JvmField var cell42: ImageView? = null; @JvmField var cell43: ImageView? = null
    @JvmField var cell44: ImageView? = null; @JvmField var cell45: ImageView? = null
    @JvmField var cell46: ImageView? = null; @JvmField var cell47: ImageView? = null
    @JvmField var cell48: ImageView? = null; @JvmField var cell49: ImageView? = null
    @JvmField var cell51: ImageView? = null; @JvmField var cell52: ImageView? = null
    @JvmField var cell53: ImageView? = null; @JvmField var cell54: ImageView? = null

    // =====================================================================
    //  2. Cube-state string
    // =====================================================================

    /**
     * 54-char facelet map encoded as a CharArray of color letters ('g','o','b',
     * 'r','y','w') or 's' for unfilled. Nine cells per face, faces in the
     * order g, o, b, r, y, w.
     */
    @JvmField var cellStates: CharArray =
        "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss".toCharArray()

    /**
     * Starts as GREEN for the activity's lifetime and is switched to SILVER in onDestroy.
     */
    @JvmField var stateName: String = "GREEN"

    // =====================================================================
    //  3. Source/destination flags
    // =====================================================================

    @JvmField var isTo: Boolean = false
    /**
     * These three flags are read from the To, From and New boolean extras in onCreate, each
     * defaulting to false. onBackPressed checks From or To before New, so an intent carrying both
     * To and New returns to PatternSolver.
     */
    @JvmField var isFrom: Boolean = false
    @JvmField var isNew: Boolean = false

    // =====================================================================
    //  4. UI references
    // =====================================================================

    lateinit var layout: LinearLayout
    @JvmField var scanButton: Button? = null
    @JvmField var scanFaceCup: View? = null
    @JvmField var amma: View? = null

    /**
     * onCreate fills this list with eight grid-line views, the four VBar views first and then the
     * four HBar views, so indices 0 to 3 are vertical bars and 4 to 7 are horizontal bars.
     */
    @JvmField val vBars: ArrayList<View> = ArrayList()

    /** Animation listener for the header/"scan" animator. Retained as a field. */
    @JvmField var arListen: AnimationFlagListener? = null

    @JvmField var imageView1: ImageView? = null

    /**
     * Loaded once in onCreate from the checkbox animation resource, using the application context.
     */
    @JvmField var animation: Animation? = null

    /** The bottom color-picker popup. */
    @JvmField var colorPopup: PopupWindow? = null

    /** Per-position colors copied into the palette when a color is picked for a cell. */
    @JvmField var primaryRedValue: Int = 0
    /**
     * The pick methods choose among these values by where currentCell sits within its face of
     * nine. Position 1 uses primaryRedValue, 2 secondaryRedValue, 3 tertiaryRedValue, 4
     * yellowValue, 6 blueValue, 7 whiteValue, 8 orangeValue and 9 redValue. spareValue, extraValue
     * and spareFlag play no part there. Example: cell 22 is position 4, so yellowValue is copied.
     */
    @JvmField var secondaryRedValue: Int = 0
    @JvmField var tertiaryRedValue: Int = 0
    @JvmField var whiteValue: Int = 0
    @JvmField var yellowValue: Int = 0
    @JvmField var blueValue: Int = 0
    @JvmField var orangeValue: Int = 0
    @JvmField var redValue: Int = 0
    @JvmField var spareValue: Int = 0
    @JvmField var extraValue: Int = 0
    @JvmField var spareFlag: Boolean = false

    /**
     * The regular font, loaded in onCreate. actualColor loads its own copy of the same asset
     * instead of reading this field.
     */
    lateinit var typeface: Typeface

    // =====================================================================
    //  5. Selection, palette and camera state
    // =====================================================================

    @JvmField var currentCell = 1
    /**
     * Holds six hex strings in slot order green, orange, blue, red, yellow, white. Slot i
     * describes the same color as colorRgbList slot i, because onCreate, onResume and the pick
     * methods always update both together. classifyColor compares against these by exact string,
     * so a match needs the same uppercase #RRGGBB form that String.format produces.
     */
    @JvmField var colorHexList = ArrayList<String>()
    @JvmField var colorRgbList = ArrayList<RgbColor>()

    /** Checked on back press before switching the camera torch off. */
    @JvmField var sessionActive: Boolean = false
    /**
     * Created only when ColorUtils.counterA exceeds 2 and SharedState.hasSolution is false. A
     * non-null value makes onBackPressed try an interstitial, and it bypasses the FromShortcut
     * route.
     */
    @JvmField var adPreloader: AdManager? = null

    @JvmField var cameraProviderFuture: CacheEntry? = null
    @JvmField var cameraProvider: c_2? = null
    @JvmField var previewView: PreviewView? = null
    /**
     * Must be non-null whenever sessionActive is true, because onBackPressed dereferences it with
     * !! under that check.
     */
    @JvmField var camera: CameraSession? = null

    /** Grid size in px (CamHolder height - 150), set once the screen is laid out. */
    @JvmField var cubeSize: Int = 0
    @JvmField var solvedDialogShown: Boolean = false
    @JvmField var invalidAlertShown: Boolean = false
    @JvmField var invalidAttempts: Int = 0
    @JvmField var scanFinished: Boolean = false
    @JvmField var leaving: Boolean = false

    // =====================================================================
    //  Color helpers
    // =====================================================================

    fun matchColor(cell: Int, color: Int): Int {
        // Reduces color to its red, green and blue channels, finds the nearest entry in
        // colorRgbList through ColorUtils.nearestColor, formats it as uppercase #RRGGBB and passes
        // that to classifyColor. classifyColor writes the letter at index cell and returns the
        // display color. Here cell is a zero-based cellStates index, unlike the one-based
        // currentCell.
        return try {
            // Color.red, Color.green and Color.blue each give 0 to 255 and ignore alpha, so a
            // translucent and an opaque input with the same RGB match the same palette entry.
            val rgbColor = RgbColor(Color.red(color), Color.green(color), Color.blue(color))
            val res = ColorUtils.nearestColor(rgbColor, colorRgbList)
            // Example: a nearest entry of 0, 170, 0 formats to #00AA00, which equals slot 0 of the
            // fallback palette in onCreate.
            val hex = String.format("#%02X%02X%02X", res!!.red.toInt(), res.green.toInt(), res.blue.toInt())
            classifyColor(hex, cell)
        } catch (e: Exception) {
            // Any exception, including a null nearest match reaching !!, lands here before
            // cellStates is written. Silver is also what classifyColor returns for an unmatched
            // hex, so a caller cannot tell the two cases apart by the result.
            Color.rgb(192, 192, 192)
        }
    }

    // =====================================================================
    //  onCreate
    // =====================================================================

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Builds everything in one pass. It sets up the palette lists, intent flags, wide layout,
        // picker popup, grid bars, swatch and cell listeners, and the scan and back buttons. Then
        // it queues the deferred runnables and the optional ad loader. Views are looked up only
        // after the content view is set.
        super.onCreate(savedInstanceState)
        // Fullscreen hides the status bar and the action bar is hidden next, so the grid and
        // preview get the whole portrait screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.camera_input)
        compatActionBar?.hide()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.camera_input)
        previewView = findViewById(R.id.camView)
        cameraProviderFuture = c_2.b(this)

        try {
            // Palette source: a custom scheme on palette 0 uses SharedState.recentList. Otherwise
            // the six consecutive entries of SharedState.moveHistory starting at selectedPalette *
            // 6 are used; for example, selectedPalette 2 takes indices 12 to 17.
            val palette = if (AppSettings.customColorScheme && AppSettings.selectedPalette == 0)
                SharedState.recentList
            else
                SharedState.moveHistory.subList(AppSettings.selectedPalette * 6, AppSettings.selectedPalette * 6 + 6)
            // Copied into a new ArrayList so the pick methods can overwrite slots without changing
            // recentList or moveHistory.
            colorHexList = ArrayList(palette)
        } catch (e: Exception) {
            // Any failure above, such as a palette index past the end of moveHistory, falls back
            // to these six defaults in the same green-to-white order. Five of them equal the
            // display colors classifyColor returns; white here is #EEEEEE while classifyColor
            // returns pure white.
            colorHexList = ArrayList(listOf(
                "#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE"))
        }

        // Derived index by index from colorHexList, so the RGB list stays aligned with the hex
        // list that classifyColor compares against.
        colorRgbList = ArrayList<RgbColor>().apply {
            for (hex in colorHexList) {
                val color = Color.parseColor(hex)
                add(RgbColor(Color.red(color), Color.green(color), Color.blue(color)))
            }
        }

        isTo = intent.getBooleanExtra("To", false)
        isFrom = intent.getBooleanExtra("From", false)
        isNew = intent.getBooleanExtra("New", false)

        // The listener is stored in arListen as well as attached to the layout's animator, so the
        // activity keeps a reference to the object the animator reports to.
        arListen = AnimationFlagListener()
        layout = findViewById(R.id.wholeLayout)
        layout.animate().setListener(arListen)
        val layoutParams = layout.layoutParams
        // Makes the root layout six screen widths wide; on a 1080 px wide display it becomes 6480
        // px. Reassigning layoutParams makes the view pick up the new width.
        layoutParams.width = resources.displayMetrics.widthPixels * 6
        layout.layoutParams = layoutParams

        scanFaceCup = findViewById(R.id.ScanFaceCup)

        typeface = Typeface.createFromAsset(assets, "fonts/Sansation-Regular.ttf")
        // The back button wraps CameraInputRunnable code 0 in AnimatedTouchListener with third
        // argument 2; the scan button below uses the same wrapper with code 1.
        findViewById<ImageView>(R.id.backButton).setOnTouchListener(
            AnimatedTouchListener(this, CameraInputRunnable(this, 0), 2))

        // Build the picker popup
        val inflater = applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the swatch views looked up below belong to this popup tree,
        // not to the activity's content view.
        val inflatedView = inflater.inflate(R.layout.colorpick_popup, null)
        // The popup gets an elevation of 10 and a custom show/hide animation style; each pick
        // method dismisses it after writing its letter.
        colorPopup = PopupWindow(inflatedView).apply {
            setAnimationStyle(R.style.pop_anim)
            elevation = 10.0f
        }
        animation = AnimationUtils.loadAnimation(applicationContext,
            R.anim.btn_checkbox_to_checked_box_inner_merged_animation)

        // Setting the background to 0 makes the Amma view fully transparent.
        amma = findViewById<View>(R.id.Amma).apply {
            setBackgroundColor(0)
        }

        imageView1 = findViewById(R.id.imageView1)
        p1_2.s(imageView1, this, 10)

        // vaBo refers to the same list object as vBars, so these += calls fill the field directly.
        val vaBo = vBars
        vaBo += findViewById<View>(R.id.VBar1)
        vaBo += findViewById<View>(R.id.VBar2)
        vaBo += findViewById<View>(R.id.VBar3)
        vaBo += findViewById<View>(R.id.VBar4)
        vaBo += findViewById<View>(R.id.HBar1)
        vaBo += findViewById<View>(R.id.HBar2)
        vaBo += findViewById<View>(R.id.HBar3)
        vaBo += findViewById<View>(R.id.HBar4)

        // Under a custom scheme, the six swatches are painted from recentList slots 0 to 5. This
        // matches the green, orange, blue, red, yellow, white order of colorHexList and of the
        // pick methods.
        if (AppSettings.customColorScheme) {
            // Swatches show the custom colors
            val greenSwatch = inflatedView.findViewById<ImageView>(R.id.pGreen)
            val orangeSwatch = inflatedView.findViewById<ImageView>(R.id.pOrange)
            val blueSwatch = inflatedView.findViewById<ImageView>(R.id.pBlue)
            val redSwatch = inflatedView.findViewById<ImageView>(R.id.pRed)
            val yellowSwatch = inflatedView.findViewById<ImageView>(R.id.pYellow)
            val whiteSwatch = inflatedView.findViewById<ImageView>(R.id.pWhite)
            greenSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList[0]))
            orangeSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList[1]))
            blueSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList[2]))
            redSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList[3]))
            yellowSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList[4]))
            whiteSwatch.setBackgroundColor(Color.parseColor(SharedState.recentList[5]))
            // The listener classes and codes differ from the default branch for the same swatch.
            // For example, the green swatch gets CameraInputClickListener 21 here but
            // CameraClickListener 29 in the else branch.
            greenSwatch.setOnClickListener(CameraInputClickListener(this, 21))
            orangeSwatch.setOnClickListener(CameraClickListener(this, 2))
            blueSwatch.setOnClickListener(CameraClickListener(this, 13))
            redSwatch.setOnClickListener(CameraClickListener(this, 24))
            yellowSwatch.setOnClickListener(CameraClickListener(this, 27))
            whiteSwatch.setOnClickListener(CameraClickListener(this, 28))
        } else {
            // Default scheme: swatch backgrounds are not changed here; only the click listeners
            // are set.
            inflatedView.findViewById<ImageView>(R.id.pGreen).setOnClickListener(CameraClickListener(this, 29))
            inflatedView.findViewById<ImageView>(R.id.pOrange).setOnClickListener(PopupToggleListener(this, 0))
            inflatedView.findViewById<ImageView>(R.id.pBlue).setOnClickListener(CameraInputClickListener(this, 0))
            inflatedView.findViewById<ImageView>(R.id.pRed).setOnClickListener(CameraInputClickListener(this, 1))
            inflatedView.findViewById<ImageView>(R.id.pYellow).setOnClickListener(CameraInputClickListener(this, 2))
            inflatedView.findViewById<ImageView>(R.id.pWhite).setOnClickListener(CameraInputClickListener(this, 3))
        }

        // Binds the 48 non-centre cells. The centres Cam_5, Cam_14, Cam_23, Cam_32, Cam_41 and
        // Cam_50 are looked up only when a custom scheme needs to tint them below.
        cell1 = findViewById(R.id.Cam_1);   cell2 = findViewById(R.id.Cam_2)
        cell3 = findViewById(R.id.Cam_3);   cell4 = findViewById(R.id.Cam_4)
        cell6 = findViewById(R.id.Cam_6);   cell7 = findViewById(R.id.Cam_7)
        cell8 = findViewById(R.id.Cam_8);   cell9 = findViewById(R.id.Cam_9)
        cell10 = findViewById(R.id.Cam_10); cell11 = findViewById(R.id.Cam_11)
        cell12 = findViewById(R.id.Cam_12); cell13 = findViewById(R.id.Cam_13)
        cell15 = findViewById(R.id.Cam_15); cell16 = findViewById(R.id.Cam_16)
        cell17 = findViewById(R.id.Cam_17); cell18 = findViewById(R.id.Cam_18)
        cell19 = findViewById(R.id.Cam_19); cell20 = findViewById(R.id.Cam_20)
        cell21 = findViewById(R.id.Cam_21); cell22 = findViewById(R.id.Cam_22)
        cell24 = findViewById(R.id.Cam_24); cell25 = findViewById(R.id.Cam_25)
        cell26 = findViewById(R.id.Cam_26); cell27 = findViewById(R.id.Cam_27)
        cell28 = findViewById(R.id.Cam_28); cell29 = findViewById(R.id.Cam_29)
        cell30 = findViewById(R.id.Cam_30); cell31 = findViewById(R.id.Cam_31)
        cell33 = findViewById(R.id.Cam_33); cell34 = findViewById(R.id.Cam_34)
        cell35 = findViewById(R.id.Cam_35); cell36 = findViewById(R.id.Cam_36)
        cell37 = findViewById(R.id.Cam_37); cell38 = findViewById(R.id.Cam_38)
        cell39 = findViewById(R.id.Cam_39); cell40 = findViewById(R.id.Cam_40)
        cell42 = findViewById(R.id.Cam_42); cell43 = findViewById(R.id.Cam_43)
        cell44 = findViewById(R.id.Cam_44); cell45 = findViewById(R.id.Cam_45)
        cell46 = findViewById(R.id.Cam_46); cell47 = findViewById(R.id.Cam_47)
        cell48 = findViewById(R.id.Cam_48); cell49 = findViewById(R.id.Cam_49)
        cell51 = findViewById(R.id.Cam_51); cell52 = findViewById(R.id.Cam_52)
        cell53 = findViewById(R.id.Cam_53); cell54 = findViewById(R.id.Cam_54)

        if (AppSettings.customColorScheme) {
            // The centres 5, 14, 23, 32, 41 and 50 are the fifth cell of each face. They take
            // recentList slots 0 to 5, the same order as the prefilled letters g, o, b, r, y, w in
            // cellStates.
            findViewById<View>(R.id.Cam_5).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(SharedState.recentList[0]))
            findViewById<View>(R.id.Cam_14).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(SharedState.recentList[1]))
            findViewById<View>(R.id.Cam_23).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(SharedState.recentList[2]))
            findViewById<View>(R.id.Cam_32).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(SharedState.recentList[3]))
            findViewById<View>(R.id.Cam_41).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(SharedState.recentList[4]))
            findViewById<View>(R.id.Cam_50).backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(SharedState.recentList[5]))
            // Neighbour-face hints of the preview net: each call colors the given
            // view and returns the next one
            var faceView = findViewById<ImageView>(R.id.CamgTopFace)
            faceView = p1_2.g(SharedState.recentList[4], faceView, this, R.id.CamgLeftFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[3], faceView, this, R.id.CamgRightFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[1], faceView, this, R.id.CamgBottomFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[5], faceView, this, R.id.CamoTopFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[4], faceView, this, R.id.CamoLeftFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[0], faceView, this, R.id.CamoRightFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[2], faceView, this, R.id.CamoBottomFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[5], faceView, this, R.id.CambTopFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[4], faceView, this, R.id.CambLeftFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[1], faceView, this, R.id.CambRightFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[3], faceView, this, R.id.CambBottomFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[5], faceView, this, R.id.CamrTopFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[4], faceView, this, R.id.CamrLeftFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[2], faceView, this, R.id.CamrRightFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[0], faceView, this, R.id.CamrBottomFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[5], faceView, this, R.id.CamyTopFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[1], faceView, this, R.id.CamyLeftFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[2], faceView, this, R.id.CamyRightFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[0], faceView, this, R.id.CamyBottomFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[3], faceView, this, R.id.CamwTopFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[3], faceView, this, R.id.CamwLeftFace) as ImageView
            faceView = p1_2.g(SharedState.recentList[2], faceView, this, R.id.CamwRightFace) as ImageView
            (p1_2.g(SharedState.recentList[0], faceView, this, R.id.CamwBottomFace) as ImageView)
                .setBackgroundColor(Color.parseColor(SharedState.recentList[1]))
        }

        // Wire grid cell click listeners.
        p1_2.s(cell1, this, 4)
        // Cells 1 to 26 are wired with codes 4 to 28. The codes skip 21, and 10, which was given
        // to imageView1 earlier through the same call.
        p1_2.s(cell2, this, 5)
        p1_2.s(cell3, this, 6)
        p1_2.s(cell4, this, 7)
        p1_2.s(cell6, this, 8)
        p1_2.s(cell7, this, 9)
        p1_2.s(cell8, this, 11)
        p1_2.s(cell9, this, 12)
        p1_2.s(cell10, this, 13)
        p1_2.s(cell11, this, 14)
        p1_2.s(cell12, this, 15)
        p1_2.s(cell13, this, 16)
        p1_2.s(cell15, this, 17)
        p1_2.s(cell16, this, 18)
        p1_2.s(cell17, this, 19)
        p1_2.s(cell18, this, 20)
        p1_2.s(cell19, this, 22)
        p1_2.s(cell20, this, 23)
        p1_2.s(cell21, this, 24)
        p1_2.s(cell22, this, 25)
        p1_2.s(cell24, this, 26)
        p1_2.s(cell25, this, 27)
        p1_2.s(cell26, this, 28)
        // Cells 27 and 54 are the only two cells not wired through the numbered helper calls: cell
        // 27 gets PopupToggleListener code 1 and cell 54 gets CameraClickListener code 26.
        cell27!!.setOnClickListener(PopupToggleListener(this, 1))
        // Cells 28 to 53 use the B helper with codes 0 to 25. These omit 2, 13 and 24, the same
        // numbers CameraClickListener receives for the orange, blue and red swatches in the custom
        // branch.
        p1_2.B(cell28, this, 0)
        p1_2.B(cell29, this, 1)
        p1_2.B(cell30, this, 3)
        p1_2.B(cell31, this, 4)
        p1_2.B(cell33, this, 5)
        p1_2.B(cell34, this, 6)
        p1_2.B(cell35, this, 7)
        p1_2.B(cell36, this, 8)
        p1_2.B(cell37, this, 9)
        p1_2.B(cell38, this, 10)
        p1_2.B(cell39, this, 11)
        p1_2.B(cell40, this, 12)
        p1_2.B(cell42, this, 14)
        p1_2.B(cell43, this, 15)
        p1_2.B(cell44, this, 16)
        p1_2.B(cell45, this, 17)
        p1_2.B(cell46, this, 18)
        p1_2.B(cell47, this, 19)
        p1_2.B(cell48, this, 20)
        p1_2.B(cell49, this, 21)
        p1_2.B(cell51, this, 22)
        p1_2.B(cell52, this, 23)
        p1_2.B(cell53, this, 25)
        cell54!!.setOnClickListener(CameraClickListener(this, 26))

        scanButton = findViewById(R.id.ScanButton)

        // The whole six-screen-wide layout gets ScanTouchListener, so touches anywhere on it go
        // through that listener rather than just the grid.
        layout.setOnTouchListener(ScanTouchListener(this))
        scanButton!!.setOnTouchListener(AnimatedTouchListener(this, CameraInputRunnable(this, 1), 2))

        // The bold font asset is loaded here only for this button; the regular face is held in
        // typeface.
        scanButton!!.typeface = Typeface.createFromAsset(assets, "fonts/Sansation-Bold.ttf")
        scanButton!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f)
        scanButton!!.setTextColor(Color.WHITE)

        // post defers CameraInputRunnable code 2 to the UI thread's queue, so it runs after
        // onCreate returns rather than during view setup.
        findViewById<View>(R.id.Failed).post(CameraInputRunnable(this, 2))

        // Code 3 is handed to Defaults.execute instead of being posted to a view.
        Defaults.execute(CameraInputRunnable(this, 3))

        // Ad loading needs both conditions: ColorUtils.counterA of 3 or more and no stored
        // solution. Otherwise adPreloader stays null and onBackPressed takes the non-ad path.
        if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
            adPreloader = AdManager(this)
            adPreloader!!.initialize(CameraInputTask(this, 23))
        }
    }

    /**
     * The torch step comes first: it runs whenever sessionActive is true and the camera reports a
     * flash, whatever route follows. After that, the first matching case wins. From or To returns
     * to PatternSolver, and New returns to PreDefinedPatterns. Otherwise the method tries an
     * interstitial, then a shortcut relaunch, then the default back action.
     */
    override fun onBackPressed() {
        // Switch the torch off before leaving.
        if (sessionActive) {
            if (camera!!.info().hasFlash()) {
                camera!!.control().enableTorch(false)
            }
        }

        // WithData is set to true, and FromState and ToState are forwarded unchanged from the
        // launching intent, not built from cellStates. finish then removes this screen from the
        // back stack.
        if (isFrom || isTo) {
            startActivity(Intent(this, PatternSolver::class.java).apply {
                putExtra("WithData", true)
                putExtra("FromState", intent.getStringExtra("FromState"))
                putExtra("ToState", intent.getStringExtra("ToState"))
            })
            finish()
        } else if (isNew) {
            // The local intent shadows the activity's intent property, which is why this branch
            // reads the extras through getIntent().
            val intent = Intent(this, PreDefinedPatterns::class.java)
            intent.putExtra("ToState", getIntent().getStringExtra("ToState"))
            intent.putExtra("FromState", getIntent().getStringExtra("FromState"))
            intent.putExtra("To", true)
            // FromSettings is forwarded with false when the launching intent lacks it, while To
            // and GotoCust are always true.
            intent.putExtra("GotoCust", true).putExtra("FromSettings", getIntent().getBooleanExtra("FromSettings", false))
            startActivity(intent)
            finish()
        } else {
            // Copied into a local so the null check and the showInterstitial call use the same
            // reference.
            val ads = adPreloader
            if (ads != null) {
                // Showed ad - don't pop activity
                if (ads.showInterstitial()) return
            } else if (intent.getBooleanExtra("FromShortcut", false)) {
                // Reached only when no ad manager exists and the screen was opened from a
                // shortcut. SplashActivity is started with FromShortcutBack, and this screen
                // finishes without the default back handling.
                startActivity(
                    Intent(this, SplashActivity::class.java)
                        .putExtra("FromShortcutBack", true)
                )
                finish()
                return
            }
            // Also reached when showInterstitial returns false, so back still leaves the screen in
            // that case.
            super.onBackPressed()
        }
    }

    /**
     * super runs first; the safe call then does nothing while cameraProvider is null, and
     * stateName is reset last.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraProvider?.e()
        stateName = "SILVER"
    }

    /**
     * Both palette lists are reloaded from the stored palette, so slots set by the pick methods
     * are replaced. If loading fails, the current lists stay.
     */
    override fun onResume() {
        // Uses the same source choice as onCreate, so on first start the palette is read twice.
        // hexes.map finishes before either field is assigned, so both lists change together only
        // when every parse succeeded.
        super.onResume()
        try {
            val palette = if (AppSettings.customColorScheme && AppSettings.selectedPalette == 0)
                SharedState.recentList
            else
                SharedState.moveHistory.subList(AppSettings.selectedPalette * 6, AppSettings.selectedPalette * 6 + 6)
            val hexes = ArrayList(palette)
            colorRgbList = ArrayList(hexes.map { hex ->
                val color = Color.parseColor(hex)
                RgbColor(Color.red(color), Color.green(color), Color.blue(color))
            })
            colorHexList = hexes
        } catch (e: Exception) { /* keep the existing hexes */ }
    }

    /**
     * Turns an exact #RRGGBB string into a facelet letter and a display color. The first
     * colorHexList slot equal to hex wins: its letter goes to cellStates[cell] and a fixed default
     * color is returned. For example, a hex equal to slot 3 writes 'r' and returns 255, 0, 0. No
     * match leaves cellStates untouched and returns silver 192, 192, 192. If two slots hold the
     * same string, the lower slot wins. The returned colors are the constants applyTint
     * recognises.
     */
    fun classifyColor(hex: String, cell: Int): Int {
        return when (hex) {
            colorHexList[0] -> { cellStates[cell] = 'g'; Color.rgb(0x00, 0xAA, 0x00) }
            colorHexList[1] -> { cellStates[cell] = 'o'; Color.rgb(0xFF, 0x66, 0x00) }
            colorHexList[2] -> { cellStates[cell] = 'b'; Color.rgb(0x00, 0x61, 0xFF) }
            colorHexList[3] -> { cellStates[cell] = 'r'; Color.rgb(0xFF, 0x00, 0x00) }
            colorHexList[4] -> { cellStates[cell] = 'y'; Color.rgb(0xEE, 0xDD, 0x00) }
            colorHexList[5] -> { cellStates[cell] = 'w'; Color.rgb(0xFF, 0xFF, 0xFF) }
            else -> Color.rgb(192, 192, 192)
        }
    }

    // =====================================================================
    //  Color-selection helpers
    // =====================================================================

    fun pickGreen() {
        // Applies green to currentCell in three steps. First it copies the stored value for the
        // cell's position on its face into colorHexList[0] and colorRgbList[0]. Next it sets the
        // cell's filled flag and tints it. Last it writes 'g' at currentCell - 1 and dismisses the
        // popup. Example: currentCell 12 is position 3, so a tertiaryRedValue of 0xFF22AA44
        // becomes "#22AA44" in slot 0, with alpha masked off by 0xFFFFFF.
        when (currentCell) {
            // The position on a face is (currentCell - 1) % 9 + 1. Each branch lists the six cells
            // that share one position; position 5, the centre, has no branch, so the palette is
            // left as it is.
            1, 10, 19, 28, 37, 46 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and primaryRedValue.toInt()); colorRgbList[0] = RgbColor(Color.red(primaryRedValue), Color.green(primaryRedValue), Color.blue(primaryRedValue)) }
            2, 11, 20, 29, 38, 47 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and secondaryRedValue.toInt()); colorRgbList[0] = RgbColor(Color.red(secondaryRedValue), Color.green(secondaryRedValue), Color.blue(secondaryRedValue)) }
            3, 12, 21, 30, 39, 48 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and tertiaryRedValue.toInt()); colorRgbList[0] = RgbColor(Color.red(tertiaryRedValue), Color.green(tertiaryRedValue), Color.blue(tertiaryRedValue)) }
            4, 13, 22, 31, 40, 49 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and yellowValue.toInt()); colorRgbList[0] = RgbColor(Color.red(yellowValue), Color.green(yellowValue), Color.blue(yellowValue)) }
            6, 15, 24, 33, 42, 51 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and blueValue.toInt()); colorRgbList[0] = RgbColor(Color.red(blueValue), Color.green(blueValue), Color.blue(blueValue)) }
            7, 16, 25, 34, 43, 52 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and whiteValue.toInt()); colorRgbList[0] = RgbColor(Color.red(whiteValue), Color.green(whiteValue), Color.blue(whiteValue)) }
            8, 17, 26, 35, 44, 53 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and orangeValue.toInt()); colorRgbList[0] = RgbColor(Color.red(orangeValue), Color.green(orangeValue), Color.blue(orangeValue)) }
            9, 18, 27, 36, 45, 54 ->
                { colorHexList[0] = String.format("#%06X", 0xFFFFFF and redValue.toInt()); colorRgbList[0] = RgbColor(Color.red(redValue), Color.green(redValue), Color.blue(redValue)) }
        }

        // return@run leaves only this block. An unmatched currentCell, meaning a centre or any
        // number outside 1 to 54, skips the flag and tint, but the letter write and the dismiss
        // below still run.
        run {
            val cell: ImageView? = when (currentCell) {
                1 -> { filled1 = true; cell1 };    2 -> { filled2 = true; cell2 }
                3 -> { filled3 = true; cell3 };    4 -> { filled4 = true; cell4 }
                6 -> { filled6 = true; cell6 };    7 -> { filled7 = true; cell7 }
                8 -> { filled8 = true; cell8 };    9 -> { filled9 = true; cell9 }
                10 -> { filled10 = true; cell10 };  11 -> { filled11 = true; cell11 }
                12 -> { filled12 = true; cell12 };  13 -> { filled13 = true; cell13 }
                15 -> { filled15 = true; cell15 };  16 -> { filled16 = true; cell16 }
                17 -> { filled17 = true; cell17 };  18 -> { filled18 = true; cell18 }
                19 -> { filled19 = true; cell19 };  20 -> { filled20 = true; cell20 }
                21 -> { filled21 = true; cell21 };  22 -> { filled22 = true; cell22 }
                24 -> { filled24 = true; cell24 };  25 -> { filled25 = true; cell25 }
                26 -> { filled26 = true; cell26 };  27 -> { filled27 = true; cell27 }
                28 -> { filled28 = true; cell28 };  29 -> { filled29 = true; cell29 }
                30 -> { filled30 = true; cell30 };  31 -> { filled31 = true; cell31 }
                33 -> { filled33 = true; cell33 };  34 -> { filled34 = true; cell34 }
                35 -> { filled35 = true; cell35 };  36 -> { filled36 = true; cell36 }
                37 -> { filled37 = true; cell37 };  38 -> { filled38 = true; cell38 }
                39 -> { filled39 = true; cell39 };  40 -> { filled40 = true; cell40 }
                42 -> { filled42 = true; cell42 };  43 -> { filled43 = true; cell43 }
                44 -> { filled44 = true; cell44 };  45 -> { filled45 = true; cell45 }
                46 -> { filled46 = true; cell46 };  47 -> { filled47 = true; cell47 }
                48 -> { filled48 = true; cell48 };  49 -> { filled49 = true; cell49 }
                51 -> { filled51 = true; cell51 };  52 -> { filled52 = true; cell52 }
                53 -> { filled53 = true; cell53 };  54 -> { filled54x = true; cell54 }
                else -> return@run
            }
            // 170 is 0xAA, so the RGB passed here is the green 0x00AA00 that classifyColor returns
            // and applyTint maps to the custom green.
            p1_2.r(cell, 0, 170, 0, cell)
        }

        // Runs for any currentCell, including a centre number, whose prefilled letter is then
        // replaced with 'g'.
        cellStates[currentCell - 1] = 'g'
        colorPopup!!.dismiss()
    }

    /**
     * Same three steps as pickGreen, using slot 1 and letter 'o'. Example: currentCell 18 is
     * position 9, so redValue is written to slot 1. The tint below is 255, 102, 0, which is
     * 0xFF6600.
     */
    fun pickOrange() {
        when (currentCell) {
            1, 10, 19, 28, 37, 46 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and primaryRedValue.toInt()); colorRgbList[1] = RgbColor(Color.red(primaryRedValue), Color.green(primaryRedValue), Color.blue(primaryRedValue)) }
            2, 11, 20, 29, 38, 47 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and secondaryRedValue.toInt()); colorRgbList[1] = RgbColor(Color.red(secondaryRedValue), Color.green(secondaryRedValue), Color.blue(secondaryRedValue)) }
            3, 12, 21, 30, 39, 48 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and tertiaryRedValue.toInt()); colorRgbList[1] = RgbColor(Color.red(tertiaryRedValue), Color.green(tertiaryRedValue), Color.blue(tertiaryRedValue)) }
            4, 13, 22, 31, 40, 49 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and yellowValue.toInt()); colorRgbList[1] = RgbColor(Color.red(yellowValue), Color.green(yellowValue), Color.blue(yellowValue)) }
            6, 15, 24, 33, 42, 51 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and blueValue.toInt()); colorRgbList[1] = RgbColor(Color.red(blueValue), Color.green(blueValue), Color.blue(blueValue)) }
            7, 16, 25, 34, 43, 52 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and whiteValue.toInt()); colorRgbList[1] = RgbColor(Color.red(whiteValue), Color.green(whiteValue), Color.blue(whiteValue)) }
            8, 17, 26, 35, 44, 53 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and orangeValue.toInt()); colorRgbList[1] = RgbColor(Color.red(orangeValue), Color.green(orangeValue), Color.blue(orangeValue)) }
            9, 18, 27, 36, 45, 54 ->
                { colorHexList[1] = String.format("#%06X", 0xFFFFFF and redValue.toInt()); colorRgbList[1] = RgbColor(Color.red(redValue), Color.green(redValue), Color.blue(redValue)) }
        }

        run {
            val cell: ImageView? = when (currentCell) {
                1 -> { filled1 = true; cell1 };    2 -> { filled2 = true; cell2 }
                3 -> { filled3 = true; cell3 };    4 -> { filled4 = true; cell4 }
                6 -> { filled6 = true; cell6 };    7 -> { filled7 = true; cell7 }
                8 -> { filled8 = true; cell8 };    9 -> { filled9 = true; cell9 }
                10 -> { filled10 = true; cell10 };  11 -> { filled11 = true; cell11 }
                12 -> { filled12 = true; cell12 };  13 -> { filled13 = true; cell13 }
                15 -> { filled15 = true; cell15 };  16 -> { filled16 = true; cell16 }
                17 -> { filled17 = true; cell17 };  18 -> { filled18 = true; cell18 }
                19 -> { filled19 = true; cell19 };  20 -> { filled20 = true; cell20 }
                21 -> { filled21 = true; cell21 };  22 -> { filled22 = true; cell22 }
                24 -> { filled24 = true; cell24 };  25 -> { filled25 = true; cell25 }
                26 -> { filled26 = true; cell26 };  27 -> { filled27 = true; cell27 }
                28 -> { filled28 = true; cell28 };  29 -> { filled29 = true; cell29 }
                30 -> { filled30 = true; cell30 };  31 -> { filled31 = true; cell31 }
                33 -> { filled33 = true; cell33 };  34 -> { filled34 = true; cell34 }
                35 -> { filled35 = true; cell35 };  36 -> { filled36 = true; cell36 }
                37 -> { filled37 = true; cell37 };  38 -> { filled38 = true; cell38 }
                39 -> { filled39 = true; cell39 };  40 -> { filled40 = true; cell40 }
                42 -> { filled42 = true; cell42 };  43 -> { filled43 = true; cell43 }
                44 -> { filled44 = true; cell44 };  45 -> { filled45 = true; cell45 }
                46 -> { filled46 = true; cell46 };  47 -> { filled47 = true; cell47 }
                48 -> { filled48 = true; cell48 };  49 -> { filled49 = true; cell49 }
                51 -> { filled51 = true; cell51 };  52 -> { filled52 = true; cell52 }
                53 -> { filled53 = true; cell53 };  54 -> { filled54x = true; cell54 }
                else -> return@run
            }
            p1_2.r(cell, 255, 102, 0, cell)
        }

        cellStates[currentCell - 1] = 'o'
        colorPopup!!.dismiss()
    }

    /**
     * Same three steps as pickGreen, with slot 4, letter 'y' and a tint of 238, 221, 0, which is
     * 0xEEDD00. Example: currentCell 44 is position 8, so orangeValue is copied into slot 4.
     */
    fun pickYellow() {
        when (currentCell) {
            1, 10, 19, 28, 37, 46 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and primaryRedValue.toInt()); colorRgbList[4] = RgbColor(Color.red(primaryRedValue), Color.green(primaryRedValue), Color.blue(primaryRedValue)) }
            2, 11, 20, 29, 38, 47 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and secondaryRedValue.toInt()); colorRgbList[4] = RgbColor(Color.red(secondaryRedValue), Color.green(secondaryRedValue), Color.blue(secondaryRedValue)) }
            3, 12, 21, 30, 39, 48 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and tertiaryRedValue.toInt()); colorRgbList[4] = RgbColor(Color.red(tertiaryRedValue), Color.green(tertiaryRedValue), Color.blue(tertiaryRedValue)) }
            4, 13, 22, 31, 40, 49 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and yellowValue.toInt()); colorRgbList[4] = RgbColor(Color.red(yellowValue), Color.green(yellowValue), Color.blue(yellowValue)) }
            6, 15, 24, 33, 42, 51 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and blueValue.toInt()); colorRgbList[4] = RgbColor(Color.red(blueValue), Color.green(blueValue), Color.blue(blueValue)) }
            7, 16, 25, 34, 43, 52 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and whiteValue.toInt()); colorRgbList[4] = RgbColor(Color.red(whiteValue), Color.green(whiteValue), Color.blue(whiteValue)) }
            8, 17, 26, 35, 44, 53 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and orangeValue.toInt()); colorRgbList[4] = RgbColor(Color.red(orangeValue), Color.green(orangeValue), Color.blue(orangeValue)) }
            9, 18, 27, 36, 45, 54 ->
                { colorHexList[4] = String.format("#%06X", 0xFFFFFF and redValue.toInt()); colorRgbList[4] = RgbColor(Color.red(redValue), Color.green(redValue), Color.blue(redValue)) }
        }

        run {
            val cell: ImageView? = when (currentCell) {
                1 -> { filled1 = true; cell1 };    2 -> { filled2 = true; cell2 }
                3 -> { filled3 = true; cell3 };    4 -> { filled4 = true; cell4 }
                6 -> { filled6 = true; cell6 };    7 -> { filled7 = true; cell7 }
                8 -> { filled8 = true; cell8 };    9 -> { filled9 = true; cell9 }
                10 -> { filled10 = true; cell10 };  11 -> { filled11 = true; cell11 }
                12 -> { filled12 = true; cell12 };  13 -> { filled13 = true; cell13 }
                15 -> { filled15 = true; cell15 };  16 -> { filled16 = true; cell16 }
                17 -> { filled17 = true; cell17 };  18 -> { filled18 = true; cell18 }
                19 -> { filled19 = true; cell19 };  20 -> { filled20 = true; cell20 }
                21 -> { filled21 = true; cell21 };  22 -> { filled22 = true; cell22 }
                24 -> { filled24 = true; cell24 };  25 -> { filled25 = true; cell25 }
                26 -> { filled26 = true; cell26 };  27 -> { filled27 = true; cell27 }
                28 -> { filled28 = true; cell28 };  29 -> { filled29 = true; cell29 }
                30 -> { filled30 = true; cell30 };  31 -> { filled31 = true; cell31 }
                33 -> { filled33 = true; cell33 };  34 -> { filled34 = true; cell34 }
                35 -> { filled35 = true; cell35 };  36 -> { filled36 = true; cell36 }
                37 -> { filled37 = true; cell37 };  38 -> { filled38 = true; cell38 }
                39 -> { filled39 = true; cell39 };  40 -> { filled40 = true; cell40 }
                42 -> { filled42 = true; cell42 };  43 -> { filled43 = true; cell43 }
                44 -> { filled44 = true; cell44 };  45 -> { filled45 = true; cell45 }
                46 -> { filled46 = true; cell46 };  47 -> { filled47 = true; cell47 }
                48 -> { filled48 = true; cell48 };  49 -> { filled49 = true; cell49 }
                51 -> { filled51 = true; cell51 };  52 -> { filled52 = true; cell52 }
                53 -> { filled53 = true; cell53 };  54 -> { filled54x = true; cell54 }
                else -> return@run
            }
            p1_2.r(cell, 238, 221, 0, cell)
        }

        // Letter 'y' matches what classifyColor writes for slot 4, so manual picks and matched
        // colors encode yellow the same way.
        cellStates[currentCell - 1] = 'y'
        colorPopup!!.dismiss()
    }

    /**
     * Same three steps as pickGreen, with slot 2, letter 'b' and a tint of 0, 97, 255, which is
     * 0x0061FF. Example: currentCell 33 is position 6, so blueValue fills slot 2.
     */
    fun pickBlue() {
        when (currentCell) {
            1, 10, 19, 28, 37, 46 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and primaryRedValue.toInt()); colorRgbList[2] = RgbColor(Color.red(primaryRedValue), Color.green(primaryRedValue), Color.blue(primaryRedValue)) }
            2, 11, 20, 29, 38, 47 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and secondaryRedValue.toInt()); colorRgbList[2] = RgbColor(Color.red(secondaryRedValue), Color.green(secondaryRedValue), Color.blue(secondaryRedValue)) }
            3, 12, 21, 30, 39, 48 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and tertiaryRedValue.toInt()); colorRgbList[2] = RgbColor(Color.red(tertiaryRedValue), Color.green(tertiaryRedValue), Color.blue(tertiaryRedValue)) }
            4, 13, 22, 31, 40, 49 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and yellowValue.toInt()); colorRgbList[2] = RgbColor(Color.red(yellowValue), Color.green(yellowValue), Color.blue(yellowValue)) }
            6, 15, 24, 33, 42, 51 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and blueValue.toInt()); colorRgbList[2] = RgbColor(Color.red(blueValue), Color.green(blueValue), Color.blue(blueValue)) }
            7, 16, 25, 34, 43, 52 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and whiteValue.toInt()); colorRgbList[2] = RgbColor(Color.red(whiteValue), Color.green(whiteValue), Color.blue(whiteValue)) }
            8, 17, 26, 35, 44, 53 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and orangeValue.toInt()); colorRgbList[2] = RgbColor(Color.red(orangeValue), Color.green(orangeValue), Color.blue(orangeValue)) }
            9, 18, 27, 36, 45, 54 ->
                { colorHexList[2] = String.format("#%06X", 0xFFFFFF and redValue.toInt()); colorRgbList[2] = RgbColor(Color.red(redValue), Color.green(redValue), Color.blue(redValue)) }
        }

        run {
            val cell: ImageView? = when (currentCell) {
                1 -> { filled1 = true; cell1 };    2 -> { filled2 = true; cell2 }
                3 -> { filled3 = true; cell3 };    4 -> { filled4 = true; cell4 }
                6 -> { filled6 = true; cell6 };    7 -> { filled7 = true; cell7 }
                8 -> { filled8 = true; cell8 };    9 -> { filled9 = true; cell9 }
                10 -> { filled10 = true; cell10 };  11 -> { filled11 = true; cell11 }
                12 -> { filled12 = true; cell12 };  13 -> { filled13 = true; cell13 }
                15 -> { filled15 = true; cell15 };  16 -> { filled16 = true; cell16 }
                17 -> { filled17 = true; cell17 };  18 -> { filled18 = true; cell18 }
                19 -> { filled19 = true; cell19 };  20 -> { filled20 = true; cell20 }
                21 -> { filled21 = true; cell21 };  22 -> { filled22 = true; cell22 }
                24 -> { filled24 = true; cell24 };  25 -> { filled25 = true; cell25 }
                26 -> { filled26 = true; cell26 };  27 -> { filled27 = true; cell27 }
                28 -> { filled28 = true; cell28 };  29 -> { filled29 = true; cell29 }
                30 -> { filled30 = true; cell30 };  31 -> { filled31 = true; cell31 }
                33 -> { filled33 = true; cell33 };  34 -> { filled34 = true; cell34 }
                35 -> { filled35 = true; cell35 };  36 -> { filled36 = true; cell36 }
                37 -> { filled37 = true; cell37 };  38 -> { filled38 = true; cell38 }
                39 -> { filled39 = true; cell39 };  40 -> { filled40 = true; cell40 }
                42 -> { filled42 = true; cell42 };  43 -> { filled43 = true; cell43 }
                44 -> { filled44 = true; cell44 };  45 -> { filled45 = true; cell45 }
                46 -> { filled46 = true; cell46 };  47 -> { filled47 = true; cell47 }
                48 -> { filled48 = true; cell48 };  49 -> { filled49 = true; cell49 }
                51 -> { filled51 = true; cell51 };  52 -> { filled52 = true; cell52 }
                53 -> { filled53 = true; cell53 };  54 -> { filled54x = true; cell54 }
                else -> return@run
            }
            p1_2.r(cell, 0, 97, 255, cell)
        }

        cellStates[currentCell - 1] = 'b'
        colorPopup!!.dismiss()
    }

    /**
     * Same three steps as pickGreen, with slot 3, letter 'r' and a tint of 255, 0, 0. Example:
     * currentCell 46 is position 1, so primaryRedValue fills slot 3.
     */
    fun pickRed() {
        when (currentCell) {
            1, 10, 19, 28, 37, 46 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and primaryRedValue.toInt()); colorRgbList[3] = RgbColor(Color.red(primaryRedValue), Color.green(primaryRedValue), Color.blue(primaryRedValue)) }
            2, 11, 20, 29, 38, 47 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and secondaryRedValue.toInt()); colorRgbList[3] = RgbColor(Color.red(secondaryRedValue), Color.green(secondaryRedValue), Color.blue(secondaryRedValue)) }
            3, 12, 21, 30, 39, 48 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and tertiaryRedValue.toInt()); colorRgbList[3] = RgbColor(Color.red(tertiaryRedValue), Color.green(tertiaryRedValue), Color.blue(tertiaryRedValue)) }
            4, 13, 22, 31, 40, 49 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and yellowValue.toInt()); colorRgbList[3] = RgbColor(Color.red(yellowValue), Color.green(yellowValue), Color.blue(yellowValue)) }
            6, 15, 24, 33, 42, 51 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and blueValue.toInt()); colorRgbList[3] = RgbColor(Color.red(blueValue), Color.green(blueValue), Color.blue(blueValue)) }
            7, 16, 25, 34, 43, 52 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and whiteValue.toInt()); colorRgbList[3] = RgbColor(Color.red(whiteValue), Color.green(whiteValue), Color.blue(whiteValue)) }
            8, 17, 26, 35, 44, 53 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and orangeValue.toInt()); colorRgbList[3] = RgbColor(Color.red(orangeValue), Color.green(orangeValue), Color.blue(orangeValue)) }
            9, 18, 27, 36, 45, 54 ->
                { colorHexList[3] = String.format("#%06X", 0xFFFFFF and redValue.toInt()); colorRgbList[3] = RgbColor(Color.red(redValue), Color.green(redValue), Color.blue(redValue)) }
        }

        run {
            val cell: ImageView? = when (currentCell) {
                1 -> { filled1 = true; cell1 };    2 -> { filled2 = true; cell2 }
                3 -> { filled3 = true; cell3 };    4 -> { filled4 = true; cell4 }
                6 -> { filled6 = true; cell6 };    7 -> { filled7 = true; cell7 }
                8 -> { filled8 = true; cell8 };    9 -> { filled9 = true; cell9 }
                10 -> { filled10 = true; cell10 };  11 -> { filled11 = true; cell11 }
                12 -> { filled12 = true; cell12 };  13 -> { filled13 = true; cell13 }
                15 -> { filled15 = true; cell15 };  16 -> { filled16 = true; cell16 }
                17 -> { filled17 = true; cell17 };  18 -> { filled18 = true; cell18 }
                19 -> { filled19 = true; cell19 };  20 -> { filled20 = true; cell20 }
                21 -> { filled21 = true; cell21 };  22 -> { filled22 = true; cell22 }
                24 -> { filled24 = true; cell24 };  25 -> { filled25 = true; cell25 }
                26 -> { filled26 = true; cell26 };  27 -> { filled27 = true; cell27 }
                28 -> { filled28 = true; cell28 };  29 -> { filled29 = true; cell29 }
                30 -> { filled30 = true; cell30 };  31 -> { filled31 = true; cell31 }
                33 -> { filled33 = true; cell33 };  34 -> { filled34 = true; cell34 }
                35 -> { filled35 = true; cell35 };  36 -> { filled36 = true; cell36 }
                37 -> { filled37 = true; cell37 };  38 -> { filled38 = true; cell38 }
                39 -> { filled39 = true; cell39 };  40 -> { filled40 = true; cell40 }
                42 -> { filled42 = true; cell42 };  43 -> { filled43 = true; cell43 }
                44 -> { filled44 = true; cell44 };  45 -> { filled45 = true; cell45 }
                46 -> { filled46 = true; cell46 };  47 -> { filled47 = true; cell47 }
                48 -> { filled48 = true; cell48 };  49 -> { filled49 = true; cell49 }
                51 -> { filled51 = true; cell51 };  52 -> { filled52 = true; cell52 }
                53 -> { filled53 = true; cell53 };  54 -> { filled54x = true; cell54 }
                else -> return@run
            }
            p1_2.r(cell, 255, 0, 0, cell)
        }

        cellStates[currentCell - 1] = 'r'
        colorPopup!!.dismiss()
    }

    /** Clears every filled-flag back to false. */
    fun resetFlags() {
        // Touches only the 48 filled flags; cellStates, both palette lists and the cell tints are
        // not changed here.
        filled1 = false;  filled2 = false;  filled3 = false;  filled4 = false
        filled6 = false;  filled7 = false;  filled8 = false;  filled9 = false
        filled10 = false; filled11 = false; filled12 = false; filled13 = false
        filled15 = false; filled16 = false; filled17 = false; filled18 = false
        filled19 = false; filled20 = false; filled21 = false; filled22 = false
        filled24 = false; filled25 = false; filled26 = false; filled27 = false
        filled28 = false; filled29 = false; filled30 = false; filled31 = false
        filled33 = false; filled34 = false; filled35 = false; filled36 = false
        filled37 = false; filled38 = false; filled39 = false; filled40 = false
        filled42 = false; filled43 = false; filled44 = false; filled45 = false
        filled46 = false; filled47 = false; filled48 = false; filled49 = false
        filled51 = false; filled52 = false; filled53 = false; filled54x = false
    }

    /**
     * Same three steps as pickGreen, with slot 5, letter 'w' and a tint of 255, 255, 255. That
     * tint equals Color.WHITE, so applyTint can map it to the custom white. Example: currentCell
     * 52 is position 7, so whiteValue fills slot 5.
     */
    fun pickWhite() {
        when (currentCell) {
            1, 10, 19, 28, 37, 46 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and primaryRedValue.toInt()); colorRgbList[5] = RgbColor(Color.red(primaryRedValue), Color.green(primaryRedValue), Color.blue(primaryRedValue)) }
            2, 11, 20, 29, 38, 47 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and secondaryRedValue.toInt()); colorRgbList[5] = RgbColor(Color.red(secondaryRedValue), Color.green(secondaryRedValue), Color.blue(secondaryRedValue)) }
            3, 12, 21, 30, 39, 48 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and tertiaryRedValue.toInt()); colorRgbList[5] = RgbColor(Color.red(tertiaryRedValue), Color.green(tertiaryRedValue), Color.blue(tertiaryRedValue)) }
            4, 13, 22, 31, 40, 49 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and yellowValue.toInt()); colorRgbList[5] = RgbColor(Color.red(yellowValue), Color.green(yellowValue), Color.blue(yellowValue)) }
            6, 15, 24, 33, 42, 51 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and blueValue.toInt()); colorRgbList[5] = RgbColor(Color.red(blueValue), Color.green(blueValue), Color.blue(blueValue)) }
            7, 16, 25, 34, 43, 52 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and whiteValue.toInt()); colorRgbList[5] = RgbColor(Color.red(whiteValue), Color.green(whiteValue), Color.blue(whiteValue)) }
            8, 17, 26, 35, 44, 53 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and orangeValue.toInt()); colorRgbList[5] = RgbColor(Color.red(orangeValue), Color.green(orangeValue), Color.blue(orangeValue)) }
            9, 18, 27, 36, 45, 54 ->
                { colorHexList[5] = String.format("#%06X", 0xFFFFFF and redValue.toInt()); colorRgbList[5] = RgbColor(Color.red(redValue), Color.green(redValue), Color.blue(redValue)) }
        }

        run {
            val cell: ImageView? = when (currentCell) {
                1 -> { filled1 = true; cell1 };    2 -> { filled2 = true; cell2 }
                3 -> { filled3 = true; cell3 };    4 -> { filled4 = true; cell4 }
                6 -> { filled6 = true; cell6 };    7 -> { filled7 = true; cell7 }
                8 -> { filled8 = true; cell8 };    9 -> { filled9 = true; cell9 }
                10 -> { filled10 = true; cell10 };  11 -> { filled11 = true; cell11 }
                12 -> { filled12 = true; cell12 };  13 -> { filled13 = true; cell13 }
                15 -> { filled15 = true; cell15 };  16 -> { filled16 = true; cell16 }
                17 -> { filled17 = true; cell17 };  18 -> { filled18 = true; cell18 }
                19 -> { filled19 = true; cell19 };  20 -> { filled20 = true; cell20 }
                21 -> { filled21 = true; cell21 };  22 -> { filled22 = true; cell22 }
                24 -> { filled24 = true; cell24 };  25 -> { filled25 = true; cell25 }
                26 -> { filled26 = true; cell26 };  27 -> { filled27 = true; cell27 }
                28 -> { filled28 = true; cell28 };  29 -> { filled29 = true; cell29 }
                30 -> { filled30 = true; cell30 };  31 -> { filled31 = true; cell31 }
                33 -> { filled33 = true; cell33 };  34 -> { filled34 = true; cell34 }
                35 -> { filled35 = true; cell35 };  36 -> { filled36 = true; cell36 }
                37 -> { filled37 = true; cell37 };  38 -> { filled38 = true; cell38 }
                39 -> { filled39 = true; cell39 };  40 -> { filled40 = true; cell40 }
                42 -> { filled42 = true; cell42 };  43 -> { filled43 = true; cell43 }
                44 -> { filled44 = true; cell44 };  45 -> { filled45 = true; cell45 }
                46 -> { filled46 = true; cell46 };  47 -> { filled47 = true; cell47 }
                48 -> { filled48 = true; cell48 };  49 -> { filled49 = true; cell49 }
                51 -> { filled51 = true; cell51 };  52 -> { filled52 = true; cell52 }
                53 -> { filled53 = true; cell53 };  54 -> { filled54x = true; cell54 }
                else -> return@run
            }
            p1_2.r(cell, 255, 255, 255, cell)
        }

        cellStates[currentCell - 1] = 'w'
        colorPopup!!.dismiss()
    }

    // =====================================================================
    //  actualColor - tutorial dialog
    // =====================================================================

    /** Shows the camera input tutorial dialog. */
    fun actualColor(persistDismissedFlag: Boolean) {
        // Builds the dialog from cam_ip_tutor, styles its texts with the regular font, and hands
        // shared counters and views to the two button listeners. state and stepState are IntRefs
        // so those listeners and TaskRunnable all read and change the same counters.
        // persistDismissedFlag true makes the dialog non-cancelable, so the back key and outside
        // touches do not dismiss it.
        val state = Ref.IntRef()
        val stepState = Ref.IntRef()
        val actualTypeface = Typeface.createFromAsset(assets, "fonts/Sansation-Regular.ttf")
        val layoutAlert = layoutInflater.inflate(R.layout.cam_ip_tutor, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(layoutAlert)
        builder.setCancelable(!persistDismissedFlag)

        val alertDialog = builder.create()
        // A transparent window background leaves only the inflated layout visible instead of the
        // dialog's default frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // After both apply blocks, at holds the TipCounter view, because the second block
        // overwrites the Tip view stored by the first. Both button listeners receive that
        // reference.
        val at = Ref.ObjectRef<Any?>()
        (layoutAlert.findViewById<View>(R.id.Tip) as TextView).apply {
            at.element = this; setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            typeface = actualTypeface
        }
        (layoutAlert.findViewById<View>(R.id.TipCounter) as TextView).apply {
            at.element = this; setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
            typeface = actualTypeface
        }

        layoutAlert.findViewById<TextView>(R.id.Mess1).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f); typeface = actualTypeface
        }
        layoutAlert.findViewById<TextView>(R.id.Mess2).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f); typeface = actualTypeface
        }
        layoutAlert.findViewById<TextView>(R.id.Mess3).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f); typeface = actualTypeface
        }

        val next1 = layoutAlert.findViewById<TextView>(R.id.Butt1).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f); typeface = actualTypeface
        }
        val finish = layoutAlert.findViewById<TextView>(R.id.Butt2).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f); typeface = actualTypeface
        }
        val backPage = layoutAlert.findViewById<LinearLayout>(R.id.HolderToAnimate)
        val listener = AnimationFlagListener()
        backPage.animate().setListener(listener)
        // Posted to backPage, so TaskRunnable runs on the UI thread after this method returns,
        // with stepState, 8 and the page holder.
        backPage.post(TaskRunnable(stepState, 8, backPage))

        // Both buttons get the same listener, state, stepState, at and backPage, and each also
        // gets the other button. Only the Butt2 listener receives alertDialog.
        finish.setOnClickListener(TutorialNextClickListener(listener, state, next1, backPage, stepState, at, finish, this, alertDialog))
        next1.setOnClickListener(PageSwitchClickListener(listener, state, finish, this, at, backPage, stepState, next1))

        // Skipped while the activity is finishing, because showing a dialog on a window that is
        // going away can throw. The lines after still run.
        if (!isFinishing) alertDialog.show()

        // The flag is set and saved whether or not the dialog was shown. Any exception from
        // SettingsStore.persist is swallowed, so a failed save leaves flagC true in memory only.
        ColorUtils.flagC = true
        try {
            SettingsStore.persist(this)
        } catch (e: Exception) { }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Tints a cell; with custom colors enabled the default palette colors
         * are replaced by the matching custom ones.
         */
        @JvmStatic
        fun applyTint(view: ImageView, color: Int) {
            // Under a custom scheme, only the six exact default colors are swapped, each for the
            // recentList slot of the same face color; for example, 0xFF6600 becomes recentList[1].
            // Any other color, such as classifyColor's silver, passes through unchanged, and so
            // does every color with the scheme off. One color is used for both the pressed and the
            // default state, so pressing a cell does not change its tint.
            var actualColor = color
            if (AppSettings.customColorScheme) {
                when (color) {
                    Color.rgb(0x00, 0x61, 0xFF) -> actualColor = Color.parseColor(SharedState.recentList[2])
                    Color.rgb(0x00, 0xAA, 0x00) -> actualColor = Color.parseColor(SharedState.recentList[0])
                    Color.rgb(0xEE, 0xDD, 0x00) -> actualColor = Color.parseColor(SharedState.recentList[4])
                    Color.rgb(0xFF, 0x00, 0x00) -> actualColor = Color.parseColor(SharedState.recentList[3])
                    Color.rgb(0xFF, 0x66, 0x00) -> actualColor = Color.parseColor(SharedState.recentList[1])
                    Color.WHITE -> actualColor = Color.parseColor(SharedState.recentList[5])
                }
            }
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(actualColor, actualColor)
            )
            view.backgroundTintList = colorStateList
        }
    }
}
