/*
 * Registers a Koin module that builds ExploreViewModel for each screen, resolving its saved state
 * handle and both trackers from the container.
 */
package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import se.ur.android_player.presentation.explore.ExploreViewModel

val exploreModule = module {
    viewModel {
        ExploreViewModel(
            savedStateHandle = get(),
            searchTrackingManager = get(),
            screenViewAnalyticsTracker = get(),
        )
    }
}
