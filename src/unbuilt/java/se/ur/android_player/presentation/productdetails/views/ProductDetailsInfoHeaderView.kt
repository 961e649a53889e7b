/*
 * Observes four LiveData values on the product-details view model and passes them to the shared
 * info-header composable, so any change to one of them recomposes the header.
 */
package se.ur.android_player.presentation.productdetails.views

import air.se.prinotix.android_player.composables.screens.productdetails.ProductDetailsInfoHeaderView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel

@Composable
fun ProductDetailsInfoHeaderView(viewModel: ProductDetailsViewModel) {
    val mainTitle = viewModel.mainTitle.observeAsState(null)
    val mutatedTitle = viewModel.mutatedTitle.observeAsState(null)
    val lengthInfoString = viewModel.lengthInfoString.observeAsState(null)
    // No initial value is given here, so this starts null like the others and holds a string
    // resource id once set.
    val descriptionID = viewModel.descriptionId.observeAsState()

    // The mutated title goes in the main slot and the main title in the description slot, and
    // additionalInformation stays null unless a resource id is present.
    ProductDetailsInfoHeaderView(
        mainTitle = mutatedTitle.value,
        secondaryTitle = lengthInfoString.value,
        description = mainTitle.value,
        additionalInformation = descriptionID.value?.let { stringResource(id = it) }
    )
}
