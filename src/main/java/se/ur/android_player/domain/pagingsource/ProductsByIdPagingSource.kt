/*
 * Splits a fixed list of product ids into pages of product items. Each load takes the next slice
 * of ids from the shared offset and looks them up through the search data source. It then puts the
 * products back in the order of the ids and pairs each one with the user's saved-item observation.
 * The offset only moves forward, so pages are read in order and no earlier page is offered.
 */
package se.ur.android_player.domain.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.repository.UserRepository
import kotlin.math.min

class ProductsByIdPagingSource constructor(
    private val productIds: ArrayList<Int>,
    private val searchDataSource: SearchDataSource,
    private val userRepository: UserRepository,
) : PagingSource<Int, ProductListItem>() {

    private var offset = 0

    override fun getRefreshKey(state: PagingState<Int, ProductListItem>) =
        offset

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductListItem> {
        try {
            // With 10 ids, offset 8 and loadSize 5, the end is clamped to 10, which gives ids 8
            // and 9.
            val subSet = productIds.subList(offset, min(params.loadSize + offset, productIds.size))
            val response = searchDataSource.searchByIds(
                subSet,
                null,
                null,
            )
            // Keep the results in the same order as the requested ids
            val sortedMap = subSet.withIndex().associate { it.value to it.index }
            // A product whose number is not among the requested ids maps to null and sorts first.
            val productListItems = response.results.sortedBy { product ->
                sortedMap[product.programNumber]
            }.map { product ->
                ProductListItem(
                    product,
                    savedItem = userRepository.observeChildItems(product.programNumber),
                )
            }

            // The offset moves by the requested size, not by the number of results, so ids the
            // search leaves out are skipped.
            offset += params.loadSize

            return LoadResult.Page(
                data = productListItems,
                prevKey = null,
                nextKey = if (offset < productIds.size) offset else null,
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
