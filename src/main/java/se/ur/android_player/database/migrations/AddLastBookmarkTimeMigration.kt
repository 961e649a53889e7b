/*
 * Rebuilds saved_items to replace the is_bookmarked flag with a nullable last_bookmark_time. It
 * copies the rows in two passes split by the flag, then swaps the new table in by dropping the old
 * one and renaming the copy.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddLastBookmarkTimeMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE saved_items_new (
    id INTEGER NOT NULL,
    profile_id INTEGER NOT NULL DEFAULT 0,
    first_save_time TEXT NOT NULL,
    last_bookmark_time TEXT,
    last_play_time TEXT,
    current_position INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY(id)
)""")
        // Rows that are not bookmarked get a NULL last_bookmark_time.
        database.execSQL("""INSERT INTO saved_items_new (
    id,
    profile_id,
    first_save_time,
    last_bookmark_time,
    last_play_time,
    current_position)
SELECT
    id,
    profile_id,
    first_save_time,
    null,
    last_play_time,
    current_position
FROM saved_items
WHERE is_bookmarked = 0""")
        // Bookmarked rows take first_save_time as their bookmark time because no separate bookmark
        // time exists yet. Rows whose flag is neither 0 nor 1 match neither pass and are not
        // copied.
        database.execSQL("""INSERT INTO saved_items_new (
    id,
    profile_id,
    first_save_time,
    last_bookmark_time,
    last_play_time,
    current_position)
SELECT
    id,
    profile_id,
    first_save_time,
    first_save_time,
    last_play_time,
    current_position
FROM saved_items
WHERE is_bookmarked = 1""")
        database.execSQL("DROP TABLE IF EXISTS saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")
    }
}
