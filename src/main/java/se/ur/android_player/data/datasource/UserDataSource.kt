/*
 * Contract for stored user data: saving the user, listing profiles, and per-profile history, watch
 * progress and bookmarks. Reads come as one-shot suspend calls, as Flow or LiveData streams, and
 * as two plain non-suspending calls that take a cutoff timestamp.
 */
package se.ur.android_player.data.datasource

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.Flow

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Profile
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.User

/**
 * Every operation but the user and profile ones is scoped by a profile id. Items are keyed by
 * product id.
 */
interface UserDataSource {
    suspend fun saveUser(user: User)
    suspend fun getProfiles(): List<Profile>
    suspend fun hasItemInHistory(profileId: Int, productId: Int): Long?
    suspend fun deleteProductFromHistory(profileId: Int, productId: Int)
    /**
     * The batch delete takes an IntArray of product ids, where deleteProductFromHistory takes a
     * single id.
     */
    suspend fun deleteProductsFromHistory(profileId: Int, productIds: IntArray)
    suspend fun saveProgramProgress(profileId: Int, program: Program, progress: Long)
    /**
     * Not a suspend function, unlike most reads here, so the caller decides which thread it runs
     * on.
     */
    fun getProgramHistoryBefore(profileId: Int, productIds: IntArray, timestamp: Long): List<SavedItem>
    suspend fun setBookmark(profileId: Int, product: Product)
    /**
     * Progress is observed as LiveData of a nullable Long, the same type that saveProgramProgress
     * writes.
     */
    fun getUserProgressLiveData(profileId: Int, productId: Int): LiveData<Long?>
    fun getBookmarksFlow(profileId: Int): Flow<List<SavedItem>>
    fun getHistoryFlow(profileId: Int): Flow<List<SavedItem>>
    suspend fun getBookmarks(profileId: Int): List<SavedItem>
    suspend fun getHistory(profileId: Int): List<SavedItem>
    fun getProductsBefore(profileId: Int, timestamp: Long): List<SavedItem>
    suspend fun getProductSavedItem(profileId: Int, productId: Int): SavedItem?
    fun getProductSavedItemFlow(profileId: Int, productId: Int): Flow<SavedItem?>
    suspend fun deleteProgramFromSavedItems(profileId: Int, productId: Int)
    /**
     * The batch variant of deleteProgramFromSavedItems, taking an IntArray of product ids.
     */
    suspend fun deleteProgramsFromSavedItems(profileId: Int, productIds: IntArray)
}
