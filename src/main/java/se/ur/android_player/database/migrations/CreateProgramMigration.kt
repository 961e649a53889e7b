/*
 * Creates an empty programs table and reshapes saved_items. Rows that are neither bookmarked nor
 * started are deleted, and the rest move to a narrower table keyed by id instead of _id.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateProgramMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE programs (
    id INTEGER NOT NULL,
    title TEXT,
    main_item_title TEXT,
    description TEXT,
    international_title TEXT,
    usp TEXT,
    duration INTEGER,
    episode_number INTEGER,
    main_genre TEXT,
    program_format TEXT NOT NULL,
    production_year INTEGER,
    start_date TEXT NOT NULL,
    end_date TEXT NOT NULL,
    platform TEXT NOT NULL,
    series_id INTEGER,
    season_id INTEGER,
    is_sign_language_interpreted INTEGER NOT NULL,
    is_audio_described INTEGER NOT NULL,
PRIMARY KEY(id))""")
        // This delete runs before the copy so that only rows with a bookmark or a nonzero position
        // reach the new table. For example, a row with is_bookmarked 0 and current_position NULL
        // is removed.
        database.execSQL("DELETE FROM SAVED_ITEMS WHERE is_bookmarked = 0 AND (current_position = 0 OR current_position IS null)")
        database.execSQL("""CREATE TABLE saved_items_new (
    id INTEGER NOT NULL,
    first_save_time TEXT,
    download_id INTEGER,
    current_position INTEGER,
    last_play_time TEXT,
    is_bookmarked INTEGER,
    actual_duration_ms INTEGER,
PRIMARY KEY(id))""")
        // The old _id becomes id. The columns episode_title, series_title, description,
        // duration_minutes, expiration_date and program_type are not copied, so their values are
        // lost when the old table is dropped.
        database.execSQL("""INSERT INTO saved_items_new (
    id,
    first_save_time,
    download_id,
    current_position,
    last_play_time,
    is_bookmarked,
    actual_duration_ms)
SELECT
    _id,
    first_save_time,
    download_id,
    current_position,
    last_play_time,
    is_bookmarked,
    actual_duration_ms
FROM saved_items""")
        database.execSQL("DROP TABLE IF EXISTS saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")
    }
}
