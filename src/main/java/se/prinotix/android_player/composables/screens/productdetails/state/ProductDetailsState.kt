/*
 * Bundles a product page's details with its episode and trailer lists, and derives the focused
 * product, its season list and season, and whether a separate program exists. The derived values
 * are body properties, so they are computed from productDetails on construction and again on every
 * copy. Kotlin leaves them out of equals, and copy restarts loadedItems from empty.
 */
package se.prinotix.android_player.composables.screens.productdetails.state

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.getSeasonList
import se.ur.android_player.domain.model.productpage.ProductDetails

data class ProductDetailsState(
    val productDetails: ProductDetails,
    val episodeItems: List<ProductListItem>,
    val trailerItems: List<ProductListItem>,
    val currentlyPlaying: Flow<*>,
) {
    /**
     * Compose state, so composables that read it recompose when a new list is assigned.
     */
    val loadedItems = mutableStateOf<List<ProductListItem>>(emptyList())
    val product = productDetails.viewFocusedProduct
    val sections = productDetails.parentProduct.getSeasonList()
    val season: Season? = productDetails.focusedSeason
    /**
     * True only when the parent product is a Program whose programNumber differs from the focused
     * product's; equal numbers give false even if the parent is a Program.
     */
    val hasProgram = if (productDetails.parentProduct.programNumber != product.programNumber) {
        productDetails.parentProduct is Program
    } else {
        false
    }
}
