/*
 * Rebuilds saved_items with its own autoincrement id and moves the old id into product_id. A
 * unique index on product_id and profile_id is added before the rows are copied, then the tables
 * are swapped by dropping the old one and renaming the copy.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class EditSavedItemConstraintsMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            CREATE TABLE saved_items_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                product_id INTEGER NOT NULL,
                profile_id INTEGER NOT NULL DEFAULT 0,
                first_save_time TEXT NOT NULL,
                last_bookmark_time TEXT,
                last_play_time TEXT,
                current_position INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent())
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_search_history_product_id_profile_id ON saved_items_new (product_id, profile_id)")
        // id is left out of the insert, so SQLite assigns new ids. Each old id, unique because it
        // was the primary key, lands in product_id. No product_id and profile_id pair repeats, so
        // the unique index accepts every row.
        database.execSQL("""
            INSERT INTO saved_items_new (
                product_id,
                profile_id,
                first_save_time,
                last_bookmark_time,
                last_play_time,
                current_position
            )
            SELECT
                id,
                profile_id,
                first_save_time,
                last_bookmark_time,
                last_play_time,
                current_position
            FROM saved_items
        """.trimIndent())
        database.execSQL("DROP TABLE IF EXISTS saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")
    }
}
