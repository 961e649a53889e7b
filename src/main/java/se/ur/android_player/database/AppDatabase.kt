/*
 * Declares the Room database: five entity tables, the DAOs that query them, a date string type
 * converter and the upgrade path from older schema versions up to 22. Room generates the concrete
 * class from these annotations. The companion holds the hand-written migrations, which take effect
 * only when passed to the database builder alongside the declared auto migration.
 */
package se.ur.android_player.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

import se.ur.android_player.database.converter.DateStringTypeConverter
import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.dao.ProfilesDao
import se.ur.android_player.database.dao.SavedItemsDao
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.dao.UserDao
import se.ur.android_player.database.entity.DisposedSurveysEntity
import se.ur.android_player.database.entity.ProfileEntity
import se.ur.android_player.database.entity.SavedItemEntity
import se.ur.android_player.database.entity.SearchHistoryEntity
import se.ur.android_player.database.entity.UserEntity
import se.ur.android_player.database.migrations.AddActualDurationMigration
import se.ur.android_player.database.migrations.AddDownloadIdToBookmarkMigration
import se.ur.android_player.database.migrations.AddImageToProgramMigration
import se.ur.android_player.database.migrations.AddLastBookmarkTimeMigration
import se.ur.android_player.database.migrations.AddProfileForeignKeysMigration
import se.ur.android_player.database.migrations.CleanupSavedItemMigration
import se.ur.android_player.database.migrations.CreateDisposedSurveysMigration
import se.ur.android_player.database.migrations.CreateProfilesMigration
import se.ur.android_player.database.migrations.CreateProgramMigration
import se.ur.android_player.database.migrations.CreateSavedItemsMigration
import se.ur.android_player.database.migrations.CreateUserDataMigration
import se.ur.android_player.database.migrations.EditSavedItemConstraintsMigration
import se.ur.android_player.database.migrations.IncludeSeriesMigration
import se.ur.android_player.database.migrations.PrePopulatedProfilesByFileMigration
import se.ur.android_player.database.migrations.RemoveProducts
import se.ur.android_player.database.migrations.RemoveRecommendationEvent
import se.ur.android_player.database.migrations.RenameProgramTypeMigration
import se.ur.android_player.database.migrations.RenameSavedItemIndexMigration

/**
 * After version is raised, Room cannot open an existing database without a matching migration
 * unless the builder allows destructive migration. exportSchema = true makes Room write each
 * version's schema JSON, which the auto migration from 18 to 19 needs to work out its changes.
 */
@Database(
    entities = [
        ProfileEntity::class,
        SavedItemEntity::class,
        UserEntity::class,
        DisposedSurveysEntity::class,
        SearchHistoryEntity::class
    ],
    version = 22,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 18, to = 19)]
)
/**
 * Registered for the whole database, so every entity and DAO can use the types this converter
 * handles.
 */
@TypeConverters(DateStringTypeConverter::class)
abstract class AppDatabase: RoomDatabase() {

    /**
     * Room's generated subclass implements each abstract DAO accessor, so callers get DAOs from
     * the built database instance and never construct them.
     */
    abstract fun userDao(): UserDao
    abstract fun disposedSurveysDao(): DisposedSurveysDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun savedItemsDao(): SavedItemsDao
    abstract fun profilesDao(): ProfilesDao

    /**
     * For example, a version 15 database runs 15 to 16, 16 to 17 and 17 to 18, then the 18 to 19
     * auto migration, then 19 to 20, 20 to 21 and 21 to 22. No migration starts below 3, so a
     * database at version 1 or 2 has no chain to 22.
     */
    companion object {
        /**
         * Room chains these migrations by their start and end versions to reach version 22; 18 to
         * 19 is the auto migration declared above. Any new version must add a migration ending at
         * it.
         */
        val migrations: Array<Migration> = arrayOf(
                AddDownloadIdToBookmarkMigration(3, 4),
                CreateSavedItemsMigration(4, 5),
                AddActualDurationMigration(5, 6),
                RenameProgramTypeMigration (6, 7),
                CreateUserDataMigration(7, 8),
                CreateDisposedSurveysMigration(8,9),
                CreateProgramMigration(9,10),
                AddImageToProgramMigration(10,11),
                CleanupSavedItemMigration(11, 12),
                RemoveRecommendationEvent(12, 13),
                IncludeSeriesMigration(13, 14),
                CreateProfilesMigration(14, 15),
                AddLastBookmarkTimeMigration(15, 16),
                EditSavedItemConstraintsMigration(16, 17),
                RenameSavedItemIndexMigration(17,18),
                AddProfileForeignKeysMigration(19,20),
                PrePopulatedProfilesByFileMigration(20,21),
                RemoveProducts(21, 22)
        )
    }
}
