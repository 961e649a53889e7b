/*
 * Models each kind of start page block as one sealed family, so a when over StartPageItem must
 * cover every subclass. Every subclass forwards its own blockId as the shared identifier, the one
 * field callers can read without knowing the kind.
 */
package se.ur.android_player.domain.model.startpage

import se.ur.android_player.domain.model.CardLayout
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.TextAlignment

sealed class StartPageItem(open val identifier: Long) {

    data class SingleProductItem(
        val blockId: Long,
        val blockTitle: String,
        val productItem: StartPageProductItem,
    ) : StartPageItem(blockId)

    /**
     * Unlike SingleProductItem, this adds an optional action text and description plus a required
     * text alignment.
     */
    data class FeaturedSingle(
        val blockId: Long,
        val blockTitle: String,
        val actionText: String?,
        val productItem: StartPageProductItem,
        val description: String?,
        val textAlignment: TextAlignment,
    ) : StartPageItem(blockId)

    data class ContinuePlayingCollection(
        val blockId: Long,
        val blockTitle: String,
        val hideUsp: Boolean,
    ) : StartPageItem(blockId)

    data class RecommendationsCollection(
        val blockId: Long,
        val blockTitle: String,
        val hideUsp: Boolean,
    ) : StartPageItem(blockId)

    /**
     * Only blockId, blockTitle and collectionItems must be given; the rest default to null or
     * false, so a plain collection has no search query, layout, or empty-state text or drawable.
     */
    data class Collection(
        val blockId: Long,
        val blockTitle: String,
        val searchQuery: HashMap<*, *>? = null,
        val cardLayout: CardLayout? = null,
        val collectionItems: List<*>,
        val emptyCollectionText: String? = null,
        val emptyCollectionDrawable: Int? = null,
        val hideUsp: Boolean = false,
    ) : StartPageItem(blockId)

    // A category header has no block of its own: its block id is 0 and its title is empty.
    data class CategoryHeaderItem private constructor(
        val blockId: Long,
        val blockTitle: String,
        val category: Category,
    ) : StartPageItem(blockId) {
        /**
         * Every header built this way has identifier 0, so any two headers share an identifier and
         * differ only by category.
         */
        constructor(category: Category) : this(0L, "", category)
    }

    data class FeaturedCollection(
        val blockId: Long,
        val blockTitle: String,
        val featuredItems: List<*>,
        val roundedCorners: Boolean,
    ) : StartPageItem(blockId)

    data class LinkBlockItem(
        val blockId: Long,
        val blockTitle: String,
        val description: String,
        val link: String,
    ) : StartPageItem(blockId)

    data class TextBlockItem(
        val blockId: Long,
        val blockTitle: String,
        val blockDescription: String,
    ) : StartPageItem(blockId)
}
