/*
 * Creates two empty tables and leaves existing data untouched. user_data is keyed by user_uid, and
 * recommendation_events is keyed by an integer id with every other column NOT NULL.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateUserDataMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE user_data (
    user_uid TEXT NOT NULL,
PRIMARY KEY(user_uid))""")
        database.execSQL("""CREATE TABLE recommendation_events (
    id INTEGER NOT NULL, 
    user_id TEXT NOT NULL, 
    occurred_at TEXT NOT NULL, 
    type TEXT NOT NULL, 
    product_id TEXT NOT NULL, 
    list_id TEXT NOT NULL, 
PRIMARY KEY(id))""")
    }
}
