/*
 * Looks up products (programs, series, seasons, trailers) by asking the cache first and then the
 * network service, and takes the first non-null answer. Id lists and filter searches skip that
 * chain and go straight to the search data source. Calls wrapped in makeDataRequest (getProgram,
 * getProduct, getParentProduct) share one Mutex, so only one of their blocks runs at a time; the
 * other public methods do not take the lock. getParentProduct climbs from an identifier to the
 * item above it, such as a season to its series, and falls back to the item itself when nothing
 * higher is found.
 */
package se.ur.android_player.domain.repository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import se.ur.android_player.api.service.ProductNetworkService
import se.ur.android_player.data.datasource.ProductDataSource
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.data.provider.cache.ProductCache
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.pagingsource.ProductsByIdPagingSource
import timber.log.Timber

class ProductRepositoryImpl(cache: ProductCache, service: ProductNetworkService,  val searchDataSource: SearchDataSource, val userRepository: UserRepository):
    ProductRepository {
    // Queried in order; the first source that has an answer wins
    private val dataSources = listOf<ProductDataSource>(cache, service)

    /**
     * Used only by makeDataRequest. A kotlinx Mutex is not reentrant, so calling makeDataRequest
     * again from inside a block would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * The as? cast gives null rather than throwing when the fetched item is not a Program.
     */
    override suspend fun getProgram(id: Int): Program? = makeDataRequest {
        fetchProgram(id)
    } as? Program

    /**
     * An empty list counts as no answer, so the network is tried after an empty cache result; if
     * both are empty the caller gets an empty list.
     */
    override suspend fun getRelatedContent(id: Int): List<Product> {
        return dataSources.firstNotNullOfOrNull { dataSource ->
            dataSource.getProductPrice(id).takeIf { it.isNotEmpty() }
        } ?: emptyList<Product>()
    }

    /**
     * The whole id list, nulls included, goes to one search call with no rows or start values, and
     * the results are returned without filtering.
     */
    override suspend fun getProductsById(ids: List<Int?>): List<Product> {
        val searchResults =
            searchDataSource.searchByIds(ids = ids, rows = null, start = null)
        return searchResults.results
    }

    override suspend fun getProgramsById(ids: List<Int>): List<Program> {
        // Returning early skips a search call with an empty id filter.
        if (ids.isEmpty()) {
            return emptyList()
        }

        // Filters on the id list plus a fixed platform value; filterIsInstance below then drops
        // any result that is not a Program.
        val filterMap = hashMapOf<String, Any>(
            "id" to ids,
            "platform" to "prinotix"
        )

        val searchResults = searchDataSource.searchWithFilters(filterMap)

        return searchResults.results.filterIsInstance<Program>()
    }

    /**
     * Never asks for a cache refresh, and keeps only the program part of the first non-null
     * category result.
     */
    private suspend fun fetchProgram(id: Int) = dataSources.firstNotNullOfOrNull { dataSource ->
        dataSource.fetchProductsForCategory(
            id = id,
            refreshCache = false
        )
    }?.program

    override suspend fun getProduct(identifier: ProductIdentifier): Product? = makeDataRequest {
        val id = identifier.id
        val type = identifier.productType
        when (type) {
            ProductIdentifier.ProductType.PROGRAM -> fetchProgram(id)
            // A seriesId on the identifier takes precedence over its plain id.
            ProductIdentifier.ProductType.SERIES -> getSeries(identifier.seriesId ?: id, false)
            ProductIdentifier.ProductType.TRAILER -> getTrailer(id)
            ProductIdentifier.ProductType.SEASON -> getSeason(identifier,false)
        }
    }

    override suspend fun getParentProduct(identifier: ProductIdentifier, refreshCache: Boolean) =
        makeDataRequest {
            // Any identifier with a seriesId is handled as a series whatever its productType, so a
            // PROGRAM identifier with seriesId 7 resolves to series 7.
            val isSeries = identifier.seriesId != null
            val type: ProductIdentifier.ProductType =
                if (isSeries) ProductIdentifier.ProductType.SERIES else identifier.productType
            Timber.d("productType: $type")
            val id = identifier.id
            when (type) {
                ProductIdentifier.ProductType.PROGRAM -> getTopItemForProgram(
                    id = id,
                    refreshCache = refreshCache
                )
                ProductIdentifier.ProductType.SERIES -> getSeries(
                    id = identifier.seriesId
                        ?: id, refreshCache = refreshCache
                )
                ProductIdentifier.ProductType.TRAILER -> getTopItemForTrailer(
                    id = id,
                    refreshCache = refreshCache
                )

                ProductIdentifier.ProductType.SEASON -> getTopItemForSeason(identifier, refreshCache)
            }
        }

    private suspend fun getTrailer(id: Int) = getTrailerInfo(
        id = id,
        refreshCache = false
    )?.program

    private suspend fun getTopItemForProgram(id: Int, refreshCache: Boolean): Product? {
        Timber.d("getTopItemForProgram")
        val programInfo = dataSources.firstNotNullOfOrNull { dataSource ->
            dataSource.fetchProductsForCategory(
                id = id,
                refreshCache = refreshCache
            )
        }
        // Prefers the enclosing product and falls back to the program when there is none.
        return programInfo?.product ?: programInfo?.program
    }

    private suspend fun getTopItemForSeason(identifier: ProductIdentifier,refreshCache: Boolean): Product? {

        val season = getSeason(identifier, refreshCache)

        // A Season or Program points to its series through seriesId, and a Series is its own
        // parent. Any other result leaves the id null.
        val id : Int? = when (season){
            is Season -> season.seriesId
            is Program -> season.seriesId
            is Series -> season.id
            else -> null
        }
        if (id == null) return season
        // If the series lookup fails, the season result is returned, so the caller still gets
        // something.
        return getSeries(id, refreshCache) ?: season

    }

    private suspend fun getTopItemForTrailer(id: Int, refreshCache: Boolean): Product? {
        Timber.d("getTopItemForTrailer")
        val trailerInfo =
            getTrailerInfo(id = id, refreshCache = refreshCache)
        return trailerInfo?.product ?: trailerInfo?.program
    }

    /**
     * Series are fetched by passing the id as programId to fetchProducts.
     */
    private suspend fun getSeries(id: Int, refreshCache: Boolean) = dataSources.firstNotNullOfOrNull { dataSource ->
        dataSource.fetchProducts(
            programId = id,
            refreshCache = refreshCache
        )
    }

    private suspend fun getSeason(identifier: ProductIdentifier, refreshCache: Boolean) =
        dataSources.firstNotNullOfOrNull { dataSource ->
            dataSource.fetchProductByIdentifier(
                identifier,
                refreshCache = refreshCache
            )
        }

    private suspend fun getTrailerInfo(
        id: Int,
        refreshCache: Boolean
    ) = dataSources.firstNotNullOfOrNull { dataSource ->
        dataSource.getProductInfo(
            id = id
        )
    }

    /**
     * Paging goes through the search data source and the user repository, not through the
     * cache-then-network chain or the mutex.
     */
    override fun createProductsPagingSource(ids: ArrayList<Int>): ProductsByIdPagingSource {
        return ProductsByIdPagingSource(ids,searchDataSource,userRepository)
    }

    // Runs one data request at a time
    private suspend fun <T> makeDataRequest(block: suspend () -> T): T {
        // withLock releases the mutex whether the block returns or throws.
        mutex.withLock {
            return block()
        }
    }

}
