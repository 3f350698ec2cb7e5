/*
 * Runs a six-step camera color calibration: the screen shows a live preview and a prompt naming
 * one cube face color at a time, and each call to advanceCalibration saves the fix button's
 * current background color as an RGB hex string, then moves on to the next color. colorState
 * carries the step through GREEN, ORANGE, BLUE, RED, YELLOW and WHITE, and colorHexes holds the
 * captured value for each step in that order. After the white capture, the six values and the
 * palette name from the launching intent are appended to SharedState lists, settings are saved,
 * and PaletteSettings replaces this screen. Pressing back also returns to PaletteSettings but
 * stores nothing.
 */
package cytanex.cubex.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import base.BaseActivity
import cache.CacheEntry
import app.ui.callbacks.CalibratorRunnable
import app.colorutil.ColorUtils
import app.cube.AnimatedTouchListener
import app.cube.SharedState
import app.cube.SolveButtonTouchListener
import settings.AppSettings
import storage.SettingsStore
import com.msydapps.mofang.R

class Calibrator : BaseActivity() {
    companion object {
        @JvmField var calibrationActive = false
    }

    lateinit var camPreview: PreviewView
    lateinit var camHolder: RelativeLayout
    lateinit var infoText: TextView
    lateinit var fixButton: Button
    lateinit var pickupIcon: ImageView
    /**
     * One slot per calibration step, filled in step order (green at 0 through white at 5), and
     * later appended to SharedState.moveHistory in that same order.
     */
    val colorHexes = arrayListOf("","","","","","")
    @JvmField var calibrationHelper: CacheEntry? = null
    /**
     * Current step name, compared by string equality in advanceCalibration; a value that matches
     * no branch makes that method do nothing.
     */
    lateinit var colorState: String

