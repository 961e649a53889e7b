/*
 * Serves one profile's search history from SearchHistoryDao as domain items, deletes single
 * entries, and records a searched product stamped with the current time. Reads stay live because
 * they map the DAO's Flow. Writes go through insertAndTrim with a cap of 20 entries.
 */
package se.ur.android_player.database

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import se.ur.android_player.data.datasource.SearchHistoryDataSource
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.entity.SearchHistoryEntity
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchHistoryItem

class RoomSearchHistoryDataSource(
    private val searchHistoryDao: SearchHistoryDao
) : SearchHistoryDataSource {
    override fun getSearchHistoryFlow(profileId: Int): Flow<List<SearchHistoryItem>> {
        // Each emission keeps only the product id and search time of each row, in the order the
        // DAO returns them.
        return searchHistoryDao.observeSearchHistory(profileId = profileId).map { list ->
            list.map {
                SearchHistoryItem(
                    itemId = it.productId,
                    searchTime = it.lastSearchTime,
                )
            }
        }
    }

    override suspend fun deleteFromHistory(profileId: Int, itemId: Int) {
        searchHistoryDao.deleteEntry(profileId = profileId, productId = itemId)
    }

    override suspend fun addProductToHistory(product: Product, profileId: Int) {
        // An id of 0 lets AUTOINCREMENT assign the key. profileId must match an existing profiles
        // row, or the foreign key rejects the insert.
        val entry = SearchHistoryEntity(
            id = 0,
            productId = product.programNumber,
            profileId = profileId,
            lastSearchTime = Date()
        )
        searchHistoryDao.insertAndTrim(entry, limit = 20)
    }
}
