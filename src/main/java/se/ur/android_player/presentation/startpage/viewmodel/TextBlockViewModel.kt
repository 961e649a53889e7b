package se.ur.android_player.presentation.startpage.viewmodel

import se.ur.android_player.domain.model.startpage.StartPageItem

/** A text block: the block title and its text. */
class TextBlockViewModel(item: StartPageItem.TextBlockItem) {
    @JvmField val title: String = item.blockTitle
    @JvmField val text: String = item.blockDescription
}
