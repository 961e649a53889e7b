/*
 * Builds search requests by adding paging, facet and fixed parameters to a mutable filter map,
 * turning the map into a query with SearchUrlBuilder and sending it through fetchSearchResults.
 * Most paths go through executeSearch, which adds the default age range when child world is
 * enabled and sets the platform. The forceGetCall path skips that step, and so does searchByIds.
 * Callers' maps are changed in place, so a map reused across calls keeps the keys added here.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.data.provider.network.SearchUrlBuilder
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.domain.model.SearchResponse
import se.ur.android_player.domain.model.putDefaultAgeRange
import se.ur.android_player.domain.repository.ChildWorldRepository

/**
 * Network implementation of SearchDataSource.
 */
class SearchNetworkService(
    private val childWorldRepository: ChildWorldRepository,
    private val apiService: ApiRestService,
    private val searchUrlBuilder: SearchUrlBuilder,
) : SearchDataSource {

    override suspend fun searchWithFilters(
        filters: HashMap<String, Any>,
        rows: Int?,
        start: Int?,
        globalFacets: Boolean,
        forceGetCall: Boolean
    ): SearchResponse {
        // A null start or rows leaves any value already in the map unchanged.
        start?.let { filters["start"] = it }
        rows?.let { filters["rows"] = it }
        if (globalFacets) {
            filters["facet"] = true
            filters["globalFacet"] = true
            // Every parameter name known to SearchUrlBuilder is requested as a facet field.
            filters["facet_field"] = SearchUrlBuilder.parameterNames
        }
        // This path builds the query directly, so it gets neither the age range nor the platform
        // key.
        return if (forceGetCall) {
            val query = searchUrlBuilder.buildQuery(filters)
            apiService.fetchSearchResults(query)
        } else {
            executeSearch(filters)
        }
    }

    override suspend fun searchByIds(ids: List<*>, rows: Int?, start: Int?): SearchResponse {
        // An empty id list returns SearchResponse.EMPTY without making a network call.
        if (ids.isEmpty()) return SearchResponse.EMPTY
        val filters = HashMap<String, Any>()
        filters["id"] = ids
        return searchWithFilters(filters, rows, start, forceGetCall = true)
    }

    override suspend fun searchForFacets(searchQuery: HashMap<String, Any>): Any? {
        searchQuery["globalFacet"] = true
        // With rows set to 0, only the facets of the response are used.
        searchQuery["rows"] = 0
        return executeSearch(searchQuery).facets
    }

    override fun createSearchPagingSource(searchQuery: HashMap<String, Any>): SearchPagingSource {
        return SearchPagingSource(searchQuery, apiService, searchUrlBuilder)
    }

    override suspend fun search(query: SearchQuery): SearchResponse {
        val searchQuery = query.toQueryMap()
        // These fixed values override any matching keys from toQueryMap. The platform is set again
        // in executeSearch.
        searchQuery["rows"] = 50
        searchQuery["platform"] = "prinotix"
        searchQuery["search_field"] = listOf("title_sv")
        searchQuery["product_type"] = listOf("series", "program")
        searchQuery["only_original"] = true
        return executeSearch(searchQuery)
    }

    private suspend fun executeSearch(searchQuery: HashMap<String, Any>): SearchResponse {
        // The age range is added before the query is built, so it becomes part of the request.
        if (childWorldRepository.isChildWorldEnabled()) {
            searchQuery.putDefaultAgeRange()
        }
        searchQuery["platform"] = "prinotix"
        val query = searchUrlBuilder.buildQuery(searchQuery)
        return apiService.fetchSearchResults(query)
    }
}
