package se.ur.android_player.data.datasource

import java.io.Serializable

import androidx.lifecycle.MediatorLiveData

import kotlinx.coroutines.flow.Flow

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.User

/**
 * Every operation is scoped by userId. Items are keyed by globalId or programId.
 */
interface UserDataSource {
    /**
     * Returns MediatorLiveData, so callers can add further sources to it.
     */
    fun getUserProgressLiveData(userId: Int, programId: Int): MediatorLiveData<Serializable>

    /**
     * Not suspending, and results are filtered by the given ids and timestamp.
     */
    fun getBookmarkedItems(userId: Int, bookmarkIds: IntArray, timestamp: Long): ArrayList<Serializable>

    /**
     * Returns history recorded before the given timestamp, in milliseconds.
     */
    fun getHistoryBefore(userId: Int, timestampMillis: Long): ArrayList<Serializable>

    fun getBookmarksFlow(userId: Int): Flow<Serializable>

    fun getHistoryFlow(userId: Int): Flow<Serializable>

    suspend fun deleteBookmarks(userId: Int, bookmarkIds: IntArray)

    suspend fun saveUser(user: User)
    suspend fun getHistory(userId: Int): Serializable
    suspend fun removeHistoryItem(userId: Int, globalId: Int)
    suspend fun addHistoryItem(userId: Int, historyItem: Program, url: Long): Serializable
    suspend fun getBookmarks(userId: Int): Serializable

    suspend fun addBookmark(userId: Int, bookmarkItem: Product): Serializable

    suspend fun removeBookmarks(userId: Int, bookmarkIds: IntArray)

    suspend fun deleteBookmark(userId: Int, globalId: Int): Serializable
    suspend fun getUser(): Serializable

    fun getProductSavedItemFlow(userId: Int, globalId: Int): Flow<Serializable>

    suspend fun isProductSaved(userId: Int, globalId: Int): Serializable

    suspend fun removeProductSavedItem(userId: Int, globalId: Int)
}
