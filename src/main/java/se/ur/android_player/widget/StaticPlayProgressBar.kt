/*
 * Draws a pill-shaped playback progress bar: a full-width background track and a foreground
 * rounded rectangle whose width is the watched fraction. Setting either duration or progress
 * recomputes that fraction and invalidates, so the two may be set in either order. onDraw only
 * reads the cached fraction. Colours come from layout attributes, falling back to theme colours.
 */
package se.ur.android_player.widget

import air.se.urplay.android_player.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import se.ur.android_player.utils.extensions.getThemeColor
import kotlin.math.min

class StaticPlayProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

  private val offset = 10000L
  var duration: Long = 0L
    set(value) {
      field = value
      updateProgress()
    }
  var progress: Long = 0L
    set(value) {
      field = value
      updateProgress()
    }
  private var progressFraction = 0.0
  private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Kept apart from the paint so updateProgress can restore the track colour after making it
   * transparent.
   */
  private var normalColor = context.getThemeColor(R.attr.colorOnPrimary)

  init {
    val activeColor = context.getThemeColor(R.attr.colorSecondary)
    val array = context.theme.obtainStyledAttributes(attrs, se.ur.android_player.R.styleable.themeAttrs, 0, 0)
    try {
      // Index 1 holds the background color, index 2 the progress color
      setProgressBackgroundColor(array.getColor(1, normalColor))
      setProgressColor(array.getColor(2, activeColor))
    } finally {
      // Recycled in finally so the TypedArray is released even if reading a colour throws.
      array.recycle()
    }
    progressPaint.style = Paint.Style.FILL
    backgroundPaint.style = Paint.Style.FILL
  }

  private fun setProgressBackgroundColor(backgroundColor: Int) {
    normalColor = backgroundColor
    backgroundPaint.color = backgroundColor
  }

  private fun setProgressColor(progressColor: Int){
    progressPaint.color = progressColor
  }

  fun updateProgress() {
    progressFraction = if (duration > 0) {
      // For clips longer than offset, the last offset ms of duration count as finished. Example: duration 70000 and progress
      // 30000 give 30000 / 60000 = 0.5. The result is capped at 1.0.
      min(progress.toDouble() / (if (duration > offset) duration - offset else duration), 1.0)
    } else  0.0
    // With no progress the track is made transparent, so an unwatched item shows no bar at all.
    backgroundPaint.color = if (progressFraction > 0.0) normalColor else Color.TRANSPARENT
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val progressWidth = progressFraction * width
    // A non-zero fill narrower than the bar height is widened to the height so its rounded ends
    // still form a full cap; for example height 8 and width 200 at fraction 0.02 give 4 px, drawn
    // as 8.
    val finalProgressWidth = if (progressWidth > 0 && progressWidth < height) height else progressWidth.toInt()

    // Draw the background progressBackgroundColor
    canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), height.toFloat(), height.toFloat(), backgroundPaint)

    // Draw the progress foreground
    canvas.drawRoundRect(0f, 0f, finalProgressWidth.toFloat(), height.toFloat(), height.toFloat(), height.toFloat(), progressPaint)
  }
}
