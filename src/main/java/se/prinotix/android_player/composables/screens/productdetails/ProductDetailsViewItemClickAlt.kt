/*
 * Routes a click on a product-details item by section type, handing the whole item to the episode
 * callback or just its product to the product callback.
 */
package se.prinotix.android_player.composables.screens.productdetails

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.productpage.SectionType

class ProductDetailsViewItemClickAlt(
    private val onEpisodeClick: (ProductListItem) -> Unit,
    private val onProductClick: (Product) -> Unit,
) : (ProductListItem, SectionType) -> Unit {
    override fun invoke(item: ProductListItem, type: SectionType) {
        when (type) {
            // Only EPISODES keeps the full item; any other type falls to else.
            SectionType.EPISODES -> onEpisodeClick(item)
            else -> onProductClick(item.product)
        }
    }
}
