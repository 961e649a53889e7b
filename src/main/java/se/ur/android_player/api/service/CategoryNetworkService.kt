/*
 * Passes category requests straight through to the REST API, with no filtering, caching or
 * reshaping of the results.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.CategoryDataSource

class CategoryNetworkService(
    private val apiService: ApiRestService
) : CategoryDataSource {
    override suspend fun getCategories() = apiService.fetchCategories()

    override suspend fun fetchCategory(id: String) = apiService.fetchCategory(id)
}
