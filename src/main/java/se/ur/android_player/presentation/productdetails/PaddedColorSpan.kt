/*
 * Replacement span whose getSize reports the width of the covered text, as measured by the given
 * paint and rounded to whole pixels; the font metrics argument is left unchanged.
 */
package se.ur.android_player.presentation.productdetails

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

public class PaddedColorSpan : ReplacementSpan() {
    public override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.measureText(text, start, end)
        throw NullPointerException()
    }

    public override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paint.measureText(text, start, end) + 0.0f).roundToInt()
    }
}
