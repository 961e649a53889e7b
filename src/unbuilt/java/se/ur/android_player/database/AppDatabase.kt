package se.ur.android_player.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.dao.ProfilesDao
import se.ur.android_player.database.dao.SavedItemsDao
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.dao.UserDao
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
 * Adding or removing an entity changes the schema and needs a version bump plus a matching
 * Migration. exportSchema = true writes each version's schema as JSON, for which Room needs a
 * schema location.
 */
@Database(
    entities = [
        ProfileDTO::class,
        BookmarkWithVideo::class,
        BookmarkWithSeries::class,
        BookmarkWithSinglePrograms::class,
        DisposedSurveyDTO::class,
        ActiveSearchDTO::class,
        SavedItemDTO::class
    ],
    version = 22,
    exportSchema = true
)
@TypeConverters
abstract class AppDatabase: RoomDatabase() {

    /**
     * Room generates the bodies of these abstract DAO getters.
     */
    abstract fun getUserDao(): UserDao
    abstract fun getDisposedSurveysDao(): DisposedSurveysDao
    abstract fun getSearchHistoryDao(): SearchHistoryDao
    abstract fun getSavedItemsDao(): SavedItemsDao
    abstract fun getProfilesDao(): ProfilesDao

    companion object {
        /**
         * Room chains these migrations by their start and end versions to reach version 22. A
         * stored version with no chain from it to 22 cannot be upgraded by this list. Any new
         * version must add a migration ending at it.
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
