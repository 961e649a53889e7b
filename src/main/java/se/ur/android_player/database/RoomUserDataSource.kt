package se.ur.android_player.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import se.ur.android_player.data.datasource.UserDataSource
import se.ur.android_player.database.dao.ProfilesDao
import se.ur.android_player.database.dao.SavedItemsDao
import se.ur.android_player.database.dao.UserDao
import se.ur.android_player.database.entity.ProfileEntity
import se.ur.android_player.database.entity.UserEntity
import se.ur.android_player.database.entity.toDomain
import se.ur.android_player.domain.configuration.DefaultProfileConfiguration
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Profile
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.User
import timber.log.Timber

class RoomUserDataSource(
    val userDao: UserDao,
    val savedItemsDao: SavedItemsDao,
    val profilesDao: ProfilesDao,
) : UserDataSource {

    override suspend fun saveUser(user: User) {
        userDao.insert(UserEntity(userId = user.id))
    }

    override suspend fun getProfiles(): List<Profile> {
        val profileEntities = getOrCreateProfileEntities()
        // Each stored id is looked up as a key in DefaultProfileConfiguration.profiles. An id with
        // no configured entry throws IllegalStateException, so stored rows must stay in step with
        // that configuration. The result keeps the order of the entity list.
        return profileEntities.map { profileEntity ->
            DefaultProfileConfiguration.profiles[profileEntity.id]
                ?: throw IllegalStateException("Invalid profile id: ${profileEntity.id}")
        }
    }

    override suspend fun hasItemInHistory(profileId: Int, productId: Int): Long? {
        // The DAO's count is returned unchanged, including a null result.
        val count = savedItemsDao.countItems(profileId, productId)
        return count
    }

    override suspend fun deleteProductFromHistory(profileId: Int, productId: Int) {
        // Wrapping the id in a one-element array lets single and batch removal share one DAO call.
        deleteProductsFromHistory(profileId, intArrayOf(productId))
    }

    override suspend fun deleteProductsFromHistory(profileId: Int, productIds: IntArray) {
        // The DAO takes a List, so the array is converted first. An empty array passes an empty
        // list.
        val idsList = productIds.toList()
        savedItemsDao.removeHistory(profileId, idsList)
    }

    override suspend fun saveProgramProgress(profileId: Int, program: Program, progress: Long) {
        // Only the program's programId is stored with the progress. The rest of the Program object
        // is not persisted here.
        savedItemsDao.saveProgramProgress(profileId, program.programId, progress)
    }

    override fun getProgramHistoryBefore(profileId: Int, productIds: IntArray, timestamp: Long): List<SavedItem> {
        // The DAO takes the ids as vararg, so the trailing timestamp has to be passed by name
        val result = savedItemsDao.getItemsByIds(profileId, productIds, minPositionMs = timestamp)
        return result.map { it.toDomain() }
    }

    override suspend fun setBookmark(profileId: Int, product: Product) {
        // The bookmark is keyed by the product's programNumber.
        savedItemsDao.addBookmark(profileId, product.programNumber)
    }

    override fun getUserProgressLiveData(profileId: Int, productId: Int): LiveData<Long?> {
        // Each emitted entity is reduced to its currentPositionMs. When there is no row, null is
        // emitted rather than 0.
        return savedItemsDao.observeItemLiveData(profileId, productId)
            .map { it?.currentPositionMs }
    }

    override fun getBookmarksFlow(profileId: Int): Flow<List<SavedItem>> {
        return savedItemsDao.observeItems(profileId)
            .map { it.map { it.toDomain() } }
    }

    override fun getHistoryFlow(profileId: Int): Flow<List<SavedItem>> {
        return savedItemsDao.observeHistory(profileId)
            .map { it.map { it.toDomain() } }
    }

    override suspend fun getBookmarks(profileId: Int): List<SavedItem> {
        // Bookmarks are read through getLatestItem, while history below is read through getItem.
        return savedItemsDao.getLatestItem(profileId).map { it.toDomain() }
    }

    override suspend fun getHistory(profileId: Int): List<SavedItem> {
        return savedItemsDao.getItem(profileId).map { it.toDomain() }
    }

    override fun getProductsBefore(profileId: Int, timestamp: Long): List<SavedItem> {
        val savedItems = savedItemsDao.getItemsSince(profileId, timestamp)
        return savedItems.map { it.toDomain() }
    }

    override suspend fun getProductSavedItem(profileId: Int, productId: Int): SavedItem? {
        // Returns null when the DAO finds no entity for this profile and product.
        return savedItemsDao.getEntity(profileId, productId)?.toDomain()
    }

    override fun getProductSavedItemFlow(profileId: Int, productId: Int): Flow<SavedItem?> {
        return savedItemsDao.observeProgress(profileId, productId)
                .map { it?.toDomain() }
    }

    suspend fun getProfile(profileId: Int): Profile {
        val profiles = getProfiles()
        // Loads all profiles, creating the defaults if none are stored. The first call throws
        // NoSuchElementException when no profile has this profileId.
        return profiles.first{ it.profileId == profileId}
    }

    suspend fun getOrCreateProfileEntities(): List<ProfileEntity> {
        val list = profilesDao.getAll()

        // When the table is empty, one ProfileEntity is built per configured profile from its
        // profileId and isChildWorldEnabled, and the entities are inserted. The same in-memory
        // list is returned without reading the table again.
        if (list.isEmpty()) {
            Timber.e("No profiles found, creating default profiles")
            val defaultProfiles = (DefaultProfileConfiguration.profiles)
                .map { entry -> ProfileEntity(entry.value.profileId, entry.value.isChildWorldEnabled) }
            profilesDao.insertAll(ArrayList(defaultProfiles))
            return defaultProfiles
        }

        return list
    }

    override suspend fun deleteProgramFromSavedItems(profileId: Int, productId: Int) {
        deleteProgramsFromSavedItems(profileId, intArrayOf(productId))
    }

    override suspend fun deleteProgramsFromSavedItems(profileId: Int, productIds: IntArray) {
        val idsList = productIds.toList()
        // Removal goes through removeBookmarks, which differs from deleteProductsFromHistory's
        // call to removeHistory.
        savedItemsDao.removeBookmarks(profileId, idsList)
    }
}
