/*
 * Lists the user actions the product details screen can emit, as a sealed hierarchy so that a
 * handler's when expression can cover each case.
 */
package se.prinotix.android_player.composables.screens.productdetails

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Version

sealed class UiAction {
    data class OnProductSelected(val product: Product) : UiAction()

    data class OnRelatedItemClick(val productListItem: ProductListItem) : UiAction()

    data object OnSeasonSelectorClick : UiAction()

    data class OnPlayButtonClick(val clickText: String) : UiAction()

    data class OnTrailerButtonClick(val clickText: String) : UiAction()

    data object OnMoreInfoButtonClick : UiAction()

    data object OnShareButtonClick : UiAction()

    data object OnAvailabilityInfoLinkClick : UiAction()

    /**
     * This class and OnVersionClick are plain classes rather than data classes, so two instances
     * with equal fields compare as unequal and get no generated toString.
     */
    class OnBookmarkClick(val bookmarked: Boolean) : UiAction()

    class OnVersionClick(val version: Version, val text: String) : UiAction()
}
