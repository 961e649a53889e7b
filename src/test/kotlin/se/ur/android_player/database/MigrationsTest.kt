/*
 * Checks the Room database that databaseModule builds, both over a version-3 file and on a fresh
 * install. writeVersion3 creates prinotix.db with the plain framework SQLite helper, fills it and
 * closes it. openAppDatabase then starts Koin, whose database module opens that file and runs its
 * migrations up to the current schema. stop ends Koin after each test.
 */
package se.ur.android_player.database

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.database.converter.DateStringTypeConverter
import se.ur.android_player.database.di.databaseModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The database as the app's Koin database module builds it. */
    private fun openAppDatabase(): AppDatabase =
        startKoin { androidContext(context); modules(databaseModule) }.koin.get()

    @After
    fun stop() = stopKoin()

    /**
     * Pairs each profile's id with its child-world flag. Both tests expect (0, false) then (1,
     * true).
     */
    private fun AppDatabase.profiles() = runBlocking { profilesDao().getAll().map { it.id to it.isChildWorldEnabled } }

    /** The two version-3 tables that migration 3 to 4 and 4 to 5 read. */
    private fun writeVersion3(block: SupportSQLiteDatabase.() -> Unit) {
        val config = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name("prinotix.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(3) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE bookmark_table (_id INTEGER PRIMARY KEY, program_title TEXT, program_main_title TEXT, program_description TEXT, program_duration INTEGER, program_end_date TEXT, bookmark_create_time INTEGER, program_type TEXT)")
                    db.execSQL("CREATE TABLE mediaplayer_history (_id INTEGER PRIMARY KEY, ur_program_title TEXT, ur_program_main_title TEXT, ur_program_description TEXT, ur_program_duration INTEGER, ur_program_end_date TEXT, ur_create_time INTEGER, program_type TEXT, current_position INTEGER, ur_last_play_time INTEGER)")
                }
                // The file is always new here, so there is nothing to upgrade.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        // Closed before Room opens the same file, so the old schema is fully written and not held
        // by a second connection.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase.block(); close() }
    }

    @Test
    fun version3UpgradesTo22KeepingSavedItemsAndAddingTheTwoProfiles() {
        writeVersion3 {
            execSQL("INSERT INTO bookmark_table (_id, program_title, bookmark_create_time, program_type) VALUES (100, 'Saved', 1704067200000, 'MEDIA_TYPE_VIDEO')")
            execSQL("INSERT INTO mediaplayer_history (_id, ur_program_title, ur_create_time, program_type, current_position, ur_last_play_time) VALUES (200, 'Played', 1704067200000, 'MEDIA_TYPE_VIDEO', 30000, 1704070800000)")
        }
        val db = openAppDatabase()
        assertEquals(listOf(0 to false, 1 to true), db.profiles())
        // The version-3 bookmark row is expected under profile 0 as a saved item with product id
        // 100.
        val bookmarks = runBlocking { db.savedItemsDao().getLatestItem(0) }
        assertEquals(listOf(100), bookmarks.map { it.productId })
        // The bookmark_create_time milliseconds must survive the migration as lastBookmarkTime,
        // checked through the converter's text form.
        assertEquals("2024-01-01T00:00:00.000", DateStringTypeConverter.fromDate(bookmarks[0].lastBookmarkTime))
        // The history row becomes profile 0 progress, with current_position 30000 carried over as
        // currentPositionMs.
        assertEquals(listOf(200 to 30000L), runBlocking { db.savedItemsDao().getItem(0) }.map { it.productId to it.currentPositionMs })
        db.close()
    }

    @Test
    fun firstInstallHasTheTwoProfilesAndSavedItemsArePerProfile() {
        val db = openAppDatabase()
        assertEquals(listOf(0 to false, 1 to true), db.profiles())
        val dao = db.savedItemsDao()
        runBlocking {
            // Profile 0 gets progress on product 300, and profile 1 gets a bookmark on product
            // 301.
            dao.saveProgramProgress(0, 300, 4000L)
            dao.addBookmark(1, 301)
            assertEquals(listOf(300 to 4000L), dao.getItem(0).map { it.productId to it.currentPositionMs })
            // countItems returns the stored position: 4000 for profile 0, and null for profile 1,
            // which has no row for 300.
            assertEquals(4000L, dao.countItems(0, 300))
            assertEquals(null, dao.countItems(1, 300))
            assertEquals(listOf(301), dao.getLatestItem(1).map { it.productId })
            // getLatestItem lists bookmarks only, so profile 0's progress entry is not among them.
            assertEquals(emptyList<Int>(), dao.getLatestItem(0).map { it.productId })
        }
        db.close()
    }
}
