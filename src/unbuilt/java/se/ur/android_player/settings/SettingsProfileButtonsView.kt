/*
 * Draws the settings profile list and handles taps on it. The profile list comes from the model's
 * Compose state, and the selected id comes from its LiveData. Tapping a different profile tracks
 * the change, stores the new id and child world, and then asks the fragment to restart through an
 * event.
 */
package se.ur.android_player.settings

import air.se.urplay.android_player.composables.screens.SettingsView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import se.ur.android_player.statistics.events.interaction.AppActionEvent

@Composable
fun SettingsProfileButtonsView(viewModel: SettingsViewModel) {
    // Reading the MutableState value here makes this composable recompose when the model's init
    // load replaces the empty list.
    val selectionState = viewModel.profileSelectionState.value
    val selectedProfile = viewModel.profiles.observeAsState().value
    SettingsView(
        profiles = selectionState.profiles,
        selectedProfile = selectedProfile,
        onProfileTapped = { profile ->
            val oldProfileId = viewModel.profiles.value
            val newProfileId = profile.id
            // Only switch when a different profile is picked
            if (oldProfileId == null || newProfileId != oldProfileId) {
                val newChildWorld = profile.childWorld
                viewModel.settingsTrackingManager.tracker.track(
                    AppActionEvent.ChangeSettingEvent.ChildWorld(
                        childWorld = newChildWorld,
                        screenView = viewModel.screenView
                    )
                )
                // The id is stored before RestartActivity is sent, and the same id also goes into
                // the intent extra.
                viewModel.userRepository.setSelectedProfileId(newProfileId)
                viewModel.childWorldRepository.setChildWorld(newChildWorld)
                viewModel.sendEvent(SettingsViewModel.ViewEvent.RestartActivity(newProfileId))

            }
        }
    )
}
