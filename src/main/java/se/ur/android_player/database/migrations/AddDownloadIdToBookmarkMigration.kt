/*
 * Adds a nullable text download_id column to bookmark_table, which is NULL on every row already
 * stored.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddDownloadIdToBookmarkMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE bookmark_table ADD COLUMN download_id text;")
    }
}
