/*
 * Prepares the texts for one quick search result card. These are the title and subtitle with the
 * typed search characters colored, and a metadata line that starts with the product's icon glyph.
 * All properties are computed at construction from the given list item, so the highlight color and
 * string builder must be supplied up front. Highlighting lowercases both the query and the text,
 * then colors every whitespace-delimited word that contains the query. The owner callback is kept
 * for the view to call with the product.
 */
package se.ur.android_player.presentation.productlist

import air.se.urplay.android_player.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.util.Locale
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.utils.StringBuilderUtil
import se.prinotix.android_player.composables.designsystem.components.utils.productIconGlyph

class QuickSearchCardViewModel(
        item: QuickSearchViewModel.ListItem.ProductItem,
        @ColorInt private val highlightColor: Int,
        private val stringBuilder: ProductDetailsStringBuilder,
        val owner: (Product) -> Unit
) {

    val product = item.product
    val title = product.title
    /**
     * Calling highlight here during construction works because it reads only the constructor-set
     * color and string builder.
     */
    val highlightedTitle = highlight(title, item.charsToHighlight)
    val styledTitle = stringBuilder.run {

        val label = product.productIconGlyph()

        // Seasons get the "series" text. Programs get their episode label and season label joined
        // by the separator. When both are missing, a program without a season id gets its main
        // genre and one with a season id gets nothing. Other products get no type text.
        val typeText: String? = when (product) {
            is Season -> resources.getString(R.string.series)
            is Program -> {
                val episodeNumber = product.episodeNumber
                val seasonLabel = product.seasonLabel
                if (episodeNumber == null && seasonLabel == null) {
                    when (product.seasonId) {
                        null -> {
                            product.mainGenre // Standalone
                        }
                        else -> null
                    }
                } else {
                    StringBuilderUtil.joinNonBlankVarargs(
                            separator = dotSeparator,
                            episodeNumber.toEpisodeLabel(),
                            seasonLabel
                    )
                }
            }
            else -> null
        }

        val text = StringBuilderUtil.joinNonBlankVarargs(
                separator = dotSeparator,
                label,
                typeText
        )

        // An empty join result becomes null, so no span is created for an empty string.
        val spannableString = text?.takeIf { it.isNotEmpty() }?.let {
            SpannableString(it)
        }

        if (!label.isNullOrEmpty() && spannableString != null) {
            spannableString.setSpan(lazyLabel.value, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString

    }
    val subtitle =
            when (product) {
                is Program ->
                    product.mainItemTitle
                else -> null
            }
    /**
     * Only programs have a subtitle, their main item title, and it is highlighted with the same
     * query as the title.
     */
    val highlightedSubtitle = highlight(subtitle, item.charsToHighlight)

    fun highlight(
            masterString: String?,
            charsToHighlight: String
    ): SpannableString? =
            stringBuilder.run {

                // Null or empty text gives null, while an empty query gives the plain text with no
                // spans.
                if (masterString.isNullOrEmpty()) {
                    null
                } else {
                    SpannableString(masterString).apply {
                        // Take the query " Att" and the title "Matte Direkt". The query is trimmed
                        // and lowercased to "att", and any character outside ASCII letters and
                        // digits gets a backslash so it matches literally. The pattern \S*att\S*
                        // then matches "matte" in "matte direkt" at range 0..4, so characters 0 to
                        // 5 (exclusive) of the original title are colored. Positions are found in
                        // the lowercased copy and applied to the original text.
                        if (charsToHighlight.isEmpty()) {
                            return@apply
                        }

                        //Prevent not matching on letters with different cases
                        val searchTerm = charsToHighlight.lowercase(Locale.ROOT).trim()
                        //Escape all non-alphanumeric characters
                        val escapedTerm = searchTerm.replace("[^A-Za-z0-9]".toRegex(), "\\\\$0")
                        //Create pattern
                        val pattern = "\\S*$escapedTerm\\S*"
                        //Highlight all entries
                        pattern.toRegex().findAll(masterString.lowercase(Locale.ROOT)).forEach { matchResult ->
                            setSpan(
                                    ForegroundColorSpan(highlightColor),
                                    matchResult.range.first,
                                    matchResult.range.last + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
}
