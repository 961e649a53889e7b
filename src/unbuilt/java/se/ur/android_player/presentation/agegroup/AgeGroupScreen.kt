package se.ur.android_player.presentation.agegroup

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import se.ur.android_player.domain.model.Product
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreen
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupScreen

/**
 * Every filter change refreshes the paged items afterwards, so the list is reloaded with the
 * updated filter state.
 */
@Composable
fun AgeGroupScreen(
    viewModel: AgeGroupViewModel,
    windowSizeClass: WindowSizeClass,
) {
    URViewStateScreen(
        viewState = viewModel.viewState.value,
        windowSizeClass = windowSizeClass,
        onRetry = viewModel.retry,
    ) { ageGroupViewState ->

        val items =
            viewModel.pager.flow.collectAsLazyPagingItems()

        // The product identifier is passed to the details destination along with a fixed true
        // flag.
        val onProductClicked: (Product) -> Unit = { product ->
            val ageGroupUpdateAction =
                AgeGroupFragmentDirections.actionAgeGroupToProductDetails(
                    product.productIdentifier,
                    true,
                )
            viewModel.navigate(ageGroupUpdateAction)
        }

        // An unrecognised filterId changes nothing but still triggers a refresh.
        AgeGroupScreen(
            featuredCollection = ageGroupViewState.featuredCollection,
            filterState = ageGroupViewState.filterState,
            pagingItems = items,
            windowSize = windowSizeClass.widthSizeClass,
            onProductClicked = onProductClicked,
            onAudioDescribedToggle = {
                viewModel.toggleBooleanFilter(
                    viewModel.filterState.audioDescribedFilter,
                )
                items.refresh()
            },
            onSignLanguageToggle = {
                viewModel.toggleBooleanFilter(
                    viewModel.filterState.signLanguageFilter,
                )
                items.refresh()
            },
            onSelectFilter = { filterId, option ->
                when (filterId) {
                    "language" -> {
                        // Filter state and searchParams are updated under the same key together,
                        // so the selected chip and the search query stay in step.
                        viewModel.filterState.languageFilter.select(option.searchValue)
                        viewModel.searchParams.put("language", option.searchValue)
                    }
                    "format" -> {
                        viewModel.filterState.formatFilter.select(option.searchValue)
                        viewModel.searchParams.put("format", option.searchValue)
                    }
                    "sort" -> {
                        viewModel.filterState.sortFilter.select(option.searchValue)
                        viewModel.searchParams.put("sort", option.searchValue)
                    }
                }
                items.refresh()
            },
            onGenreSearch = viewModel::onGenreSearch,
        )
    }
}
