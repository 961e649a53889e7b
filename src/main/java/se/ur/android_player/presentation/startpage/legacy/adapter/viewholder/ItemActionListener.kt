/*
 * Gives StartPageItemActionListener a base with empty bodies, so a subclass overrides only the
 * callbacks it needs.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ProductListItem
import java.util.HashMap

abstract class ItemActionListener : StartPageItemActionListener {
    /**
     * Link and category taps are final here, so no subclass can react to them.
     */
    final override fun onLinkClicked(link: String) {}
    override fun onTrackingEvent(id: Long, name: String?, number: Int?, data: HashMap<*, *>?) {}

    final override fun onCategoryClicked(category: Category?) {}

    override fun onProductClicked(
        id: Long,
        name: String?,
        rank: Int?,
        position: Int?,
        productItem: ProductListItem
    ) {

    }
}
