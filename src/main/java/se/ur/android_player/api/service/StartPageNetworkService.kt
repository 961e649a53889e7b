package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.data.datasource.StartPageDataSource
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.startpage.StartPage
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.statistics.interfaces.RecommendationsTracker

class StartPageNetworkService(
    private val apiService: ApiRestService,
    private val worldRepository: ChildWorldRepository,
    private val productMapper: ProductDataMapper,
    private val recommendationsTracker: RecommendationsTracker
) : StartPageDataSource {

    /**
     * Returns null when no block title matches. An unknown age group throws, but only when there
     * is at least one block to compare.
     */
    override suspend fun getStartPageForAgeGroup(ageGroup: String): StartPage? {
        return apiService.fetchStartPage()
            .blocks
            .firstOrNull { it.title == ageGroup.toAgeGroupTitle() }
            ?.let { StartPage(listOf(it)) }
    }

    // Maps an age group key to the title of its start page block
    private fun String.toAgeGroupTitle(): String = when (this) {
        "preschool" -> AGE_GROUP_2_5_YEARS
        "primary0-3" -> AGE_GROUP_6_9_YEARS
        "primary4-6" -> AGE_GROUP_10_12_YEARS
        else -> throw IllegalStateException("Illegal age group: $this")
    }

    override suspend fun getRecommendations(): List<Product> {
        // Fetch recommendations, if the tracker has an id for them
        val recommendationsResultId =
            recommendationsTracker.clearRecommendations() ?: return listOf<Product>()

        val recommendationsResult = apiService.fetchRecommendations(recommendationsResultId)
        val recommendationsId = recommendationsResult.recommendationsId
        // At most 24 results are taken. The mapper may drop some of those, leaving fewer, and only
        // the results that map are returned and reported as shown.
        val products = recommendationsResult.results.take(24)
            .mapNotNull { result -> productMapper.toDomainProduct(result)?.let { result to it } }

        // Track the recommendations as shown.
        recommendationsTracker.trackRecommendationsShown(
            recommendationsId,
            products.map { it.first.id.toString() },
            null,
            null
        )

        // Map the first recommendations to domain products.
        return products.map { it.second }
    }

    override suspend fun refreshStartPages(): StartPage =
        if (worldRepository.isChildWorldEnabled()) {
            apiService.fetchChildStartPages()
        } else {
            apiService.fetchStartPages()
        }

    companion object {
        /**
         * These must equal the block titles exactly, because matching is plain string equality.
         */
        private const val AGE_GROUP_2_5_YEARS = "2-5 år"
        private const val AGE_GROUP_6_9_YEARS = "6-9 år"
        private const val AGE_GROUP_10_12_YEARS = "10-12 år"
    }
}
