package se.ur.android_player.presentation.startpage.viewmodel

import se.ur.android_player.domain.model.startpage.StartPageItem

/** A link block card: the block title and, under it, the block's description (url). */
class LinkBlockViewModel(item: StartPageItem.LinkBlockItem) {
    @JvmField val title: String = item.blockTitle
    @JvmField val url: String = item.description
}
