/*
 * Shows a text label with a separate underline view beneath it, both inflated from
 * ViewUnderlinedTextBinding. Each property setter pushes its value straight onto the bound views,
 * and the init block reads layout attributes and routes them through those setters.
 */
package se.ur.android_player.widget

import air.se.urplay.android_player.R
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import se.ur.android_player.databinding.ViewUnderlinedTextBinding
import se.ur.android_player.utils.extensions.getThemeColor

class UnderlinedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0){
    /**
     * One colour goes to both the text and the underline frame, so the line always matches the
     * text.
     */
    var textColor: Int = 0
        set(value) {
            field = value
            binding.linkText.setTextColor(field)
            binding.underlineFrame.setBackgroundColor(field)
        }
    var textSize: Float = 0.0f
        set(value) {
            field = value
            binding.linkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    var fontFamily: Typeface? = null
        set(value) {
            field = value
            binding.linkText.typeface = value
        }
    var text: String? = ""
        set(value) {
            field = value
            binding.linkText.text = value
        }
    /**
     * Must stay declared before init: the setters use binding and initializers run in order, so
     * moving it lower would leave it unset when init calls them.
     */
    private val binding: ViewUnderlinedTextBinding = ViewUnderlinedTextBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.viewAttrs,0,0).apply {
            try {
                text = getString(2) ?: ""
                textColor = getColor(1, context.getThemeColor(R.attr.colorOnPrimary))
                // getDimension returns pixels, matching the COMPLEX_UNIT_PX the setter uses; the
                // 14.0f fallback is therefore also taken as pixels.
                textSize = getDimension(0, 14.0f)

                // Font loading is skipped in the layout editor preview, and a resource id of 0
                // means no font attribute was given, keeping the default typeface.
                if (!isInEditMode) {
                    val fontResId = getResourceId(3, 0)
                    if (fontResId > 0) {
                        fontFamily = ResourcesCompat.getFont(context, fontResId)
                    }
                }
            } finally {
                recycle()
            }
        }
    }
}