    /**
     * Builds a fullscreen portrait screen and shows the first (green) prompt, so the first capture
     * made by advanceCalibration fills slot 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calibrator)
        // The !! throws if no action bar is available, so the layout's theme must provide one.
        val actionBar = obtainActionBar()!!
        actionBar.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        pickupIcon = findViewById(R.id.Pickup)
        pickupIcon.setImageResource(R.drawable.pick_w)
        fixButton = findViewById(R.id.btnFixColor)
        var typeface = Typeface.createFromAsset(assets, "fonts/Sansation-Bold.ttf")
        fixButton.setTypeface(typeface, Typeface.BOLD)
        fixButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        fixButton.setOnTouchListener(SolveButtonTouchListener(this, 0))
        infoText = findViewById(R.id.textView)
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");
        infoText.setTypeface(typeface, Typeface.BOLD)
        camPreview = findViewById(R.id.CalCamView)
        camHolder = findViewById(R.id.CalCamHolder)
        // The runnable is queued on the holder view's message queue, so it runs only after
        // onCreate returns, not during it.
        camHolder.post(CalibratorRunnable(this, 0))
        var fontColor: Int
        var flat: SpannableString
        // With a custom scheme, the highlight color comes from SharedState.recentList and the
        // prompt marks a two-character block in a generic string instead of a color word.
        if (AppSettings.customColorScheme) {
            fontColor = Color.parseColor(SharedState.recentList[0]) //green
            var text = getResources().getString(R.string.focus_any)
            // If the string lacks the marker, idx is -1 and setSpan throws; here that is outside
            // any try, so it would fail onCreate.
            val idx = text.indexOf("██")
            flat = SpannableString(text)
            flat.setSpan(ForegroundColorSpan(fontColor), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fixButton.text = getResources().getString(R.string.fix)
        } else {
            val hexColor = "#FF00AA00"
            fontColor = Color.parseColor(hexColor) //green
            flat = SpannableString(getResources().getString(R.string.focus_green))
            val lang = getResources().getConfiguration().locale.getLanguage()
            // The span offsets are fixed character positions in the localized string: 8 to 13
            // colors five characters for English and other languages, and 13 to 21 colors eight
            // for Russian. If a translation changes, these numbers must change with it, or setSpan
            // throws when the end passes the text length.
            if (lang == "en") flat.setSpan(ForegroundColorSpan(fontColor), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else if (lang == "ru") flat.setSpan(ForegroundColorSpan(fontColor), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else flat.setSpan(ForegroundColorSpan(fontColor), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fixButton.text = getResources().getString(R.string.fix_green)
        }
        // Tints the pickup icon with the same color used in the prompt.
        pickupIcon.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
        infoText.setText(flat, TextView.BufferType.SPANNABLE)

        val backButton = findViewById<View>(R.id.backButton)
        backButton.setOnTouchListener(AnimatedTouchListener(this, CalibratorRunnable(this, 1), 2))

        // Set last, after the views advanceCalibration reads have been looked up.
        colorState = "GREEN"


    }

    override fun onDestroy() {
        // SILVER matches no branch in advanceCalibration, so any call that arrives after
        // destruction changes nothing.
        colorState = "SILVER"
        super.onDestroy()
    }

    /**
     * Each call handles exactly one step: it captures the button's color into the slot for the
     * current state, advances colorState, and redraws the prompt, icon and button label for the
     * next color. Any exception is caught and printed; a failure in the cast leaves the state
     * unchanged, while a failure after colorState is assigned leaves the step advanced with the
     * prompt only partly updated.
     */
    fun advanceCalibration() {
        var fontColor: Int
        try {
            if (colorState == "GREEN") {
                // The cast throws unless the button's background is a plain ColorDrawable. This
                // happens before colorState changes, so a failed capture can be retried on the
                // same step.
                val color = fixButton.getBackground() as ColorDrawable
                // Masking with 0xFFFFFF drops the alpha byte, so a color of 0xFF00AA00 becomes
                // 0x00AA00 and is stored as "#00AA00"; %06X keeps leading zeros.
                colorHexes[0] = String.format("#%06X", 0xFFFFFF and color.color)
                colorState = "ORANGE"
                // This tint is overwritten by the setColorFilter call after the prompt is built,
                // which uses fontColor; with a custom scheme that is the recentList entry instead
                // of this fixed color.
                pickupIcon.setColorFilter(Color.parseColor("#FFFF6600"), PorterDuff.Mode.SRC_ATOP) //orange back
                val flat: SpannableString
                if (AppSettings.customColorScheme) {
                    // recentList indices 0 to 5 follow the same color order as colorHexes;
                    // parseColor throws on a malformed entry, which the outer catch absorbs.
                    fontColor = Color.parseColor(SharedState.recentList[1]) //orange
                    var text = getResources().getString(R.string.focus_any)
                    val idx = text.indexOf("██")
                    flat = SpannableString(text)
                    flat.setSpan(ForegroundColorSpan(fontColor), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix)
                } else {
                    val hexColor = "#FFFF6600"
                    fontColor = Color.parseColor(hexColor) //orange
                    flat = SpannableString(getResources().getString(R.string.focus_orange))
                    val lang = getResources().getConfiguration().locale.getLanguage()
                    // The offsets differ per color because each localized prompt has a color word
                    // of different length; orange colors six English characters (8 to 14).
                    if (lang == "en") flat.setSpan(ForegroundColorSpan(fontColor), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else if (lang == "ru") flat.setSpan(ForegroundColorSpan(fontColor), 13, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else flat.setSpan(ForegroundColorSpan(fontColor), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix_orange)
                }
                pickupIcon.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
                infoText.setText(flat, TextView.BufferType.SPANNABLE)
            }
            else if (colorState == "ORANGE") {
                val color = fixButton.getBackground() as ColorDrawable
                colorHexes[1] = String.format("#%06X", 0xFFFFFF and color.color)
                colorState = "BLUE"
                pickupIcon.setColorFilter(Color.parseColor("#FF0061FF"), PorterDuff.Mode.SRC_ATOP) //blue back
                val flat: SpannableString
                if (AppSettings.customColorScheme) {
                    fontColor = Color.parseColor(SharedState.recentList[2]) //blue
                    var text = getResources().getString(R.string.focus_any)
                    val idx = text.indexOf("██")
                    flat = SpannableString(text)
                    flat.setSpan(ForegroundColorSpan(fontColor), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix)
                } else {
                    val hexColor = "#FF0061FF"
                    fontColor = Color.parseColor(hexColor) //blue
                    flat = SpannableString(getResources().getString(R.string.focus_blue))
                    val lang = getResources().getConfiguration().locale.getLanguage()
                    if (lang == "en") flat.setSpan(ForegroundColorSpan(fontColor), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else if (lang == "ru") flat.setSpan(ForegroundColorSpan(fontColor), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else flat.setSpan(ForegroundColorSpan(fontColor), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix_blue)
                }
                pickupIcon.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
                infoText.setText(flat, TextView.BufferType.SPANNABLE)
            }
            else if (colorState == "BLUE") {
                val color = fixButton.getBackground() as ColorDrawable
                colorHexes[2] = String.format("#%06X", 0xFFFFFF and color.color)
                colorState = "RED"
                pickupIcon.setColorFilter(Color.parseColor("#FFFF0000"), PorterDuff.Mode.SRC_ATOP) //red back
                val flat: SpannableString
                if (AppSettings.customColorScheme) {
                    fontColor = Color.parseColor(SharedState.recentList[3]) //red
                    var text = getResources().getString(R.string.focus_any)
                    val idx = text.indexOf("██")
                    flat = SpannableString(text)
                    flat.setSpan(ForegroundColorSpan(fontColor), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix)
                } else {
                    val hexColor = "#FFFF0000"
                    fontColor = Color.parseColor(hexColor) //red
                    flat = SpannableString(getResources().getString(R.string.focus_red))
                    val lang = getResources().getConfiguration().locale.getLanguage()
                    // Red colors four English characters (8 to 12) and seven Russian ones (13 to
                    // 20).
                    if (lang == "en") flat.setSpan(ForegroundColorSpan(fontColor), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else if (lang == "ru") flat.setSpan(ForegroundColorSpan(fontColor), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else flat.setSpan(ForegroundColorSpan(fontColor), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix_red)
                }
                pickupIcon.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
                infoText.setText(flat, TextView.BufferType.SPANNABLE)
            }
            else if (colorState == "RED") {
                val color = fixButton.getBackground() as ColorDrawable
                colorHexes[3] = String.format("#%06X", 0xFFFFFF and color.color)
                colorState = "YELLOW"
                pickupIcon.setColorFilter(Color.parseColor("#FFEEDD00"), PorterDuff.Mode.SRC_ATOP) //yellow back
                val flat: SpannableString
                if (AppSettings.customColorScheme) {
                    fontColor = Color.parseColor(SharedState.recentList[4]) //yellow
                    var text = getResources().getString(R.string.focus_any)
                    val idx = text.indexOf("██")
                    flat = SpannableString(text)
                    flat.setSpan(ForegroundColorSpan(fontColor), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix)
                } else {
                    val hexColor = "#FFEEDD00"
                    fontColor = Color.parseColor(hexColor) //yellow
                    flat = SpannableString(getResources().getString(R.string.focus_yellow))
                    val lang = getResources().getConfiguration().locale.getLanguage()
                    // Yellow colors seven English characters (8 to 15) and ten Russian ones (13 to
                    // 23).
                    if (lang == "en") flat.setSpan(ForegroundColorSpan(fontColor), 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else if (lang == "ru") flat.setSpan(ForegroundColorSpan(fontColor), 13, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else flat.setSpan(ForegroundColorSpan(fontColor), 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix_yellow)
                }
                pickupIcon.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
                infoText.setText(flat, TextView.BufferType.SPANNABLE)
            }
            else if (colorState == "YELLOW") {
                val color = fixButton.getBackground() as ColorDrawable
                colorHexes[4] = String.format("#%06X", 0xFFFFFF and color.color)
                colorState = "WHITE"
                pickupIcon.setColorFilter(Color.parseColor("#FFFFFFFF"), PorterDuff.Mode.SRC_ATOP) //white back
                val flat: SpannableString
                if (AppSettings.customColorScheme) {
                    fontColor = Color.parseColor(SharedState.recentList[5]) //white
                    var text = getResources().getString(R.string.focus_any)
                    val idx = text.indexOf("██")
                    flat = SpannableString(text)
                    flat.setSpan(ForegroundColorSpan(fontColor), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix)
                } else {
                    val hexColor = "#FFFFFFFF"
                    fontColor = Color.parseColor(hexColor) //white
                    flat = SpannableString(getResources().getString(R.string.focus_white))
                    val lang = getResources().getConfiguration().locale.getLanguage()
                    if (lang == "en") flat.setSpan(ForegroundColorSpan(fontColor), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else if (lang == "ru") flat.setSpan(ForegroundColorSpan(fontColor), 13, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else flat.setSpan(ForegroundColorSpan(fontColor), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fixButton.text = getResources().getString(R.string.fix_white)
                }
                pickupIcon.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
                infoText.setText(flat, TextView.BufferType.SPANNABLE)
            }
            else if (colorState == "WHITE") {
                // Disabling the button before the final capture stops it from taking more touches
                // while the result is stored and the next screen starts.
                fixButton.setEnabled(false)//last Fix next step
                val color = fixButton.getBackground() as ColorDrawable
                colorHexes[5] = String.format("#%06X", 0xFFFFFF and color.color)
                val inputStr = intent.getStringExtra("PaletteName")
                // The !! throws if the launching intent did not supply PaletteName; the outer
                // catch absorbs it, leaving the button disabled and nothing stored.
                val pstring = inputStr!!.trim()
                // moveCount is incremented before the name is recorded, so the selection below
                // uses the new count: a count of 3 becomes 4, and selectedPalette is set to 3.
                SharedState.moveCount++
                SharedState.scrambleHistory.add(pstring);
                if (intent.getBooleanExtra("Pop", false)) AppSettings.selectedPalette = SharedState.moveCount - 1

                // Each completed calibration appends exactly six hex strings, in capture order,
                // after the palette name was added to scrambleHistory.
                SharedState.moveHistory.add(colorHexes[0]);
                SharedState.moveHistory.add(colorHexes[1]);
                SharedState.moveHistory.add(colorHexes[2]);
                SharedState.moveHistory.add(colorHexes[3]);
                SharedState.moveHistory.add(colorHexes[4]);
                SharedState.moveHistory.add(colorHexes[5]);
                // After this check, flagD is true whatever its earlier value.
                if (!ColorUtils.flagD) {
                    ColorUtils.flagD = true
                }
                // A save failure is only printed; navigation to PaletteSettings still happens,
                // with the new entries kept in memory.
                try {
                    SettingsStore.save(this);
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val nextIntent = Intent(this, PaletteSettings::class.java)
                // ThrowBack is passed through unchanged from the intent that opened this screen,
                // so PaletteSettings receives the same flag it sent.
                nextIntent.putExtra("ThrowBack", intent.getBooleanExtra("ThrowBack", false))
                startActivity(nextIntent)
                // finish removes this screen from the back stack, so returning from
                // PaletteSettings does not reopen the calibration.
                finish()
            }
        }
        catch(e: Exception) {e.printStackTrace()}
    }

    /**
     * Back always goes to PaletteSettings with the incoming ThrowBack flag; partly captured colors
     * are discarded because colorHexes is never copied on this path.
     */
    override fun onBackPressed() {
        val nextIntent = Intent(this, PaletteSettings::class.java)
        nextIntent.putExtra("ThrowBack", intent.getBooleanExtra("ThrowBack", false))
        startActivity(nextIntent)
        finish()
        super.onBackPressed()
    }

}
