/*
 * Paints a progress fill behind the content of an AppCompatButton. A caller sets progress as a
 * fraction, and the setter stores it and invalidates. onDraw then draws a rectangle that fraction
 * of the width wide, using the size cached by onSizeChanged, before the superclass draws the label
 * over it. The fill colour is read from the theme once, during construction, and kept in
 * progressPaint.
 */
package se.ur.android_player.widget

import air.se.urplay.android_player.R
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import se.ur.android_player.utils.extensions.getThemeColor

/**
 * Custom AppCompatButton implementation that shows a progress fill when set.
 */
class ProgressButton : AppCompatButton {
    companion object {
        const val stabilityKey = 0
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    // The fraction of progress the fill background shows (range: 0f - 1f)
    private var progressFraction: Float = 0f

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var buttonWidth = 0
    private var buttonHeight = 0
    /**
     * The value is stored as given, without clamping, and onDraw multiplies it by the cached
     * width; for example 0.25 on a 400 px button fills 100 px.
     */
    var progress: Float
        get() {
            return progressFraction
        }
        set(value) {
            progressFraction = value
            invalidate()
        }
    /**
     * Gives a square-cornered outline matching the size last reported to onSizeChanged, widened by
     * stabilityKey on every side.
     */
    inner class ButtonOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(-stabilityKey, -stabilityKey, buttonWidth + stabilityKey, buttonHeight + stabilityKey, 0.0f)
        }
    }
    override fun onDraw(canvas: Canvas) {
        // Draw the progress fill behind the button content
        canvas.drawRect(0f, 0f, progressFraction * buttonWidth, buttonHeight.toFloat(), progressPaint)
        // Calling the superclass after the fill keeps the label and any compound drawables on top
        // of it.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Cached for onDraw and the outline; both stay 0 until the first layout, so no fill shows
        // before then.
        buttonWidth = width
        buttonHeight = height
    }

    private var buttonColor: Int = 0
        set(value) {
            field = value
            val uiModeFlags = context.resources.configuration.uiMode
            val isDarkTheme = (uiModeFlags and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val alphaValue = if (isDarkTheme) 0.4f else 0.1f
            val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorUtils.setAlphaComponent(field, (alphaValue*255).toInt()), BlendModeCompat.SRC_IN)
            background?.colorFilter = filter
        }

    private var progressColor: Int = 0
        set(value) {
            field = value
            progressPaint.color = value
        }

    /**
     * Runs after progressPaint is created above, so the progressColor setter can copy the colour
     * onto that paint.
     */
    init {
        // The fill takes the theme's secondary variant colour.
        progressColor = context.getThemeColor(R.attr.colorSecondaryVariant)
    }
}
