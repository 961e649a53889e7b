package se.ur.android_player.domain.repository

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.Flow

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program

/**
 * Several members return Any? or star-projected types, so callers must cast results before use.
 */
interface UserRepository {

    fun getChildLiveData(childId: Int): LiveData<*>
    fun getChildFlow(): Flow<*>
    fun getUserLiveData(): LiveData<*>

    suspend fun loadChildren(): Any?
    fun observeChildItems(childId: Int): Flow<*>
    suspend fun fetchChildById(childId: Int): Any?
    fun getPlayerStateFlow(): Flow<Program?>
    /**
     * Each emission pairs a program with a Long position, the same shape saveProgress accepts.
     */
    fun getProgressFlow(): Flow<Pair<Program, Long>>

    fun getActiveChildId(): Int
    fun setActiveChildId(childId: Int)
    fun isLoggedIn(): Boolean

    suspend fun saveProgress(program: Program, position: Long)
    suspend fun updateById(id: Long)
    suspend fun findChildById(childId: Int): Any?
    suspend fun deleteChild(id: Int)
    suspend fun updateAvatar(id: Int)
    suspend fun refreshChild(childId: Int)
    suspend fun setWatchedEpisodes(ids: IntArray, value: Long)
    suspend fun addItems(ids: IntArray)
    suspend fun removeItems(ids: IntArray)
    suspend fun purchaseProduct(product: Product)
    suspend fun setProductOwned(product: Product, owned: Boolean)
    suspend fun refreshUser()
    suspend fun syncUser()
    suspend fun clearSession()
}
