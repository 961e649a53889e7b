/*
 * Holds the settings screen state: the selected profile id as LiveData from the user repository,
 * the profile list as Compose state loaded once in init, and a nav bar configuration. It exposes
 * its repositories and tracking manager for the composable to call, and sends ViewEvents to
 * whichever observer the fragment has registered.
 */
package se.ur.android_player.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.profileselection.ProfileSelectionState
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.models.ScreenView

class SettingsViewModel(
    val userRepository: UserRepository,
    val childWorldRepository: ChildWorldRepository,
    val settingsTrackingManager: SettingsTrackingManager,
    val screenView: ScreenView.SettingsView
) : ViewModel(),
    EventSubject<SettingsViewModel.ViewEvent> {
    /**
     * Set when the fragment subscribes and cleared to null in its onDestroyView.
     */
    override var observer: EventObserver<ViewEvent>? = null

    sealed class ViewEvent {
        class RestartActivity(val profileId: Int) : ViewEvent()
    }

    val navBarConfiguration = ExpandedNavBarConfiguration()
    val profiles: LiveData<Int?> = userRepository.selectedProfileId()
    val profileSelectionState: MutableState<ProfileSelectionState> =
        mutableStateOf(ProfileSelectionState(emptyList()))

    init {
        // Because this runs in viewModelScope, the load is cancelled if the model is cleared
        // before it finishes.
        viewModelScope.launch {
            val profiles = userRepository.getProfiles()
            profileSelectionState.value = ProfileSelectionState(profiles)
        }
    }
}
