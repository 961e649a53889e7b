/*
 * Loads search results page by page for Paging by writing row count and start into the shared
 * query map, building a URL query and calling the search API. The position lives in this instance,
 * not in the load key, so it advances with each load and refresh reuses it; exceptions become
 * LoadResult.Error.
 */
package se.ur.android_player.api.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.provider.network.SearchUrlBuilder
import se.ur.android_player.domain.model.Product

class SearchPagingSource(
    private val searchQuery: HashMap<String, Any>,
    private val apiService: ApiRestService,
    private val urlBuilder: SearchUrlBuilder
) :
    PagingSource<Int, Product>() {

    private var offset: Int = 0
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? = offset

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {
            searchQuery["merge_series"] = true
            searchQuery["platform"] = "prinotix"
            searchQuery["rows"] = params.loadSize
            searchQuery["start"] = offset
            val urlQuery = urlBuilder.buildQuery(searchQuery)
            val response = apiService.search(urlQuery)

            // Advance the offset by the page size for the next load
            offset += params.loadSize

            // With loadSize 20 and total 45, offsets run 20, 40, 60, so the third page ends
            // paging.
            LoadResult.Page(
                data = response.results,
                prevKey = null,
                nextKey = if (offset < response.total) offset else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
