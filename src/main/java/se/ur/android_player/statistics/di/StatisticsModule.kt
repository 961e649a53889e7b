/*
 * Registers the statistics layer with Koin. Each tracker interface is bound to its Firebase,
 * Nielsen or Peach implementation, and each tracking manager is registered by its concrete type.
 * Every get() is resolved by type only when a definition is first built, so the order of
 * definitions here does not matter. A type with no definition in any loaded module fails at that
 * moment, not when the app starts.
 */
package se.ur.android_player.statistics.di

import org.koin.dsl.module
import se.ur.android_player.statistics.NielsenTrackerImpl
import se.ur.android_player.statistics.PeachRecommendationsTracker
import se.ur.android_player.statistics.PlayerTrackerImpl
import se.ur.android_player.statistics.firebase.FirebaseErrorAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseLogger
import se.ur.android_player.statistics.firebase.FirebasePlayerAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseScreenViewAnalyticsTracker
import se.ur.android_player.statistics.firebase.FirebaseUsageAnalyticsTracker
import se.ur.android_player.statistics.interfaces.ErrorAnalyticsTracker
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.interfaces.PlayerAnalyticsTracker
import se.ur.android_player.statistics.interfaces.PlayerTracker
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.managers.AgeGroupTrackingManager
import se.ur.android_player.statistics.managers.CategoryStartPageTrackingManager
import se.ur.android_player.statistics.managers.MyPageTrackingManager
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.statistics.managers.ProductListingTrackingManager
import se.ur.android_player.statistics.managers.SearchTrackingManager
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.managers.StartPageTrackingManager

/**
 * Most trackers are singletons, so one FirebaseLogger is shared by everything that tracks through
 * it. PlayerTracker and the MyPage, StartPage, CategoryStartPage and AgeGroup managers are
 * factories, so each injection gets its own instance; MyPageTrackingManager takes its view title
 * from the injection parameters.
 */
val statisticsModule = module {
  single<NielsenTracker> { NielsenTrackerImpl(get()) }
  single<ScreenViewAnalyticsTracker> { FirebaseScreenViewAnalyticsTracker(get()) }
  single<PlayerAnalyticsTracker> { FirebasePlayerAnalyticsTracker(get()) }
  // Three collaborators are resolved by type for each new PlayerTrackerImpl.
  factory<PlayerTracker> { PlayerTrackerImpl(get(), get(), get()) }
  single<UsageAnalyticsTracker> { FirebaseUsageAnalyticsTracker(get()) }
  single<ErrorAnalyticsTracker> { FirebaseErrorAnalyticsTracker(get()) }
  single<RecommendationsTracker> { PeachRecommendationsTracker(get(), get()) }
  // FirebaseLogger is declared after the trackers that depend on it; this is fine because Koin
  // looks it up lazily.
  single { FirebaseLogger(get(), get()) }
  single { ProductListingTrackingManager(get(), get()) }
  single { ProductDetailsTrackingManager(get(), get()) }
  // params.get() takes the first injection parameter, so resolving this manager without
  // parametersOf fails.
  factory { params -> MyPageTrackingManager(params.get(), get(), get()) }
  single { SearchTrackingManager(get()) }
  single { SettingsTrackingManager(get(), get()) }
  factory { StartPageTrackingManager(get(), get()) }
  factory { CategoryStartPageTrackingManager(get(), get()) }
  factory { AgeGroupTrackingManager(get(), get()) }
}
