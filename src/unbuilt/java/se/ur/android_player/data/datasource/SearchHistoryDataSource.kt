package se.ur.android_player.data.datasource

import java.io.Serializable

import kotlinx.coroutines.flow.Flow

import se.ur.android_player.domain.model.Product

/**
 * getSearchHistory pages by offset and limit, while the flow only takes a limit.
 */
interface SearchHistoryDataSource {
    suspend fun addProductToHistory(product: Product, programId: Int)
    suspend fun getSearchHistory(offset: Int, limit: Int): Serializable
    fun getSearchHistoryFlow(limit: Int): Flow<Serializable>
}
