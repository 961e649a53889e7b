/*
 * Registers the start page view model and the list builder it uses.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.presentation.startpage.viewmodel.StartPageViewModel

val startPageModule = module {
    viewModel {
        // All nine arguments are resolved by type. If one has no definition in a loaded module,
        // creation fails when the view model is first requested.
        StartPageViewModel(
            trackingManager = get(),
            childWorldRepository = get(),
            mediaPlayerManager = get(),
            remoteConfigDataSource = get(),
            recommendationsTracker = get(),
            idlingResource = get(),
            startPageRepository = get(),
            startPageListBuilder = get(),
            categoryRepository = get(),
        )
    }
    // A factory, so each new view model gets its own StartPageListBuilder.
    factory { StartPageListBuilder(userRepository = get()) }
}
