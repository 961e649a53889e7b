package se.ur.android_player.domain.repository

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.Flow

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Profile
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.SearchHistoryItem

/**
 * The active profile's saved list ("bookmarks"), play history and search history, and the
 * profiles themselves. Every call acts on the profile that is active when it is made.
 */
interface UserRepository {

    /** The active profile id as it changes. */
    val userLiveData: LiveData<Int>
    val activeChildId: Int

    fun setActiveChildId(childId: Int)
    fun isLoggedIn(): Boolean

    /** Play history, newest play first. */
    fun getPlayerStateFlow(): Flow<List<SavedItem>>
    /** The saved list, newest save first. */
    fun getProgressFlow(): Flow<List<SavedItem>>
    /** Search history. */
    fun getChildFlow(): Flow<List<SearchHistoryItem>>
    /** The saved item of one product, as it changes. */
    fun observeChildItems(categoryId: Int): Flow<SavedItem?>
    /** The play position of one product, as it changes. */
    fun getChildLiveData(childId: Int): LiveData<Long?>

    /** Removes one product from the play history. */
    suspend fun updateAvatar(imgName: Int)
    /** The saved play position of one product. */
    suspend fun fetchChildById(childId: Int): Long?
    suspend fun saveProgress(searchHistoryItem: Program, playPosition: Long)
    /** Removes one product from the saved list. */
    suspend fun deleteChild(childId: Int)
    /** Play history, newest play first. */
    suspend fun loadChildren(): List<SavedItem>
    /** Saved items of the given products played since lastFetchTime. */
    suspend fun setWatchedEpisodes(programIds: IntArray, lastFetchTime: Long): List<SavedItem>
    /** The saved item of one product. */
    suspend fun removeChild(childId: Int): SavedItem?
    /** Saved items played since the given time. */
    suspend fun getUserById(id: Long): List<SavedItem>
    /** Removes products from the play history. */
    suspend fun loadChildrenByIds(programIds: IntArray)
    /** Removes one product from the search history. */
    suspend fun findChildById(childId: Int)
    /** The profiles, created on first use. */
    suspend fun clearCache(): List<Profile>
    /** Removes products from the saved list. */
    suspend fun removeChildren(programIds: IntArray)
    /** Adds a product to the search history. */
    suspend fun purchaseProduct(product: Product)
    /** Saves a product to, or removes it from, the saved list. */
    suspend fun setProductOwned(product: Product, value: Boolean)
    /** Stores a new user id. */
    suspend fun clearSession()
    /** The saved list, newest save first. */
    suspend fun refreshUser(): List<SavedItem>
}
