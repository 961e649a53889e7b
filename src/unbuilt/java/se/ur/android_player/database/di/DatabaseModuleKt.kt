package se.ur.android_player.database.di

import org.koin.dsl.bind
import org.koin.dsl.module
import se.ur.android_player.database.AppDatabase
import se.ur.android_player.database.AppDatabaseBuilder
import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.dao.ProfileDao
import se.ur.android_player.database.dao.SavedItemDao
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.dao.UserDao
import se.ur.android_player.database.entity.PROFILE_ID
import se.ur.android_player.database.entity.ProfileEntity
import se.ur.android_player.database.preferences.ApiVersionPreferences
import se.ur.android_player.database.preferences.ApiVersionPreferencesImpl

/**
 * Every DAO below comes from the one AppDatabase singleton, so all of them share a single database
 * instance.
 */
val databaseModule = module {

    single<AppDatabase> {
        get<AppDatabaseBuilder>().build()
    }

    single {
        ApiVersionPreferencesImpl(get())
    } bind ApiVersionPreferences::class

    // A single profile with the fixed PROFILE_ID and child world off. Every request for
    // ProfileEntity gets this same instance.
    single {
        ProfileEntity(
            id = PROFILE_ID,
            isChildWorldEnabled = false,
        )
    }

    single<SavedItemDao> {
        get<AppDatabase>().getSavedItemDao()
    }

    single<ProfileDao> {
        get<AppDatabase>().getProfileDao()
    }

    single<SearchHistoryDao> {
        get<AppDatabase>().getSearchHistoryDao()
    }

    single<UserDao> {
        get<AppDatabase>().getUserDao()
    }

    single<DisposedSurveysDao> {
        get<AppDatabase>().getDisposedSurveysDao()
    }
}
