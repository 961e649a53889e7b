/*
 * Routes every profile-scoped read and write to the user, profile-settings, search-history and
 * remote-config data sources, using the profile id from profileSettingsDataSource's getThemeMode
 * and observeThemeMode. The reactive lists start from the observed profile id, drop repeated ids,
 * then use flatMapLatest to switch to the current profile's history, bookmark or search-history
 * flow. History and bookmarks are re-sorted on the default dispatcher. One-shot suspend methods
 * read the id again on each call, and two range queries run on the IO dispatcher.
 */
package se.ur.android_player.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import se.ur.android_player.data.datasource.ProfileSettingsDataSource
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.datasource.SearchHistoryDataSource
import se.ur.android_player.data.datasource.UserDataSource
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.SearchHistoryItem
import se.ur.android_player.domain.model.User
import timber.log.Timber

/**
 * Keeps no mutable state of its own, so the only input shared between calls is the profile id held
 * by profileSettingsDataSource.
 */
@OptIn(ExperimentalCoroutinesApi::class)
public class UserRepositoryImpl public constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val userDataSource: UserDataSource,
    private val profileSettingsDataSource: ProfileSettingsDataSource,
    private val searchHistoryDataSource: SearchHistoryDataSource,
) : UserRepository {

    /**
     * Sorting is CPU work and goes to Default, while the timestamp-bounded queries below run on
     * IO.
     */
    private val defaultDispatcher: CoroutineContext = Dispatchers.Default
    private val ioDispatcher: CoroutineContext = Dispatchers.IO

    /**
     * This same LiveData instance is handed out through userLiveData, so outside observers see the
     * ids that drive the flows below.
     */
    private val profileIdLiveData: LiveData<Int> = profileSettingsDataSource.observeThemeMode()
    /**
     * Dropping repeated equal ids stops flatMapLatest from tearing down and restarting the inner
     * data-source flows when the same profile is emitted again.
     */
    private val profileIdFlow: Flow<Int> = profileIdLiveData.distinctUntilChanged().asFlow()
    /**
     * When the id changes, flatMapLatest cancels the previous profile's history collection, so one
     * emitted list never mixes two profiles.
     */
    private val playHistory: Flow<List<SavedItem>> =
        profileIdFlow.flatMapLatest { profileId: Int ->
            userDataSource.getHistoryFlow(profileId = profileId)
                .map { watchedEpisodes: List<SavedItem> ->
                    withContext(defaultDispatcher) {
                        // The key is lastPlayTime, or firstSaveTime when it is null, newest first;
                        // for example, A(lastPlayTime null, firstSaveTime 500) sorts before
                        // B(lastPlayTime 300). Items with equal keys keep their source order
                        // because the sort is stable.
                        watchedEpisodes.sortedByDescending { searchHistoryItem: SavedItem ->
                            searchHistoryItem.lastPlayTime ?: searchHistoryItem.firstSaveTime
                        }
                    }
                }
        }
    private val bookmarkedItems: Flow<List<SavedItem>> =
        profileIdFlow.flatMapLatest { profileId: Int ->
            userDataSource.getBookmarksFlow(profileId = profileId)
                .map { watchedEpisodes: List<SavedItem> ->
                    withContext(defaultDispatcher) {
                        // Same ordering as the history list, but keyed on lastBookmarkTime with
                        // the same firstSaveTime fallback.
                        watchedEpisodes.sortedByDescending { searchHistoryItem: SavedItem ->
                            searchHistoryItem.lastBookmarkTime ?: searchHistoryItem.firstSaveTime
                        }
                    }
                }
        }
    /**
     * Unlike the two lists above, search history is passed on in the data source's own order, and
     * each profile switch is logged.
     */
    private val searchHistoryFlow = profileIdFlow.flatMapLatest { profileId: Int ->
        Timber.d("Getting search history for profileId = $profileId")
        searchHistoryDataSource.getSearchHistoryFlow(
            profileId = profileId
        )
    }

    override val userLiveData: LiveData<Int>
        get() = profileIdLiveData

    override fun setActiveChildId(childId: Int) {
        profileSettingsDataSource.setThemeMode(childId)
    }

    /**
     * Returns the shared cold flow; each collector starts its own upstream collection of the
     * profile id and history.
     */
    override fun getPlayerStateFlow(): Flow<List<SavedItem>> {
        return playHistory
    }

    override fun getProgressFlow(): Flow<List<SavedItem>> {
        return bookmarkedItems
    }

    /**
     * imgName is passed as the product id to remove from the current profile's history.
     */
    override suspend fun updateAvatar(imgName: Int) {
        userDataSource.deleteProductFromHistory(
            profileId = profileSettingsDataSource.getThemeMode(),
            productId = imgName
        )
    }
    override val activeChildId: Int
        get() = profileSettingsDataSource.getThemeMode()

    override suspend fun fetchChildById(childId: Int) =
        userDataSource.hasItemInHistory(
            profileId = profileSettingsDataSource.getThemeMode(),
            productId = childId
        )

    override suspend fun saveProgress(searchHistoryItem: Program, playPosition: Long) {
        userDataSource.saveProgramProgress(
            profileId = profileSettingsDataSource.getThemeMode(),
            program = searchHistoryItem,
            progress = playPosition
        )
    }

    override suspend fun deleteChild(childId: Int) {
        userDataSource.deleteProgramFromSavedItems(
            profileId = profileSettingsDataSource.getThemeMode(),
            productId = childId
        )
    }

    override fun isLoggedIn(): Boolean {
        return remoteConfigDataSource.isAnalyticsEnabled()
    }

    /**
     * Uses the same ordering as playHistory but sorts on the caller's context without switching
     * dispatcher.
     */
    override suspend fun loadChildren(): List<SavedItem> {
        return userDataSource.getHistory(
            profileId = profileSettingsDataSource.getThemeMode()
        ).sortedByDescending { watchedEpisode: SavedItem ->
            watchedEpisode.lastPlayTime ?: watchedEpisode.firstSaveTime
        }
    }

    /**
     * Queries history for the given program ids bounded by lastFetchTime, on the IO dispatcher.
     */
    override suspend fun setWatchedEpisodes(
        programIds: IntArray, lastFetchTime: Long
    ): List<SavedItem> =
        withContext(ioDispatcher) {
            userDataSource.getProgramHistoryBefore(
                profileId = profileSettingsDataSource.getThemeMode(),
                productIds = programIds, timestamp = lastFetchTime
            )
        }

    override suspend fun removeChild(childId: Int) =
        userDataSource.getProductSavedItem(
            profileId = profileSettingsDataSource.getThemeMode(),
            productId = childId
        )

    /**
     * The id argument is passed as the timestamp bound of the query.
     */
    override suspend fun getUserById(id: Long): List<SavedItem> =
        withContext(ioDispatcher) {
            userDataSource.getProductsBefore(profileId = profileSettingsDataSource.getThemeMode(), timestamp = id)
        }

    override fun getChildFlow(): Flow<List<SearchHistoryItem>> {
        return searchHistoryFlow
    }

    override suspend fun loadChildrenByIds(programIds: IntArray) {
        userDataSource.deleteProductsFromHistory(
            profileId = profileSettingsDataSource.getThemeMode(),
            productIds = programIds
        )
    }

    override suspend fun findChildById(childId: Int) {
        searchHistoryDataSource.deleteFromHistory(
            profileId = profileSettingsDataSource.getThemeMode(), itemId = childId
        )
    }

    override suspend fun clearCache() = userDataSource.getProfiles()

    /**
     * The profile id is read once here, so the returned flow keeps following that profile even
     * after the active id changes, unlike playHistory.
     */
    override fun observeChildItems(categoryId: Int): Flow<SavedItem?> {
        return userDataSource.getProductSavedItemFlow(
            profileId = profileSettingsDataSource.getThemeMode(), productId = categoryId
        )
    }

    override suspend fun removeChildren(programIds: IntArray) {
        userDataSource.deleteProgramsFromSavedItems(
            profileId = profileSettingsDataSource.getThemeMode(),
            productIds = programIds
        )
    }

    override suspend fun purchaseProduct(product: Product) {
        searchHistoryDataSource.addProductToHistory(
            product = product, profileId = profileSettingsDataSource.getThemeMode()
        )
    }

    /**
     * When value is true the product is bookmarked; when false, its programNumber goes through
     * deleteChild and is removed from saved items.
     */
    override suspend fun setProductOwned(product: Product, value: Boolean) {
        if (value) {
            userDataSource.setBookmark(
                profileId = profileSettingsDataSource.getThemeMode(),
                product = product
            )
        } else {
            deleteChild(childId = product.programNumber)
        }
    }

    override suspend fun clearSession() {
        val calendar = Calendar.getInstance()
        // ZONE_OFFSET plus DST_OFFSET gives the local offset from UTC in milliseconds; the modulo
        // by 86400000 (one day) then keeps only the time of day.
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        // Milliseconds since local midnight
        val timeOfDayUTC: Long = (calendar.timeInMillis + offset) % 86400000L
        // For example, at UTC+1 without daylight saving and a timeInMillis that is a whole number
        // of days, offset is 3600000 and the id becomes "and-3600000".
        val userId = "and-$timeOfDayUTC"
        val user = User(id = userId)
        userDataSource.saveUser(user)
    }

    /**
     * The profile id is fixed when this is called, so the LiveData stays tied to that profile.
     */
    override fun getChildLiveData(childId: Int): LiveData<Long?> {
        return userDataSource.getUserProgressLiveData(profileSettingsDataSource.getThemeMode(), childId)
    }

    override suspend fun refreshUser(): List<SavedItem> {
        // This one-shot read of the saved list orders by lastBookmarkTime, falling back to firstSaveTime,
        // newest first.
        return userDataSource.getBookmarks(profileId = profileSettingsDataSource.getThemeMode()).sortedByDescending {
            // Uses the same key as bookmarkedItems, but on the caller's context and as a single
            // read.
            it.lastBookmarkTime ?: it.firstSaveTime
        }
    }

    private companion object

}
