package se.ur.android_player.presentation.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.EventSubject
import se.ur.android_player.navigation.ExpandedNavBarConfiguration
import se.ur.android_player.presentation.profileselection.ProfileSelectionState
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import timber.log.Timber

/**
 * Backs the settings screen, sends one-shot view events to a single observer, and keeps the
 * Nielsen opt-in setting in sync when Chromecast is enabled.
 */
class SettingsViewModel(
    val userRepository: UserRepository,
    val childWorldRepository: ChildWorldRepository,
    val settingsTrackingManager: SettingsTrackingManager,
    val trackingEntry: ScreenView.SettingsView,
    val settingsRepository: SettingsRepository,
    val remoteConfigDataSource: RemoteConfigDataSource,
    val nielsenTracker: NielsenTracker
) : ViewModel(), EventSubject<SettingsViewModel.ViewEvent> {

    private var eventObserver: EventObserver? = null
    val expandedNavBarConfiguration = ExpandedNavBarConfiguration()
    val profilesLiveData = userRepository.getUserLiveData()
    val settingsUtil: SettingsUtil = SettingsUtil(settingsRepository, remoteConfigDataSource)
    val profileSelectionState = mutableStateOf(ProfileSelectionState(users = emptyList()))

    init {
        // The profile list starts empty and is only replaced once the users returned by clearCache
        // arrive.
        viewModelScope.launch {
            val users = userRepository.clearCache()
            profileSelectionState.value = ProfileSelectionState(users = users)
        }
        // The Nielsen listener is only registered when remote config enables Chromecast.
        if (remoteConfigDataSource.isChromecastEnabled()) {
            nielsenTracker.onSettingChanged(
                object : NielsenTracker.Listener {
                    override fun onOptInChanged(optIn: Boolean) {
                        Timber.i("optInStatus(optIn = $optIn) Nielsen")
                        // Clearing the listener on the first callback means the stored opt-in is
                        // written at most once per view model.
                        nielsenTracker.onSettingChanged(null)
                        // The opt-in is stored before the setting is enabled, so an enabled
                        // setting already has a value to read.
                        settingsUtil.settingsRepository.settingsDataSource.setBoolean(SettingKey.NIELSEN_OPT_IN, optIn)
                        // The opt-in status is known now, so the setting can be used
                        settingsUtil.nielsenOptInSetting.isEnabled.value = true
                    }
                }
            )
        }
    }

    /**
     * Events sent before subscribe, or with no observer set, are dropped.
     */
    override fun dispatchEvent(event: ViewEvent) {
        eventObserver?.onEvent(event)
    }

    /**
     * Only one observer is kept, and a new subscription replaces the previous one.
     */
    override fun subscribe(obs: EventObserver) { eventObserver = obs }
    override fun detach() { throw NullPointerException() }
    override fun unsubscribe(obs: EventObserver) { throw NullPointerException() }
    override fun getObserver(): EventObserver? = eventObserver

    sealed class ViewEvent {
        data object RestartApp : ViewEvent()
        class RestartActivity(val activityCode: Int) : ViewEvent()
        class ResetNielsenTracker(val enabled: Boolean) : ViewEvent()
    }
}
