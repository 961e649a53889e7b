package se.ur.android_player.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.ur.android_player.database.migrations.AddProfileForeignKeysMigration
import se.ur.android_player.database.migrations.PrePopulatedProfilesByFileMigration
import se.ur.android_player.database.migrations.RemoveProducts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationsTest {

    private fun openVersion19(): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name("migrations-test.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(19) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE profiles (id INTEGER NOT NULL PRIMARY KEY, is_child_world_enabled INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE products (id INTEGER NOT NULL PRIMARY KEY)")
                    db.execSQL("CREATE TABLE saved_items (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, product_id INTEGER NOT NULL, profile_id INTEGER NOT NULL, first_save_time TEXT NOT NULL, last_bookmark_time TEXT, last_play_time TEXT, current_position INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, product_id INTEGER NOT NULL, profile_id INTEGER NOT NULL, last_search_time TEXT NOT NULL)")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun upgradeFrom19To22KeepsRowsOfKnownProfilesAndDropsProducts() {
        val db = openVersion19()
        db.execSQL("INSERT INTO saved_items (product_id, profile_id, first_save_time, current_position) VALUES (100, 0, '2024-01-01', 30), (101, 7, '2024-01-01', 0)")
        db.execSQL("INSERT INTO search_history (product_id, profile_id, last_search_time) VALUES (200, 1, '2024-01-02'), (201, 9, '2024-01-02')")

        AddProfileForeignKeysMigration(19, 20).migrate(db)
        PrePopulatedProfilesByFileMigration(20, 21).migrate(db)
        RemoveProducts(21, 22).migrate(db)

        fun ints(sql: String) = db.query(sql).use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) * 10 + c.getInt(1) else null }.toList() }
        assertEquals(listOf(0, 11), ints("SELECT id, is_child_world_enabled FROM profiles ORDER BY id"))
        assertEquals(listOf(1000), ints("SELECT product_id, profile_id FROM saved_items"))
        assertEquals(listOf(2001), ints("SELECT product_id, profile_id FROM search_history"))
        assertEquals(0, db.query("SELECT name FROM sqlite_master WHERE name = 'products'").use { it.count })
    }
}
