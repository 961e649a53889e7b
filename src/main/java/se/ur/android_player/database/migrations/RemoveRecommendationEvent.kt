/*
 * Drops the recommendation_events table. IF EXISTS lets the step pass when that table was never
 * created or is already gone.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RemoveRecommendationEvent(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS recommendation_events")
    }
}
