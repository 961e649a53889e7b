/*
 * Adds eleven nullable TEXT columns to programs, one per image size. Existing program rows keep
 * their data and read NULL for every image.
 */
package se.ur.android_player.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddImageToProgramMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    /**
     * Each ALTER TABLE adds one column because SQLite's ADD COLUMN takes one column per statement.
     * A column name that is already present makes execSQL throw out of migrate.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE programs ADD COLUMN image1280x720 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image960x540 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image640x360 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image480x270 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image320x180 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image240x135 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image160x90 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image128x72 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image64x36 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image360x360 TEXT")
        database.execSQL("ALTER TABLE programs ADD COLUMN image75x75 TEXT")
    }
}
