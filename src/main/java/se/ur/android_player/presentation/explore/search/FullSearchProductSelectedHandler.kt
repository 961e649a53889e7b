/*
 * Handles a product tap in full search. It saves the product to search history and reports the
 * click to the tracking manager, with the current results query and the list position. It then
 * navigates to that product's details screen.
 */
package se.ur.android_player.presentation.explore.search

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.presentation.explore.ExploreFragmentDirections

class FullSearchProductSelectedHandler(
    private val fragment: FullSearchFragment
) : (Product, Int) -> Unit {
    override fun invoke(product: Product, position: Int) {
        val viewModel = fragment.viewModel
        viewModel.saveToSearchHistory(product)
        val searchType = SearchType.QUICK_SEARCH
        viewModel.searchTrackingManager.trackProductClick(
            viewModel.results.value?.query ?: "", product, position
        )
        viewModel.navigate(ExploreFragmentDirections.toProductDetails(product.productIdentifier))
    }
}
