/*
 * Rebuilds saved_items so that current_position and is_bookmarked are NOT NULL with default 0. It
 * copies every row, then swaps the new table in by dropping the old one and renaming the copy.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CleanupSavedItemMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE saved_items_new (
    id INTEGER NOT NULL,
    first_save_time TEXT NOT NULL,
    last_play_time TEXT,
    current_position INTEGER NOT NULL DEFAULT 0,
    is_bookmarked INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY(id)
)""")
        // IFNULL turns stored NULLs into 0, because copying a NULL as it is would break the new
        // NOT NULL constraints.
        database.execSQL("""INSERT INTO saved_items_new (
    id,
    first_save_time,
    last_play_time,
    current_position,
    is_bookmarked)
SELECT
    id,
    first_save_time,
    last_play_time,
    IFNULL(current_position, 0),
    IFNULL(is_bookmarked, 0)
FROM saved_items""")
        database.execSQL("DROP TABLE IF EXISTS saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")
    }
}
