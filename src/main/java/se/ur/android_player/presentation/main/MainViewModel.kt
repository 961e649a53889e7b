/*
 * Holds values read once at creation for the main screen. These are the theme from the child world
 * repository, an app bar background chosen by whether child world is enabled, and whether this is
 * the first launch. On creation it also flushes pending analytics and sets media tracking consent.
 */
package se.ur.android_player.presentation.main

import air.se.urplay.android_player.R
import androidx.lifecycle.ViewModel
import se.ur.android_player.data.datasource.LaunchInfoDataSource
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import timber.log.Timber

class MainViewModel(
    val userRepository: UserRepository,
    dataRepository: ChildWorldRepository,
    usageAnalyticsTracker: UsageAnalyticsTracker,
    launchInfoDataSource: LaunchInfoDataSource
) : ViewModel() {

    val childWorldId = dataRepository
        .getNoActionBarTheme()
    val appBarBackgroundRes = if(dataRepository.isChildWorldEnabled()) {
        R.drawable.img_appbar_bg_child
    } else {
        R.drawable.img_appbar_bg_default
    }

    /**
     * Runs after childWorldId and appBarBackgroundRes are set and before firstLaunch, following
     * declaration order. Consent is set equal to the child world flag.
     */
    init {
        Timber.i("Application started.")
        usageAnalyticsTracker.flushEvents()
        usageAnalyticsTracker.setMediaTrackingConsent(dataRepository.isChildWorldEnabled())
    }

    val firstLaunch = launchInfoDataSource.isFirstLaunch()
}
