/*
 * Replaces an index named for search_history with a unique index over saved_items (product_id,
 * profile_id). Creating that index fails if existing rows share a pair.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RenameSavedItemIndexMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP INDEX IF EXISTS index_search_history_product_id_profile_id")

        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_saved_items_product_id_profile_id " +
                "ON saved_items (product_id, profile_id)",
        )
    }
}
