/*
 * Adds a nullable actual_duration_ms integer column to saved_items, and SQLite fills it with NULL
 * for every existing row.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddActualDurationMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE saved_items ADD COLUMN actual_duration_ms INTEGER;")
    }
}
