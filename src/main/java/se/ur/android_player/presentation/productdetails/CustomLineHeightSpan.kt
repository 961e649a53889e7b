/*
 * Line-height span that forces each line it covers to a fixed pixel height by rewriting the font
 * metrics passed to chooseHeight.
 */
package se.ur.android_player.presentation.productdetails

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

public class CustomLineHeightSpan(lineHeight: Int) : LineHeightSpan {
    public final val lineHeight: Int

    init {
        this.lineHeight = lineHeight
    }

    public override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val descent: Int = fm.descent
        val height: Int = descent - fm.ascent
        // A zero or negative height would divide by zero or flip the scale, so the metrics are
        // left untouched.
        if (height <= 0) {
            return
        } else {
            // Scaling descent keeps its share of the line; e.g. ascent -30, descent 10, lineHeight
            // 60 gives scale 1.5, descent 15, ascent -45.
            val scale: Float = this.lineHeight.toFloat() / height.toFloat()
            fm.descent = (descent.toFloat() * scale).roundToInt()
            fm.ascent = fm.descent - this.lineHeight
        }
    }
}
