package se.ur.android_player.di.modules

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's default preferences file: the one PreferenceManager uses, named under
 * "sharedPreferencesName".
 */
val prefsModule = module {
    single<SharedPreferences> {
        get<Context>().getSharedPreferences(get<String>(named("sharedPreferencesName")), Context.MODE_PRIVATE)
    }
    single<String>(named("sharedPreferencesName")) { "${androidContext().packageName}_preferences" }
}
