package se.ur.android_player.presentation.productdetails

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Forces one typeface and text size on the text it covers.
 */
class CustomTypefaceSpan(private val typeface: Typeface, private val textSize: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = textSize
    }

    /**
     * Setting both values while measuring as well as drawing keeps laid-out widths matching the
     * drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = textSize
    }
}
