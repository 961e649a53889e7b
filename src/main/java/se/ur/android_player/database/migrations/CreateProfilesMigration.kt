/*
 * Creates the profiles table and rebuilds saved_items with a new profile_id column. Every existing
 * row is copied, then the new table is swapped in by dropping the old one and renaming the copy.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateProfilesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE profiles (
    id INTEGER NOT NULL,
    is_child_world_enabled INTEGER NOT NULL,
PRIMARY KEY(id))""")
        database.execSQL("""CREATE TABLE saved_items_new (
    id INTEGER NOT NULL,
    profile_id INTEGER NOT NULL DEFAULT 0,
    first_save_time TEXT NOT NULL,
    last_play_time TEXT,
    current_position INTEGER NOT NULL DEFAULT 0,
    is_bookmarked INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY(id)
)""")
        // profile_id is left out of the column list, so every copied row takes its DEFAULT of 0.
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
    current_position,
    is_bookmarked
FROM saved_items""")
        database.execSQL("DROP TABLE IF EXISTS saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")
    }
}
