package se.ur.android_player.domain.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import se.ur.android_player.domain.model.startpage.StartPageProductItem

/**
 * A product as a list shows it: the profile's saved item for it as it changes, where the list took
 * it from, and its state in an editable list (selectable, selected, clickable).
 */
data class ProductListItem(
    val product: Product,
    val savedItem: Flow<SavedItem?> = flowOf(null),
    override val sourceType: SourceType = SourceType.OTHER,
    val isSelectable: Boolean = false,
    var isSelected: Boolean = false,
    val isClickable: Boolean = true,
    val badgeType: BadgeType = BadgeType.DEFAULT,
    val isCurrentlyPlaying: Boolean = false,
) : StartPageProductItem {

    val id: Int
        get() = product.programNumber

    override val productId: Int
        get() = id

    override val title: String
        get() = product.title.orEmpty()

    override val subtitle: String?
        get() = product.subtitle

    override val thumbnailUrl: String?
        get() = product.image?.image640x360

    enum class SourceType { OTHER, RECOMMENDATION, HISTORY, BOOKMARK, COMPLEMENTARY, RELATED }
}
