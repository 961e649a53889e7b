/*
 * Loads the profiles once when created and publishes them as Compose state. It exposes its
 * repositories, tracker and data source so the screen can act on a tap directly. It also serves as
 * an event subject that holds at most one observer, which the fragment sets and clears.
 */
package se.ur.android_player.presentation.profileselection

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import se.ur.android_player.data.datasource.LaunchInfoDataSource
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.HiddenNavBarConfiguration
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.models.ScreenView

class ProfileSelectionViewModel constructor(
    val userRepository: UserRepository,
    val childWorldRepository: ChildWorldRepository,
    val settingsTrackingManager: SettingsTrackingManager,
    val screenView: ScreenView,
    val launchInfoDataSource: LaunchInfoDataSource
) : ViewModel(), EventSubject<ProfileSelectionViewModel.ViewEvent> {

    override var observer: EventObserver<ViewEvent>? = null

    /**
     * Starts with an empty list, so the screen shows no profiles until the init coroutine
     * finishes.
     */
    val state = mutableStateOf(ProfileSelectionState(emptyList()))

    val hiddenNavBarConfiguration = HiddenNavBarConfiguration(false, false, false)

    init {
        viewModelScope.launch {
            // The list returned by clearCache becomes the profile list. Replacing the whole state
            // object also resets the selection to null.
            val profiles = userRepository.clearCache()
            state.value = ProfileSelectionState(profiles)
        }
    }

    fun onFirstLaunch() {
        viewModelScope.launch {
            userRepository.clearSession()
        }
    }

    override fun unsubscribe(observer: EventObserver<ViewEvent>?) {
        // Clears the observer only if the caller passes the one currently held, so a stale
        // observer cannot remove a newer one.
        if (this.observer == observer) {
            this.observer = null
        }
    }

    override fun detach() {
        observer = null
    }

    sealed class ViewEvent {
        /**
         * The profile id is passed on as the intent extra when the activity restarts.
         */
        class RestartActivity(val profileId: Int) : ViewEvent()
    }
}
