/*
 * Builds the object for one Koin single definition, chosen by kind: a type adapter built on the
 * scope's Gson, the Room database, or one of that database's DAOs. Kinds 2 and above, and any
 * value not listed, fetch AppDatabase from the same scope, so the kind 1 definition must also be
 * registered.
 */
package app.di3

import androidx.room.Room

import com.google.gson.Gson

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ur.android_player.api.typeadapter.StreamingSourcesTypeAdapter
import se.ur.android_player.database.AppDatabase

/**
 * Koin `single` definitions of the network and database modules; [kind] selects which instance is created.
 */
class KoinSingleDefinition(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (kind) {
        0 -> { StreamingSourcesTypeAdapter(scope.get<Gson>()) }
        // On first creation the database is filled from the bundled asset file; a downgrade with
        // no migration path drops and recreates the tables.
        1 -> { val applicationContext = scope.androidContext().applicationContext; Room.databaseBuilder(applicationContext, AppDatabase::class.java, "prinotix.db") .createFromAsset("database/prinotix_db.db") .addMigrations(*AppDatabase.migrations) .fallbackToDestructiveMigrationOnDowngrade().build() }
        2 -> { scope.get<AppDatabase>().profilesDao() }
        3 -> { scope.get<AppDatabase>().savedItemsDao() }
        4 -> { scope.get<AppDatabase>().disposedSurveysDao() }
        5 -> { scope.get<AppDatabase>().userDao() }
        else -> { scope.get<AppDatabase>().searchHistoryDao() }
    }
}
