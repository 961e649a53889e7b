package se.ur.android_player.presentation.startpage.viewmodel

import se.ur.android_player.domain.model.startpage.StartPageItem

/**
 * Header of a start page collection row: its title, whether the header button leads to a listing
 * (showBadge), and the empty-collection text and image (count holds the drawable id).
 */
class HeaderViewModel(item: StartPageItem) {
    @JvmField val title: String
    @JvmField val showBadge: Boolean
    @JvmField val isEmpty: Boolean
    @JvmField val description: String?
    @JvmField val count: Int?

    init {
        when (item) {
            is StartPageItem.Collection -> {
                title = item.blockTitle
                showBadge = item.searchQuery != null
                isEmpty = item.collectionItems.isEmpty()
                description = item.emptyCollectionText
                count = item.emptyCollectionDrawable
            }
            is StartPageItem.FeaturedCollection -> {
                title = item.blockTitle
                showBadge = false
                isEmpty = item.featuredItems.isEmpty()
                description = null
                count = null
            }
            else -> {
                title = ""
                showBadge = false
                isEmpty = false
                description = null
                count = null
            }
        }
    }
}
