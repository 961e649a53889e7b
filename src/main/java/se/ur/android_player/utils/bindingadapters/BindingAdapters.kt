/*
 * Defines data binding adapters that map layout attributes onto view setters for visibility,
 * auto-hiding text, spannable text, enabled state and image resource.
 */
package se.ur.android_player.utils.bindingadapters

import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("textOrHide")
fun TextView.setTextOrHide(text : String?) {
    setText(text)
    // Null or empty text hides the view with GONE, so it takes no layout space.
    this.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

@BindingAdapter("text")
fun TextView.setSpannableText(spannable : Spannable?) {
    setText(spannable)
}

@BindingAdapter("enabled")
fun View.bindEnabled(enabled: Boolean) {
    isEnabled = enabled
}

@BindingAdapter("imageResource")
fun ImageView.setImageResource(resId: Int) {
    // 0 is no resource: the view shows nothing.
    setImageResource(resId)
}
