/*
 * Rebuilds saved_items and search_history so that profile_id is a foreign key to profiles, after
 * the shared prepopulation SQL has run. Each table goes through the same steps. A _new table is
 * created with the constraint and indexes, and only rows whose profile_id exists in profiles are
 * copied into it. The old table is then dropped and the copy renamed into its place.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import se.ur.android_player.database.PrePopulateDbHelper

class AddProfileForeignKeysMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // This runs before the copies, whose WHERE clauses read profiles, so any profile rows it
        // adds let matching saved items and searches survive the copy.
        database.execSQL(PrePopulateDbHelper.prePopulateSql)
        // ON DELETE RESTRICT blocks deleting a profile that saved_items rows still point to, as
        // long as foreign key checks are enabled.
        database.execSQL("""CREATE TABLE saved_items_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    product_id INTEGER NOT NULL,
    profile_id INTEGER NOT NULL,
    first_save_time TEXT NOT NULL,
    last_bookmark_time TEXT,
    last_play_time TEXT,
    current_position INTEGER NOT NULL,
    FOREIGN KEY(profile_id) REFERENCES profiles(id) ON UPDATE NO ACTION ON DELETE RESTRICT)""")
        database.execSQL("CREATE INDEX index_saved_items_profile_id ON saved_items_new (profile_id)")
        // Index names are shared across the whole database, so an index with this name left on the
        // old table would clash with the unique index created next.
        database.execSQL("DROP INDEX IF EXISTS index_saved_items_product_id_profile_id")
        database.execSQL("CREATE UNIQUE INDEX index_saved_items_product_id_profile_id ON saved_items_new (product_id, profile_id)")
        // Ids are copied unchanged, so existing ids survive. Rows with a profile_id that is not in
        // profiles are left behind instead of breaking the new foreign key.
        database.execSQL("""INSERT INTO saved_items_new (
    id,
    product_id,
    profile_id,
    first_save_time,
    last_bookmark_time,
    last_play_time,
    current_position)
SELECT
    id,
    product_id,
    profile_id,
    first_save_time,
    last_bookmark_time,
    last_play_time,
    current_position
FROM saved_items WHERE profile_id IN (SELECT id FROM profiles)""")
        database.execSQL("DROP TABLE saved_items")
        database.execSQL("ALTER TABLE saved_items_new RENAME TO saved_items")

        database.execSQL("""CREATE TABLE search_history_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    product_id INTEGER NOT NULL,
    profile_id INTEGER NOT NULL,
    last_search_time TEXT NOT NULL,
    FOREIGN KEY(profile_id) REFERENCES profiles(id) ON UPDATE NO ACTION ON DELETE RESTRICT)""")
        database.execSQL("CREATE INDEX index_search_history_profile_id ON search_history_new (profile_id)")
        database.execSQL("DROP INDEX IF EXISTS index_search_history_product_id_profile_id")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_search_history_product_id_profile_id ON search_history_new (product_id, profile_id)")
        database.execSQL("""INSERT INTO search_history_new (
    id,
    product_id,
    profile_id,
    last_search_time)
SELECT
    id,
    product_id,
    profile_id,
    last_search_time
FROM search_history WHERE profile_id IN (SELECT id FROM profiles)""")
        database.execSQL("DROP TABLE search_history")
        database.execSQL("ALTER TABLE search_history_new RENAME TO search_history")
    }
}
