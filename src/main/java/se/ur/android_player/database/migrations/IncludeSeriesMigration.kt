/*
 * Copies every programs row into a new products table and then drops programs. products ends up
 * holding the same rows under a different schema that adds a productFormat column.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class IncludeSeriesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // productFormat is not read from programs, so every moved row takes its DEFAULT of
        // 'program'.
        database.execSQL("""CREATE TABLE products (
    id INTEGER NOT NULL,
    productFormat TEXT NOT NULL DEFAULT 'program',
    title TEXT,
    main_item_title TEXT,
    usp TEXT,
    duration INTEGER,
    episode_number INTEGER,
    program_format TEXT NOT NULL,
    start_date TEXT NOT NULL,
    end_date TEXT NOT NULL,
    platform TEXT NOT NULL,
    series_id INTEGER,
    is_sign_language_interpreted INTEGER NOT NULL,
    is_audio_described INTEGER NOT NULL,
    image1280x720 TEXT,
    image960x540 TEXT,
    image640x360 TEXT,
    image480x270 TEXT,
    image320x180 TEXT,
    image240x135 TEXT,
    image160x90 TEXT,
    image128x72 TEXT,
    image64x36 TEXT,
    image360x360 TEXT,
    image75x75 TEXT,
PRIMARY KEY(id))""")
        // The columns description, international_title, main_genre, production_year and season_id
        // exist in programs but not in products. Their values are lost when programs is dropped
        // after the copy.
        database.execSQL("""INSERT INTO products (
    id,
    title,
    main_item_title,
    usp,
    duration,
    episode_number,
    program_format,
    start_date,
    end_date,
    platform,
    series_id,
    is_sign_language_interpreted,
    is_audio_described,
    image1280x720,
    image960x540,
    image640x360,
    image480x270,
    image320x180,
    image240x135,
    image160x90,
    image128x72,
    image64x36,
    image360x360,
    image75x75)
 SELECT
    id,
    title,
    main_item_title,
    usp,
    duration,
    episode_number,
    program_format,
    start_date,
    end_date,
    platform,
    series_id,
    is_sign_language_interpreted,
    is_audio_described,
    image1280x720,
    image960x540,
    image640x360,
    image480x270,
    image320x180,
    image240x135,
    image160x90,
    image128x72,
    image64x36,
    image360x360,
    image75x75
 FROM programs""")
        database.execSQL("DROP TABLE IF EXISTS programs")
    }
}
