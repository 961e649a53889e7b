/*
 * A button that draws a pill-shaped background and then a fill from the left edge whose width is
 * the progress fraction of the button width. Colors and the starting progress come from styled
 * attributes, with theme colors as fallbacks. onSizeChanged works out the corner radius and fill
 * width again, and setProgress works out the width and redraws. The view clips to a pill outline,
 * which also trims the square fill to the rounded shape.
 */
package se.ur.android_player.mediaplayer.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import se.ur.android_player.mediaplayer.R
import se.ur.android_player.utils.extensions.getThemeColor

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatButton(context, attrs, 0) {

    /**
     * A fraction of the width, where 0 means no fill and 1 means full width. Larger values draw
     * past the width and are cut off by the outline clip.
     */
    private var progress: Float = 0.0f

    private var buttonColor: Int = 0
    private var progressColor: Int = 0

    private var buttonWidth: Int = 0
    private var buttonHeight: Int = 0

    /**
     * Half the height, set in onSizeChanged, so the ends of the pill are semicircles.
     */
    private var cornerRadius: Float = 0f

    /**
     * The fill width in pixels. Both setProgress and onSizeChanged set it, because either of its
     * inputs can change.
     */
    private var progressWidth: Int = 0

    private val buttonPaint = Paint().apply {
        color = buttonColor
        isAntiAlias = true
        // Paint has no setLayerType, so this call goes to the button itself and puts it on a
        // software layer, where progressPaint's SRC_ATOP mode blends with the pill drawn first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private val rect = RectF()
    private val progressRect = Rect()
    private val progressPaint = Paint().apply {
        color = progressColor
        isAntiAlias = true
        // SRC_ATOP keeps the fill only where the pill is already drawn, so the fill's corners
        // follow the rounded ends.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    init {
        setClipToOutline(true)
        outlineProvider = ButtonOutlineProvider()


        // recycle runs in finally, so the typed array is released even if a lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0).apply {
            try {
                setButtonColor(
                    getColor(
                        R.styleable.ProgressButton_buttonColor,
                        context.getThemeColor(air.se.urplay.android_player.R.attr.colorSecondary)
                    )
                )
                setProgressColor(
                    getColor(
                        R.styleable.ProgressButton_progressColor,
                        context.getThemeColor(air.se.urplay.android_player.R.attr.colorSecondaryVariant)
                    )
                )

                // The width is still 0 during init, so the fill width stays 0 until onSizeChanged
                // scales it.
                setProgress(getFloat(R.styleable.ProgressButton_progress, 0F))

            } finally {
                recycle()
            }
        }
        // With the background removed, only the shapes drawn in onDraw show behind the text.
        background = null
    }

    private fun setButtonColor(@ColorInt color: Int) {
        buttonColor = color
        buttonPaint.color = buttonColor
    }

    private fun setProgressColor(@ColorInt color: Int) {
        progressColor = color
        progressPaint.color = progressColor
    }

    /**
     * Draw order matters: the pill first, then the fill on top of it, and last super draws the
     * text over both.
     */
    override fun onDraw(canvas: Canvas) {
        rect.run {
            top = 0f
            left = 0f
            right = buttonWidth.toFloat()
            bottom = buttonHeight.toFloat()
        }

        progressRect.run {
            left = 0
            top = 0
            right = progressWidth
            bottom = buttonHeight
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, buttonPaint)

        canvas.drawRect(progressRect, progressPaint)

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        buttonWidth = w
        buttonHeight = h

        // A height of 48 gives a radius of 24.
        cornerRadius = buttonHeight / 2.0f

        // A width of 200 with progress 0.25 gives a fill 50 pixels wide.
        progressWidth = (buttonWidth * progress).toInt()
    }

    fun getProgress() = progress

    fun setProgress(progress: Float) {
        this.progress = progress
        progressWidth = (buttonWidth * this.progress).toInt()
        invalidate()
    }

    inner class ButtonOutlineProvider : ViewOutlineProvider() {
        /**
         * Uses the same radius as the drawn pill, so clipping to the outline matches the visible
         * shape.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                buttonWidth,
                buttonHeight,
                buttonHeight / 2.0f
            )
        }

    }
}
