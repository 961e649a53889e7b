package se.ur.android_player.statistics.di

import android.content.Context
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import se.ur.android_player.statistics.firebase.FirebaseAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseErrorAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseLogger
import se.ur.android_player.statistics.interfaces.AnalyticsTracker
import se.ur.android_player.statistics.interfaces.ErrorAnalyticsTracker

/**
 * Every registration here is a singleton, so one FirebaseLogger is shared by everything that
 * tracks through it.
 */
val statisticsModule = module {
  // AnalyticsTracker
  singleOf(::FirebaseAnalyticsTracker) { bind<AnalyticsTracker>() }

  // FirebaseLogger is registered under its own type only, with Context and ChildWorldRepository
  // resolved from the container.
  single {
    val ctx: Context = get()
    FirebaseLogger(ctx, get())
  }
  singleOf(::FirebaseErrorAnalyticsTracker) { bind<ErrorAnalyticsTracker>() }
}
