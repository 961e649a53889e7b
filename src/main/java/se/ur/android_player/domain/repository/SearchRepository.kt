package se.ur.android_player.domain.repository

import androidx.lifecycle.asFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.data.provider.network.SearchPagingSource
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.SearchHistoryItem
import se.ur.android_player.domain.model.SearchQuery
import se.ur.android_player.domain.model.SearchResult
import se.ur.android_player.domain.model.Season
import timber.log.Timber

class SearchRepository(
    val searchDataSource: SearchDataSource,
    private val apiService: ApiRestService,
    val userRepository: UserRepository,
    private val childWorldRepository: ChildWorldRepository,
    private val productRepository: ProductRepository
) {
    /**
     * Products from the search history, most recently searched first.
     *
     * Follows the search history flow of the user repository, so the list stays up to date.
     */
    val productsFlow: Flow<List<Product>> =
        userRepository.getChildFlow()
            .map { childSearchList ->
                if (childSearchList.isEmpty()) {
                    Timber.d("No search history found.")
                    return@map emptyMap<SearchHistoryItem, Product>()
                }

                Timber.d("Retrieved search history with ${childSearchList.size} items. Fetching products.")

                // A failed fetch is logged and treated as no products, so the flow emits an empty
                // list instead of terminating.
                val products = try {
                    productRepository.getProductsById(
                        childSearchList.map { it.itemId }
                    )
                } catch (e: Exception) {
                    Timber.e(e, "Failed to retrieve products for search history.")
                    emptyList()
                }

                Timber.d("Mapping search history to products.")
                // History items with no matching product are dropped, so the result can be shorter
                // than the history.
                childSearchList.mapNotNull { searchItem ->
                    products.find { product ->
                        product.programNumber == searchItem.itemId
                    }?.let {
                        searchItem to it
                    }
                }.toMap()
            }
            .map { map ->
                Timber.d("Sorting ${map.size} search history items by last search date.")
                // Entries are ordered by searchTime, newest first. Only the products are kept, so
                // the list follows search recency, not the order the fetch returned.
                map
                    .toSortedMap(compareByDescending { it.searchTime })
                    .values
                    .toList()
            }

    /**
     * Paged search for the given query, together with a flow of the total hit count.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun searchPaged(searchQuery: HashMap<String, Any>): Pair<Flow<PagingData<ProductListItem>>, Flow<Int>> {
        // This is null when "rows" is missing or not an Int. It only reaches the paging source,
        // and PagingConfig below uses its own fixed sizes.
        val pageSize = searchQuery["rows"] as? Int

        // A source that was invalidated (on refresh) can't be used again, so each load after one
        // gets a new one.
        fun newPagingSource() = SearchPagingSource(
            childWorldRepository,
            apiService,
            userRepository,
            searchQuery,
            pageSize
        )

        val pagingConfig = PagingConfig(pageSize = 25, prefetchDistance = 50, initialLoadSize = 50)

        val sourceFlow = MutableStateFlow(newPagingSource())

        val productListFlow = Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                if (sourceFlow.value.invalid) {
                    sourceFlow.value = newPagingSource()
                }
                sourceFlow.value
            }
        ).flow

        // The count follows the latest source instance the pager uses.
        val totalCountFlow = sourceFlow.flatMapLatest { it.totalCountObservable.asFlow() }

        return Pair(productListFlow, totalCountFlow)
    }

    /**
     * Title search for the user search view.
     *
     * 1. Runs a title search and a full search at the same time.
     * 2. Uses the title hits if there are any, else the full search hits, with the full search total.
     * 3. Puts seasons first and keeps at most 20 hits.
     */
    fun searchTitles(query: String): Flow<SearchResult?> = flow {
        // A blank query makes no network call and yields an empty result with total 0.
        val result = if (query.isBlank()) {
            SearchResult(emptyList(), 0, query)
        } else withContext(Dispatchers.IO) {
            Timber.d("Searching for titles. Query = '${query}'")

            val baseQuery = SearchQuery(
                query = query
            )

            // Prepare search calls
            val deferredResults = listOf(
                // title search
                async {
                    // If either call throws, awaitAll rethrows and the other call is cancelled.
                    // The flow then fails instead of falling back.
                    val searchHits = searchDataSource.search(baseQuery)
                    Timber.d("Title search result received: ${searchHits.total}")
                    searchHits
                },
                // full search
                async {
                    val searchHits = searchDataSource.searchWithFilters(baseQuery.toQueryMap(),5)
                    Timber.d("Full search result received: ${searchHits.total}")
                    searchHits
                }
            )

            // Wait for both API calls to complete
            val results = deferredResults.awaitAll()
            Timber.d("Search complete.")

            // Extract the results
            val firstSearchResults = results.first()
            // The order of results matches deferredResults, so first is the title search and last
            // is the full search.
            val totalSearchResults = results.last()

            // Use first call if not empty, otherwise fallback to the second
            val chosenResults = firstSearchResults.takeIf { it.results.isNotEmpty() } ?: totalSearchResults

            // The total always comes from the full search, even when the title hits are shown.
            SearchResult(chosenResults.results, totalSearchResults.total, query)
        }

        // Partition the results: Seasons first, then the rest
        val (seasons, others) = result.hits.partition { it is Season }
        // Partition keeps the original order inside each group. Trimming happens after seasons are
        // moved first, so seasons are kept first. For example, 5 seasons and 30 others give 5
        // seasons plus 15 others.
        val limitedHits = (seasons + others).take(20)

        emit(
            SearchResult(limitedHits, result.totalCount, result.name)
        )
    }

    companion object
}
