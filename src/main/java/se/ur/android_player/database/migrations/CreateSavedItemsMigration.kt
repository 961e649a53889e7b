/*
 * Merges bookmark_table and mediaplayer_history into a new saved_items table keyed by _id, then
 * drops both source tables. Bookmarks are copied first with is_bookmarked 1, and history rows
 * follow with is_bookmarked 0. A final update then copies playback position and play time from
 * history onto every saved row.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateSavedItemsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE saved_items (
    _id INTEGER, 
    episode_title TEXT, 
    series_title TEXT, 
    description TEXT, 
    duration_minutes INTEGER, 
    expiration_date TEXT, 
    first_save_time TEXT, 
    program_type TEXT, 
    download_id INTEGER, 
    current_position INTEGER, 
    last_play_time TEXT, 
    is_bookmarked INTEGER, 
PRIMARY KEY(_id))""")
        // Millisecond timestamps are divided by 1000 and formatted as ISO-like text with
        // fractional seconds. When the stored value is an integer, the division drops the
        // milliseconds, so the fraction always reads .000.
        database.execSQL("""INSERT INTO saved_items (
    _id, 
    episode_title, 
    series_title, 
    description, 
    duration_minutes, 
    expiration_date, 
    first_save_time, 
    program_type, 
    download_id, 
    current_position, 
    last_play_time, 
    is_bookmarked) 
SELECT 
    _id, 
    program_title, 
    program_main_title, 
    program_description, 
    program_duration, 
    program_end_date, 
    strftime('%Y-%m-%dT%H:%M:%f', bookmark_create_time / 1000, 'unixepoch'), 
    program_type, 
    download_id, 
    0, 
    0, 
    1 
FROM bookmark_table""")
        // Media type names are rewritten to programtv and programradio before the copy, so history
        // rows enter saved_items with those values.
        database.execSQL("UPDATE mediaplayer_history SET program_type='programtv' WHERE program_type='MEDIA_TYPE_VIDEO'")
        database.execSQL("UPDATE mediaplayer_history SET program_type='programradio' WHERE program_type='MEDIA_TYPE_AUDIO'")
        // OR IGNORE skips history rows whose _id already belongs to a copied bookmark, so that
        // bookmark keeps is_bookmarked 1.
        database.execSQL("""INSERT OR IGNORE INTO saved_items (
    _id, 
    episode_title, 
    series_title, 
    description, 
    duration_minutes, 
    expiration_date, 
    first_save_time, 
    program_type, 
    download_id, 
    current_position, 
    last_play_time, 
    is_bookmarked) 
SELECT 
    _id, 
    ur_program_title, 
    ur_program_main_title, 
    ur_program_description, 
    ur_program_duration, 
    ur_program_end_date, 
    strftime('%Y-%m-%dT%H:%M:%f', ur_create_time / 1000, 'unixepoch'), 
    program_type, 
    0, 
    current_position, 
    strftime('%Y-%m-%dT%H:%M:%f', ur_last_play_time / 1000, 'unixepoch'), 
    0 
FROM mediaplayer_history""")
        // This fills in position and last play time for bookmarked rows whose history row was
        // skipped above. A saved row with no history row of the same _id gets NULL in both columns
        // from the subqueries.
        database.execSQL("""UPDATE saved_items SET 
    current_position = (SELECT current_position FROM mediaplayer_history WHERE mediaplayer_history._id = saved_items._id), 
    last_play_time = (SELECT strftime('%Y-%m-%dT%H:%M:%f', ur_last_play_time / 1000, 'unixepoch') 
FROM 
    mediaplayer_history 
WHERE 
    mediaplayer_history._id = saved_items._id)""")
        database.execSQL("DROP TABLE IF EXISTS bookmark_table")
        database.execSQL("DROP TABLE IF EXISTS mediaplayer_history")
    }
}
