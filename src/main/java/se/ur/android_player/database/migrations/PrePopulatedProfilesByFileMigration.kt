/*
 * Runs the shared prepopulation SQL held by PrePopulateDbHelper and nothing else, so whatever that
 * SQL holds is applied at this version step.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import se.ur.android_player.database.PrePopulateDbHelper

class PrePopulatedProfilesByFileMigration(startVersion: Int, endVersion: Int) : Migration(
    startVersion,
    endVersion
) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(PrePopulateDbHelper.prePopulateSql)
    }
}
