package se.ur.android_player.domain.repository

import se.ur.android_player.data.datasource.ContinuePlayingDataSource
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.datasource.StartPageDataSource
import se.ur.android_player.domain.model.ContinuePlayingItem
import se.ur.android_player.domain.model.startpage.StartPage

import timber.log.Timber

/**
 * Repository for the start page containing recommendations.
 *
 * @property startPageDataSource Data source for start page recommendations
 * @property remoteConfigDataSource Data source for remote configuration
 * @property continuePlayingDataSource Data source for continue watching items
 * @property userRepository Repository for user data
 */
class StartPageRepository(
    private val startPageDataSource: StartPageDataSource,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val continuePlayingDataSource: ContinuePlayingDataSource,
    private val userRepository: UserRepository
) {
    /**
     * Retrieves a list of continue playing items based on the first 60 saved items of the user.
     *
     * @return A list of continue playing items or an empty list if the request fails.
     */
    suspend fun getContinuePlaying(): List<ContinuePlayingItem> {
        // At most the first 60 saved items are used; fewer pass through unchanged. Errors from
        // this call are outside the try and propagate to the caller.
        val saved = userRepository.getUserById(10_000L).take(60)
        Timber.d("Getting continue playing list based on ${saved.size} saved items")
        // Only failures from the continue-playing data source are caught. They are logged and
        // turned into an empty list, so the start page gets no items rather than an error.
        return try {
            val items = continuePlayingDataSource.getContinuePlaying(saved)
            Timber.d("Continue playing list was successfully retrieved. Item count: ${items.size}")
            items
        } catch (e: Exception) {
            Timber.e(e, "Failed to get continue playing")
            emptyList()

        }
    }

    /**
     * The start page, loaded anew from the data source.
     */
    suspend fun getStartPage(): StartPage = startPageDataSource.refreshStartPages()

    /**
     * Retrieves a list of recommended start pages.
     * 
     * This function fetches the recommended start pages from the data source if the survey
     * feature is enabled in the remote configuration. If the survey feature is disabled,
     * it returns an empty list. In case of any exceptions during the data retrieval,
     * it logs the error and returns an empty list.
     * 
     * @return A list of recommended start pages or an empty list if the survey is disabled or an error occurs.
     */
    suspend fun getRecommendations() = if (remoteConfigDataSource.isSurveyEnabled()) {
        // Recommendations are fetched only when the remote survey flag is on. Any exception from
        // the data source is logged and becomes an empty list.
        try {
            val recommendations = startPageDataSource.getRecommendations()
            Timber.i("Found ${recommendations.size} recommendations")
            recommendations
        } catch (e: Exception) {
            Timber.e(e, "Failed to get recommendations")
            emptyList()
        }
    } else {
        // When the flag is off, the start page data source is never called.
        emptyList()
    }

    /**
     * The start page of one child age group, or null when there is none.
     */
    suspend fun getStartPage(ageGroup: String): StartPage? =
        startPageDataSource.getStartPageForAgeGroup(ageGroup)
}
