/*
 * Contract for search. It searches by a query object, by a filter map with paging, for facets and
 * by a list of ids. It also builds a paging source from a query map.
 */
package se.ur.android_player.data.datasource

import java.util.HashMap

import se.ur.android_player.api.service.SearchPagingSource
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.domain.model.SearchResponse

interface SearchDataSource {
    suspend fun search(searchQuery: SearchQuery): SearchResponse

    /**
     * Rows and start default to null, and globalFacets and forceGetCall default to false, so
     * callers can pass only the filters.
     */
    suspend fun searchWithFilters(
        filters: HashMap<String, Any>,
        rows: Int? = null,
        start: Int? = null,
        globalFacets: Boolean = false,
        forceGetCall: Boolean = false
    ): SearchResponse

    suspend fun searchForFacets(searchQuery: HashMap<String, Any>): Any?

    fun createSearchPagingSource(searchQuery: HashMap<String, Any>): SearchPagingSource

    suspend fun searchByIds(ids: List<*>, rows: Int?, start: Int?): SearchResponse
}
