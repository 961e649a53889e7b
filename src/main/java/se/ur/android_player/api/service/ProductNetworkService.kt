/*
 * Fetches series, seasons, trailer info, related programs and program info from the REST API and
 * stores series, seasons and program info in the product cache as they arrive. Each method
 * switches to the IO dispatcher itself, so callers can call it from any coroutine context. A
 * season is found in one of two ways: by a direct season request, or by loading its parent series
 * and picking the matching season from it.
 */
package se.ur.android_player.api.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.ProductDataSource
import se.ur.android_player.data.provider.cache.ProductCache
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProgramInfo
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.TrailerInfo
import timber.log.Timber

/**
 * Network implementation of ProductDataSource.
 */
class ProductNetworkService(
    private val apiService: ApiRestService,
    private val productCache: ProductCache,
) : ProductDataSource {

    private val ioDispatcher = Dispatchers.IO

    /**
     * The series is cached before it is returned. If the API call throws, the exception reaches
     * the caller and nothing is cached.
     */
    override suspend fun fetchProducts(id: Int, refresh: Boolean): Series = withContext(ioDispatcher) {
        apiService.fetchSeries(id).also { product ->
            productCache.cacheProduct(product)
        }
    }

    override suspend fun fetchProductByIdentifier(identifier: ProductIdentifier, refresh: Boolean): Season? {
        // A null seriesId chooses the direct season request. Otherwise the season is looked up
        // inside its series.
        val seriesIdInt = identifier.seriesId?.toInt()
        return if (seriesIdInt == null) {
            // No series id - fetch the season directly
            withContext(ioDispatcher) {
                apiService.fetchSeason(identifier.id).also { product ->
                    productCache.cacheProduct(product)
                }
            }
        } else {
            // Fetch series, then find the season within it
            val fetchedProduct = withContext(ioDispatcher) {
                // The whole series is cached, not only the season that was asked for.
                apiService.fetchSeries(seriesIdInt).also { p ->
                    productCache.cacheProduct(p)
                }
            }
            val seasonIdString = identifier.id
            // A result that is not a Series gives null.
            if (fetchedProduct is Series) {
                try {
                    // first throws when no season id matches, and the catch logs this and returns
                    // null. For example, seasons "a" and "b" with a requested id of "c" give null.
                    fetchedProduct.seasons.first { it.id == seasonIdString }
                } catch (e: Exception) {
                    Timber.d(e, "Failed to load Season $seasonIdString from Product = ${fetchedProduct.id}, Seasons = ${fetchedProduct.seasons}")
                    null
                }
            } else {
                null
            }
        }
    }

    override suspend fun getProductInfo(id: Int): TrailerInfo = withContext(ioDispatcher) {
        apiService.fetchTrailerInfo(id)
    }

    /**
     * Unlike the other fetches, this one turns any exception from the request into an empty list
     * instead of passing it on.
     */
    override suspend fun getProductPrice(id: Int): List<Product> = withContext(ioDispatcher) {
        try {
            apiService.fetchRelatedPrograms(id).programs
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Program info goes to its own cache method, cacheCompleteProgramInfo, not cacheProduct.
     */
    override suspend fun fetchProductsForCategory(id: Int, refresh: Boolean): ProgramInfo = withContext(ioDispatcher) {
        apiService.fetchProgramInfo(id).also { programInfo ->
            productCache.cacheCompleteProgramInfo(programInfo)
        }
    }
}
