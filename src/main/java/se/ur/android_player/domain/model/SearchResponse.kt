/*
 * Holds one set of product search results with a total count and optional facets.
 */
package se.ur.android_player.domain.model

class SearchResponse(
    val results: List<Product>,
    val total: Int,
    val facets: Facets?
) {
    companion object {
        /**
         * A shared empty response with no results, a total of zero and no facets.
         */
        val EMPTY = SearchResponse(
            results = emptyList(),
            total = 0,
            facets = null
        )
    }
}
