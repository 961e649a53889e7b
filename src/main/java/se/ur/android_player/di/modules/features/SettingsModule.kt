/*
 * Registers the settings screens' view models with Koin.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import se.ur.android_player.presentation.settings.AppInfoViewModel
import se.ur.android_player.presentation.settings.SettingsViewModel
import se.ur.android_player.statistics.models.ScreenView

val settingsModule = module {
    viewModel {
        // trackingEntry is fixed here to ScreenView.SettingsView; every other argument is resolved
        // from Koin by type.
        SettingsViewModel(
            userRepository = get(),
            childWorldRepository = get(),
            settingsTrackingManager = get(),
            trackingEntry = ScreenView.SettingsView,
            settingsRepository = get(),
            remoteConfigDataSource = get(),
            nielsenTracker = get(),
        )
    }
    // AppInfoViewModel takes no dependencies.
    viewModel { AppInfoViewModel() }
}
