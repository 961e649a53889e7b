/*
 * Checks that removing checked products from a My page collection changes only that collection's
 * list. Each test saves products 100 and 200 and plays 100 through a real user repository over the
 * Room database from Koin. It then builds the collection view model over that same repository,
 * checks 100 and presses delete. A polling helper runs the main looper until the expected list
 * changes, and then both lists are asserted. Koin starts in a field initializer, so each test
 * instance starts it and @After stops it before the next.
 */
package se.ur.android_player.presentation.mypage

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.data.provider.preferences.ProfilePreferences
import se.ur.android_player.data.provider.remoteconfig.FirebaseRemoteConfig
import se.ur.android_player.database.AppDatabase
import se.ur.android_player.database.RoomSearchHistoryDataSource
import se.ur.android_player.database.RoomUserDataSource
import se.ur.android_player.database.di.databaseModule
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.repository.ChildWorldRepositoryImpl
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepositoryImpl
import se.ur.android_player.presentation.mypage.collection.CollectionType
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel
import se.ur.android_player.statistics.firebase.FirebaseLogger
import se.ur.android_player.statistics.firebase.FirebaseScreenViewAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseUsageAnalyticsTracker
import se.ur.android_player.statistics.managers.MyPageTrackingManager
import se.ur.android_player.test.espresso.IdlingResourceProductionMock

/**
 * "Remove checked" in a My page collection removes the checked products from that collection's
 * list only: the saved list for BOOKMARKS, the play history for HISTORY.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveCheckedTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One preferences file, named mypage, backs the child-world repository, the profile
     * preferences and the URL provider alike.
     */
    private val preferences = context.getSharedPreferences("mypage", Context.MODE_PRIVATE)
    private val logger = FirebaseLogger(context, ChildWorldRepositoryImpl(preferences))

    /**
     * Starting Koin here works because the configured Application is the plain one, which starts
     * nothing itself; the database is whatever databaseModule binds for AppDatabase.
     */
    private val db: AppDatabase =
        startKoin { androidContext(context); modules(databaseModule) }.koin.get()

    /**
     * The view model and the savedIds and historyIds helpers share this one repository, so the
     * next read sees a removal.
     */
    private val users = UserRepositoryImpl(
        FirebaseRemoteConfig(),
        RoomUserDataSource(db.userDao(), db.savedItemsDao(), db.profilesDao()),
        ProfilePreferences(context, preferences),
        RoomSearchHistoryDataSource(db.searchHistoryDao()),
    )

    /** Removing checked items reads no products. */
    private val products = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductRepository::class.java)) { _, method, _ ->
        error("not used: ${method.name}")
    } as ProductRepository

    @After
    fun stop() = stopKoin()

    private fun viewModel(type: CollectionType) = MyPageCollectionViewModel(
        type, users, products, NetworkUrlProvider(preferences),
        MyPageTrackingManager("Sparat", FirebaseUsageAnalyticsTracker(logger), FirebaseScreenViewAnalyticsTracker(logger)),
        IdlingResourceProductionMock(), context.resources,
    )

    private fun savedIds() = runBlocking { users.refreshUser().map { it.productId } }
    private fun historyIds() = runBlocking { users.loadChildren().map { it.productId } }

    /** Product 100 is saved and played, 200 only saved. */
    private fun saveAndPlay() = runBlocking {
        users.setProductOwned(Program(id = 100, aTitle = "Sparat och sett"), true)
        users.saveProgress(Program(id = 100, aTitle = "Sparat och sett"), 30_000)
        users.setProductOwned(Program(id = 200, aTitle = "Sparat"), true)
    }

    /**
     * Puts a fresh view model for [type] in edit mode with [ids] checked and presses delete.
     */
    private fun removeChecked(type: CollectionType, vararg ids: Int, until: () -> Boolean) {
        val viewModel = viewModel(type)
        viewModel.editMode.value = true
        viewModel.checkedIds.value = ids.toList()
        viewModel.onDeleteCheckedButtonClicked()
        // Nothing signals the end of the removal. Each of up to 100 rounds runs the posted
        // main-looper work, checks [until] and sleeps 20 ms, about 2 s of sleep in all. If [until]
        // never holds, the helper returns anyway and the asserts that follow fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun removeCheckedFromTheSavedListKeepsTheHistory() {
        saveAndPlay()
        // Waits until 100 has left the saved list; afterwards 200 must still be saved and 100 must
        // still be in the history.
        removeChecked(CollectionType.BOOKMARKS, 100) { 100 !in savedIds() }
        assertEquals(listOf(200), savedIds())
        assertEquals(listOf(100), historyIds())
    }

    @Test
    fun removeCheckedFromTheHistoryKeepsTheSavedList() {
        saveAndPlay()
        removeChecked(CollectionType.HISTORY, 100) { historyIds().isEmpty() }
        assertEquals(emptyList<Int>(), historyIds())
        // Compared as sets because only membership matters here, not order.
        assertEquals(setOf(100, 200), savedIds().toSet())
    }
}
