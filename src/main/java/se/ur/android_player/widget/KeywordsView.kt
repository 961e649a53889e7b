/*
 * Shows keywords as clickable buttons that wrap across rows in a flexbox layout, and reports each
 * tapped keyword through a callback.
 */
package se.ur.android_player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.flexbox.FlexboxLayout
import se.ur.android_player.databinding.SearchqueryKeywordButtonBinding

class KeywordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs, 0) {
    /**
     * Must be assigned before any button is tapped, or the click throws.
     */
    lateinit var keywordClicked: ((keyword: Keyword) -> Unit)
    fun setKeywords(keywords: List<Keyword>) {
        // Clears earlier buttons, so each call replaces the set rather than appending to it.
        removeAllViews()
        val inflator =
            LayoutInflater.from(context)
        val views = keywords.map {
            // Passing false applies this layout's params without attaching, since the final loop
            // adds the buttons.
            val binding = SearchqueryKeywordButtonBinding.inflate(
                inflator, this, false
            )
            binding.keywordButton.text = it.label
            binding.root.setOnClickListener { view ->
                keywordClicked(it)
            }
            binding.root
        }
        views.forEach { addView(it) }
    }
}
