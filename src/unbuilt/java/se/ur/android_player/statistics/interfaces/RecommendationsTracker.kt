package se.ur.android_player.statistics.interfaces

import android.content.Context
import se.ur.android_player.domain.model.Program

interface RecommendationsTracker {
    /**
     * Both suspend functions return Any, so callers get no typed result.
     */
    suspend fun fetchRecommendations(context: Context): Any
    suspend fun clearRecommendations(): Any
    fun trackRecommendationsList(listId: String, title: String, programs: List<Program>)
    /**
     * productCodes is a single String here but a list in trackRecommendationsShown.
     */
    fun trackRecommendationsImpression(position: Int, listId: String, title: String, productCodes: String)
    fun trackRecommendationsShown(title: String, productCodes: ArrayList<String>, sectionId: String, listId: String)
    fun trackRecommendationSelected(position: Int,  programId: Long?, contentType: Int, title: String, sectionId: String, listId: String)
}
