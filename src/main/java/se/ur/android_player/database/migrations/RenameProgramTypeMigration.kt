/*
 * Rebuilds the saved_items table so that its program_type column becomes program_format, as a Room
 * migration between the two versions given to the constructor. migrate creates a new table, copies
 * every row across, rewrites two old format values, then drops the old table and renames the new
 * one into its place. The order matters: the copy needs both tables to exist, and the rename needs
 * the old name to be free.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RenameProgramTypeMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // No column is declared NOT NULL, so null values copy through unchanged. Because _id is
        // the primary key, any duplicate _id in the source rows makes the INSERT below fail, and
        // the migration fails with it.
        database.execSQL("""CREATE TABLE saved_items_new (
    _id INTEGER, 
    episode_title TEXT, 
    series_title TEXT, 
    description TEXT, 
    duration_minutes INTEGER, 
    expiration_date TEXT, 
    first_save_time TEXT, 
    program_format TEXT, 
    download_id INTEGER, 
    current_position INTEGER, 
    last_play_time TEXT, 
    is_bookmarked INTEGER, 
    actual_duration_ms INTEGER, 
PRIMARY KEY(_id))""")

        // Copies every row, moving program_type into the program_format column
        database.execSQL("""
            INSERT INTO saved_items_new (
                _id, 
                episode_title, 
                series_title, 
                description, 
                duration_minutes, 
                expiration_date, 
                first_save_time, 
                program_format, 
                download_id, 
                current_position, 
                last_play_time, 
                is_bookmarked, 
                actual_duration_ms) 
            SELECT 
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
                is_bookmarked, 
                actual_duration_ms 
            FROM 
                saved_items
            """.trimIndent())

        // Example: a row stored with program_type 'programtv' is copied as program_format
        // 'programtv' and then set to 'video'. Values other than the two listed are left as they
        // were.
        database.execSQL("UPDATE saved_items_new SET program_format='video' WHERE program_format='programtv'")
        database.execSQL("UPDATE saved_items_new SET program_format='audio' WHERE program_format='programradio'")

        // Dropping the old table frees the saved_items name for the rename below.
        database.execSQL("DROP TABLE IF EXISTS saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")
    }
}
