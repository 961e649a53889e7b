/*
 * Builds the display state for one product card from a list item and an optional saved playback
 * item, computing every value once as property initializers. The title span, badge, availability
 * flags and date texts all read the same product and its availability window, together with the
 * injected string builder and resources. A new instance is therefore needed whenever the item,
 * saved position or selection changes. The view reads the resulting strings, spans and View
 * visibility constants directly, and the two callbacks are only carried along for the view to
 * invoke.
 */
package se.ur.android_player.presentation.productlist

import air.se.urplay.android_player.R
import android.content.res.Resources
import android.text.Spannable
import android.view.View
import java.text.SimpleDateFormat
import se.ur.android_player.domain.model.BadgeType
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.utils.StringBuilderUtil
import se.ur.android_player.utils.extensions.daysFromToday
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast
import se.ur.android_player.utils.extensions.isToday
import se.prinotix.android_player.composables.designsystem.components.utils.productIconGlyph

/**
 * State class for card view. Populates having the product list item which contains the product and badge type, and
 * a nullable savedItem containing information such as current position. The [resources] and
 * [stringBuilder] is used to construct label strings. The property [showSeriesTitleInMetaData] is used to show
 * the series title in the label string if true. The visibility of a selection box is set depending on state of
 * [isSelected].
 */
data class ProductCardViewModel(
    val productListItem: ProductListItem,
    val savedItem: SavedItem?,
    private val resources: Resources,
    private val stringBuilder: ProductDetailsStringBuilder,
    val showEpisodeNumber: Boolean = false,
    val showSeriesTitleInMetaData: Boolean = true,
    val isSelected: Boolean = false,
    val onCheckedChangeListener: ((ProductListItem, Boolean) -> Unit)? = null,
    val onProductClicked: (ProductListItem) -> Unit,
) {
    val productTitle = productListItem.product.title
    val titleSpan = with(stringBuilder) {
        val product = productListItem.product

        // Title

        val label = product.productIconGlyph()
        // The metadata line holds, in order, the icon glyph, the duration, the series title (only
        // for programs and only when enabled) and the language, joined with the builder's dot
        // separator.
        val text = StringBuilderUtil.joinNonBlankVarargs(
            dotSeparator,
            label,
            null,
            product.durationText,
            if (showSeriesTitleInMetaData && product is Program) {
                product.mainItemTitle
            } else {
                null
            },
            product.language
        )

        // Styled part ends where the trailing language text starts
        val dimStart = text?.let {
            val languageLength = product.language?.length ?: 0
            // Subtracting the language length gives the offset where the language starts: a
            // 15-character text ending in "sv" gives 13. With no language the offset is the full
            // length. An offset of 0, where the text is only the language, becomes null, and the
            // styled-text call then receives 0.
            val start = it.length - languageLength
            if (start > 0) start else null
        }
        val spannableString = text?.let {
            createStyledText(0, it, dimStart ?: 0, R.font.roboto_medium)
        }

        if (!label.isNullOrEmpty() && spannableString != null) {
            // The glyph fills the first label.length characters, so the builder's lazily created
            // label span covers exactly that prefix.
            spannableString.setSpan(lazyLabel.value, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spannableString

    }
    /**
     * A missing saved item counts as position 0, so hasSavedPosition is false both for unsaved
     * items and for items saved at the very start.
     */
    val savedPosition = savedItem?.currentPositionMs ?: 0L
    val hasSavedPosition = (savedPosition > 0)
    /**
     * Only programs have a duration; any other product type reports 0.
     */
    val length = when (val product = productListItem.product) {
        is Program -> product.durationMs
        else -> 0
    }

    /**
     * Unless the item is marked to play next, the badge counts days until the availability end. 0
     * gives the expires-today text and 1 the one-day-left text. 2 to 7 use the numbered text, so 5
     * passes 5 as the format argument. Negative counts or counts above 7 give no badge.
     */
    val badgeText: String? =
        when (productListItem.badgeType) {
            BadgeType.CONTINUE_PLAYING_NEXT -> resources.getString(R.string.product_card_play_next)
            else -> productListItem.product.availability.endDate.daysFromToday().let { daysLeft ->
                if (daysLeft in 0..7) {
                    when (daysLeft) {
                        0 -> resources.getString(R.string.product_card_expires_today)
                        1 -> resources.getString(R.string.product_card_one_day_left)
                        else -> resources.getString(R.string.product_card_days_left, daysLeft)
                    }
                } else {
                    null
                }
            }
        }
    /**
     * A null badge hides the badge view entirely rather than leaving an empty gap.
     */
    val badgeVisibility = when (badgeText) {
        null -> View.GONE
        else -> View.VISIBLE
    }
    val selectionVisibility = if (isSelected) View.VISIBLE else View.GONE

    val isUpcoming = productListItem.product.availability.startDate.isFuture()
    val isExpired = productListItem.product.availability.endDate.isPast()
    /**
     * Available now means the start is not in the future and the end is not in the past.
     */
    val isAvailableNow = !isUpcoming && !isExpired
    /**
     * A start date of today shows the localized "today" text; otherwise only the day of the month
     * is shown, such as "9" for the ninth, formatted with the builder's locale.
     */
    val dayOfMonth = if (productListItem.product.availability.startDate.isToday()) {
        stringBuilder.resources.getString(R.string.product_details_availability_today)
    } else {
        SimpleDateFormat("d", stringBuilder.dateFormatter.locale).format(productListItem.product.availability.startDate)
    }
    val dateText = stringBuilder.formatStartDate(productListItem.product.availability.startDate)

}
