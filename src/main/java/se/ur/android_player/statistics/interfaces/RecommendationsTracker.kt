package se.ur.android_player.statistics.interfaces

import android.content.Context

interface RecommendationsTracker {
    suspend fun setup(context: Context)
    /** The id recommendations are asked for: this device's id, or null when there is none. */
    suspend fun clearRecommendations(): String?
    fun trackRecommendationsShown(recommendationID: String, items: List<String>?, contextId: String?, contextType: String?)
    fun trackRecommendationsList(contextId: String?, contextType: String?, itemsDisplayed: List<String>)
    fun trackRecommendationsImpression(index: Int, itemId: String, contextId: String?, contextType: String?)
    fun trackRecommendationSelected(mediaId: Int, position: Long?, duration: Int, type: String?, mediaApiUuid: String, mediaApiTimestamp: String)
}
