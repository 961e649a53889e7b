package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import se.ur.android_player.presentation.profileselection.ProfileSelectionViewModel
import se.ur.android_player.statistics.models.ScreenView

val profileSelectionModule = module {
    viewModel {
        // Named arguments tie each get() to its parameter, so reordering the constructor needs no
        // change here. No ScreenView is registered; this screen's own is passed.
        ProfileSelectionViewModel(
            userRepository = get(),
            childWorldRepository = get(),
            settingsTrackingManager = get(),
            screenView = ScreenView.ProfileSelectionView,
            launchInfoDataSource = get(),
        )
    }
}
