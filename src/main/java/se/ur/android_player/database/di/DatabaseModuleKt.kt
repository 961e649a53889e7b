package se.ur.android_player.database.di

import app.di3.KoinSingleDefinition
import org.koin.dsl.module
import se.ur.android_player.database.AppDatabase
import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.dao.ProfilesDao
import se.ur.android_player.database.dao.SavedItemsDao
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.dao.UserDao

/**
 * Every DAO below comes from the one AppDatabase singleton, so all of them share a single database
 * instance. The definitions are KoinSingleDefinition's: the database from its bundled asset with
 * the migrations, then one DAO each.
 */
val databaseModule = module {

    single<AppDatabase> { KoinSingleDefinition(1)(this, it) as AppDatabase }

    single<ProfilesDao> { KoinSingleDefinition(2)(this, it) as ProfilesDao }

    single<SavedItemsDao> { KoinSingleDefinition(3)(this, it) as SavedItemsDao }

    single<DisposedSurveysDao> { KoinSingleDefinition(4)(this, it) as DisposedSurveysDao }

    single<UserDao> { KoinSingleDefinition(5)(this, it) as UserDao }

    single<SearchHistoryDao> { KoinSingleDefinition(6)(this, it) as SearchHistoryDao }
}
