/*
 * Connects the product-details view model to the shared versions-list composable and forwards each
 * chosen version and its text to selectVersion.
 */
package se.ur.android_player.presentation.productdetails.views

import air.se.prinotix.android_player.composables.screens.productdetails.AvailableVersionsView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import se.ur.android_player.domain.model.Version
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel

@Composable
fun AvailableVersionsView(viewModel: ProductDetailsViewModel) {
    val productDetails = viewModel.productDetails.observeAsState().value
    // Nothing is drawn while the details are null or the focused product has no versions.
    val availableVersions = productDetails?.viewFocusedProduct?.availableVersions ?: return
    // Keyed on the view model, so the same lambda is reused across recompositions until the view
    // model changes.
    val onVersionSelected = remember(viewModel) {
        { version: Version, text: String ->
            viewModel.selectVersion(version, text)
        }
    }

    AvailableVersionsView(availableVersions, onVersionSelected)
}
