/*
 * Adds the search_history table and its index when Room migrates the database between the two
 * versions passed to the constructor.
 */
package se.ur.android_player.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_18_19_Impl extends Migration {
  public AppDatabase_AutoMigration_18_19_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `last_search_time` TEXT NOT NULL)");
    // Unique over product and profile together, so each pair has at most one row; inserting the
    // same pair again is a constraint conflict.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_product_id_profile_id` ON `search_history` (`product_id`, `profile_id`)");
  }
}
