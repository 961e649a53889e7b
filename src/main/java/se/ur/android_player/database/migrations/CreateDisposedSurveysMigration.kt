/*
 * Creates an empty disposed_surveys table keyed by survey_link, so each link can be stored at most
 * once.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateDisposedSurveysMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE disposed_surveys (
    survey_link TEXT NOT NULL,
PRIMARY KEY(survey_link))""")
    }
}
