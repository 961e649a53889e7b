/*
 * Renders the age-group page. It passes the view model's current view state and a retry callback
 * to a generic view-state screen, and that screen's content lambda builds the age-group layout.
 * The layout gets the state's featured collection and filter state, plus a paging grid collected
 * from the view model's pager. Clicks and filter changes go back to the view model through small
 * callable objects.
 */
package se.ur.android_player.presentation.agegroup

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import se.ur.android_player.domain.model.Product
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreen
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupScreen

@Composable
fun AgeGroupScreen(
    viewModel: AgeGroupViewModel,
    windowSizeClass: WindowSizeClass,
) {
    URViewStateScreen(
        viewState = viewModel.viewState.value,
        windowSizeClass = windowSizeClass,
        onRetry = { viewModel.retry() },
    ) { ageGroupViewState ->

        val items =
            viewModel.pager.flow.collectAsLazyPagingItems()

        // A product click builds a product-details navigation action from the product's identifier
        // and a true flag, then hands it to the view model's navigate.
        val onProductClicked: (Product) -> Unit = { product ->
            val ageGroupUpdateAction =
                AgeGroupFragmentDirections.actionAgeGroupToProductDetails(
                    product.productIdentifier,
                    true,
                )
            viewModel.navigate(ageGroupUpdateAction)
        }

        // Toggle kind 0 flips the audio-described filter and any other kind flips sign language;
        // both refresh the grid. The selection handler takes its kind first, then its target and
        // source.
        AgeGroupScreen(
            featuredCollection = ageGroupViewState.featuredCollection,
            filterState = ageGroupViewState.filterState,
            gridPagingItems = items,
            screenWidth = windowSizeClass.widthSizeClass,
            onItemClick = onProductClicked,
            onAudioDescribedToggle = BooleanFilterToggle(viewModel, items, 0),
            onSignLanguageToggle = BooleanFilterToggle(viewModel, items, 1),
            onFilterSelected = FilterSelectionHandler(0, viewModel, items),
        )
    }
}
