package se.ur.android_player.statistics.managers

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.statistics.events.interaction.AppActionEvent.SearchViewUsageEvent
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker

/**
 * A tracking manager that tracks the searches on the explore page and the results clicked.
 */
class SearchTrackingManager(
    val usageAnalytics: UsageAnalyticsTracker
) {

    fun trackSearch(searchType: SearchType) =
        usageAnalytics.trackOpenSearch(SearchViewUsageEvent.OpenSearch(searchType))

    /**
     * Sent as the firebase tracker maps the fields: the query as the search value, the product's
     * number as the item id, its label as the title and the position clicked as the item index.
     */
    fun trackProductClick(query: String, product: Product, position: Int) =
        usageAnalytics.trackSearchResultClick(
            SearchViewUsageEvent.SearchResultClicked(
                query = query,
                productId = product.programNumber,
                resultTitle = ProductDetailsTrackingManager.buildProductLabel(product),
                position = position,
            )
        )
}
