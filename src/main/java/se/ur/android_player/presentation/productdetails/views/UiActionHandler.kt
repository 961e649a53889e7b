/*
 * Sends each UiAction from the product details screen to the code that handles it. Play and
 * trailer clicks go to the injected callbacks. A bookmark click reads the focused product from the
 * shared detailsState. Every other action is forwarded to ProductDetailsViewModel or one of its
 * child view models. An availability link click emits a link event only for UR Access content.
 */
package se.ur.android_player.presentation.productdetails.views

import air.se.urplay.android_player.R
import androidx.compose.runtime.MutableState
import se.ur.android_player.domain.model.Platform
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.prinotix.android_player.composables.screens.productdetails.UiAction

/**
 * Implements the function type (UiAction) -> Unit, so an instance can be passed wherever such a
 * lambda is expected and is called with invoke.
 */
class UiActionHandler(
    private val onPlayClick: (link: String) -> Unit,
    private val onTrailerClick: (link: String) -> Unit,
    private val viewModel: ProductDetailsViewModel,
    private val detailsState: MutableState<ProductDetails?>,
) : (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
        when (action) {
            is UiAction.OnSeasonSelectorClick -> viewModel.seasonSelectorViewModel.toggle()
            is UiAction.OnVersionClick -> viewModel.onVersionSelected(action.version, action.text)
            is UiAction.OnMoreInfoButtonClick -> viewModel.onInfoClicked()
            is UiAction.OnShareButtonClick -> viewModel.onShareClicked()
            is UiAction.OnAvailabilityInfoLinkClick -> {
                val availabilityInfoViewModel = viewModel.availabilityInfoViewModel
                // A null productDetails value or a null availability gives a null availability, so
                // the platform check below fails and no event is sent.
                val availability = availabilityInfoViewModel.productDetails.value
                    ?.availability
                // Only UR Access content links to the access info page
                if (availability?.platform == Platform.UR_ACCESS) {
                    // The URL comes from a string resource, read through the availability view
                    // model's resources.
                    val url = availabilityInfoViewModel.resources.getString(R.string.ur_access_info_url)
                    viewModel.onViewEvent(
                        ProductDetailsViewModel.ViewEvents.OnLinkClicked(IntentActionRoute(url))
                    )
                }
            }
            is UiAction.OnTrailerButtonClick -> onTrailerClick(action.clickText)
            is UiAction.OnPlayButtonClick -> onPlayClick(action.clickText)
            is UiAction.OnProductSelected -> viewModel.onProductSelected(action.product)
            is UiAction.OnRelatedItemClick -> viewModel.onListItemClicked(action.productListItem)
            is UiAction.OnBookmarkClick -> detailsState.value?.viewFocusedProduct?.let {
                viewModel.updateProductState(it, action.bookmarked)
            }
        }
    }
}
