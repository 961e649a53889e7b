package se.prinotix.android_player.composables.screens.startpage

import se.ur.android_player.domain.model.startpage.StartPageItem

/**
 * Whatever block is passed, it always opens the link of the item it was built with.
 */
class LinkClickCallback(
    val listener: StartPageItemListener,
    val item: StartPageItem.LinkBlockItem
) : Function1<StartPageItem.LinkBlockItem, Unit> {
    override fun invoke(linkBlock: StartPageItem.LinkBlockItem) {
        listener.onLinkClick(item.link)
    }
}
