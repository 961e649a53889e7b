/*
 * Renders the profile list and handles a tap in one callback. The callback marks the profile as
 * selected, tracks the child world setting, and stores the active child and the child world flag.
 * It then classifies the launch and stores the launch type before asking the observer to restart
 * the activity. All dependencies are reached through the view model's public properties.
 */
package se.ur.android_player.presentation.profileselection

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

import se.ur.android_player.domain.model.LaunchType
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.prinotix.android_player.composables.screens.profileselectionview.ProfileSelectionView

import timber.log.Timber

@Composable
fun ProfileSelectionScreen(
    viewModel: ProfileSelectionViewModel,
    windowWidth: WindowWidthSizeClass,
    windowHeight: WindowHeightSizeClass
) {
    // Reading state.value inside composition makes the screen recompose when the view model's init
    // replaces the state with the loaded profiles.
    val state = viewModel.state.value
    // The previous launch version is read before markLaunchHandled overwrites it. The restart
    // event is sent only after the settings and launch type are stored.
    ProfileSelectionView(
        profiles = state.profiles,
        selected = state.selectedProfileId.value,
        widthSizeClass = windowWidth,
        heightSizeClass = windowHeight,
        onProfileClicked = {
            viewModel.state.value.selectedProfileId.value = it.profileId

            val profileId = it.profileId
            val settingsTrackingManager = viewModel.settingsTrackingManager
            val screenView = viewModel.screenView

            settingsTrackingManager.usageTracker.trackChildWorldChange(
                AppActionEvent.ChangeSettingEvent.ChildWorld(
                    enabled = it.isChildWorldEnabled,
                    screenView = screenView
                )
            )

            viewModel.userRepository.setActiveChildId(profileId)
            viewModel.childWorldRepository.setChildWorldEnabled(it.isChildWorldEnabled)

            // Compares the stored launch version with the current version code 5006022
            val launchInfoDataSource = viewModel.launchInfoDataSource
            val previousVersion = launchInfoDataSource.getPreviousLaunchVersion()
            launchInfoDataSource.markLaunchHandled()
            Timber.i("PreviousLaunchVersion: $previousVersion, CurrentVersion: 5006022")
            val launchType = if (previousVersion == -1) {
                // A previous version of -1 marks the first launch.
                Timber.i("First app launch")
                // Starts clearSession in viewModelScope and returns without waiting for it to
                // finish.
                viewModel.onFirstLaunch()
                LaunchType.FIRST
            } else if (previousVersion < 5006022) {
                // For example, a stored 5006021 gives UPDATED, while 5006022 or any higher value
                // falls through to NORMAL.
                LaunchType.UPDATED
            } else {
                LaunchType.NORMAL
            }
            Timber.i("checkLaunchType = ${launchType.name}")
            launchInfoDataSource.setLaunchType(launchType.value)

            val event = ProfileSelectionViewModel.ViewEvent.RestartActivity(it.profileId)
            viewModel.observer?.onEvent(event)
        }
    )
}
