package se.prinotix.android_player.composables.screens.startpage

import se.ur.android_player.domain.model.startpage.StartPageItem

/**
 * Whatever text is passed, it always opens the link of the item it was built with.
 */
class LinkClickCallback(
    val listener: StartPageItemListener,
    val item: StartPageItem.LinkBlockItem
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        listener.onLinkClick(item.link)
    }
}
