/*
 * Per-profile search history. Products are added, and items deleted by id, in suspend calls, and
 * the history is observed as a Flow of lists.
 */
package se.ur.android_player.data.datasource

import kotlinx.coroutines.flow.Flow

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchHistoryItem

interface SearchHistoryDataSource {
    suspend fun addProductToHistory(product: Product, profileId: Int)
    suspend fun deleteFromHistory(profileId: Int, itemId: Int)
    fun getSearchHistoryFlow(profileId: Int): Flow<List<SearchHistoryItem>>
}
