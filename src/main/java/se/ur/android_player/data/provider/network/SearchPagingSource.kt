/*
 * Loads search results one page at a time for Paging. Each load copies the base query, adds
 * platform, series-merging and paging parameters, turns the map into a URL with SearchUrlBuilder
 * and calls the search API. The instance keeps its own offset, which every load advances, so pages
 * come in the order load is called and params.key is never read. An optional total caps how far
 * paging goes. The server's count from each response is posted to totalCountObservable, and each
 * product is paired with a flow of what userRepository.removeChild returns for its program number.
 */
package se.ur.android_player.data.provider.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.domain.model.Product
import kotlinx.coroutines.flow.flowOf
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.putDefaultAgeRange
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.UserRepository
import kotlin.math.min

class SearchPagingSource(
        private val childWorldRepository: ChildWorldRepository,
        private val apiService: ApiRestService,
        private val userRepository: UserRepository,
        private val searchQuery: HashMap<String, Any>,
        private val total: Int?
) : PagingSource<Int, ProductListItem>() {

    /**
     * Start row for the next request; it only grows and is shared by every load of this instance.
     */
    var offset = 0
    private val urlBuilder = SearchUrlBuilder()
    private val totalCountLiveData = MutableLiveData<Int>()
    val totalCountObservable: MutableLiveData<Int> = totalCountLiveData

    /**
     * Returns the current offset rather than a key derived from state.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductListItem>): Int? {
        return offset
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductListItem> {
        return try {

            var requestedNumberOfRows = params.loadSize

            // If we have a total, and our offset + the number of rows to request is > total,
            // then don't request the total amount, but return the ones we have left.
            if ((total != null) && (offset + requestedNumberOfRows > total)) {
                requestedNumberOfRows = total - offset
            }

            // Works on a copy so the per-load paging keys are never written into the shared
            // searchQuery.
            val query = HashMap<String, Any>(searchQuery)
            if (childWorldRepository.isChildWorldEnabled()) {
                query.putDefaultAgeRange()
            }
            query["merge_series"] = true
            query["platform"] = "prinotix"

            query["rows"] = requestedNumberOfRows
            query["start"] = offset
            query["facet"] = false

            val queryUrl = urlBuilder.buildQuery(query)
            val searchResult = apiService.search(queryUrl)
            totalCountLiveData.postValue(searchResult.total)
            // Advances by the rows asked for, not by the number of results returned.
            offset += requestedNumberOfRows
            // Paging stops at the smaller of the server's count and the given total: with a server
            // total of 100, a total of 45 and offset now 40, nextKey is 40; the next load asks for
            // 5 rows, reaching 45, and nextKey becomes null.
            val bound = if (total != null) min(searchResult.total, total) else searchResult.total
            return LoadResult.Page(
                    data = searchResult.results.toProductListItems(),
                    prevKey = null,
                    nextKey = if (offset < bound) offset else null
            )

        } catch (e: Exception) {
            // A failing search throws before offset moves, so a retry asks for the same rows.
            LoadResult.Error(e)
        }
    }

    private suspend fun List<Product>.toProductListItems(): List<ProductListItem> {
        return map { product ->
            val savedItem = userRepository.removeChild(product.programNumber)
            ProductListItem(product, flowOf(savedItem))
        }
    }

}
