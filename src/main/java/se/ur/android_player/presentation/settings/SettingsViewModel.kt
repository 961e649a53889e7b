/*
 * Backs the settings screen: it loads the profile list into Compose state, stores and tracks
 * switch changes, and forwards one-off UI events to a single attached observer. The init block
 * starts the profile load in the background. When the remote config enables Chromecast, it also
 * registers a Nielsen listener that stores the reported opt-in and enables the Nielsen setting.
 * Events sent through dispatchEvent while no observer is attached are dropped, not queued.
 */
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
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.statistics.managers.SettingsTrackingManager
import se.ur.android_player.statistics.models.ScreenView
import timber.log.Timber

class SettingsViewModel(
    val userRepository: UserRepository,
    val childWorldRepository: ChildWorldRepository,
    val settingsTrackingManager: SettingsTrackingManager,
    val trackingEntry: ScreenView.SettingsView,
    val settingsRepository: SettingsRepository,
    val remoteConfigDataSource: RemoteConfigDataSource,
    val nielsenTracker: NielsenTracker
) : ViewModel(), EventSubject<SettingsViewModel.ViewEvent> {

    /**
     * Only one observer slot exists. Attaching a new observer replaces the old one, and detach or
     * unsubscribe set it back to null.
     */
    override var observer: EventObserver<ViewEvent>? = null
    val expandedNavBarConfiguration = ExpandedNavBarConfiguration()
    val profilesLiveData = userRepository.userLiveData
    /**
     * Built from the same repository as setSetting, so the listener in init and the Nielsen
     * setting share one data source.
     */
    val settingsUtil: SettingsUtil = SettingsUtil(settingsRepository, remoteConfigDataSource)
    /**
     * Starts with an empty list so the screen can render before the init coroutine assigns the
     * loaded profiles.
     */
    val profileSelectionState = mutableStateOf(ProfileSelectionState(profiles = emptyList()))

    init {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. The list
        // returned by clearCache becomes the new profile state.
        viewModelScope.launch {
            val users = userRepository.clearCache()
            profileSelectionState.value = ProfileSelectionState(profiles = users)
        }
        // If this returns false, no listener is registered, and the Nielsen setting's enabledState
        // is not set to true here.
        if (remoteConfigDataSource.isChromecastEnabled()) {
            nielsenTracker.onSettingChanged(
                object : NielsenTracker.Listener {
                    override fun onOptInChanged(optIn: Boolean) {
                        Timber.i("optInStatus(optIn = $optIn) Nielsen")
                        nielsenTracker.onSettingChanged(null)
                        // Written straight to the data source instead of through setSetting, so
                        // this opt-in is stored without a MediaTrackingConsent tracking event.
                        settingsUtil.settingsRepository.settingsDataSource.setSetting(SettingKey.NIELSEN_OPT_IN, optIn)
                        // The opt-in status is known now, so the setting can be used
                        settingsUtil.nielsenSetting.enabledState.value = true
                    }
                }
            )
        }
    }

    fun dispatchEvent(event: ViewEvent) {
        observer?.onEvent(event)
    }

    override fun detach() { observer = null }
    /**
     * The argument is ignored, so any call clears whichever observer is currently attached.
     */
    override fun unsubscribe(observer: EventObserver<ViewEvent>?) { this.observer = null }

    /**
     * Stores a switch; autoplay and the Nielsen opt-in are tracked as setting changes.
     */
    fun setSetting(key: SettingKey, value: Boolean) {
        // The value is stored first, so a write that throws also skips the tracking below.
        settingsRepository.settingsDataSource.setSetting(key, value)
        // Only two keys are tracked. For example, ACTIVATE_AUTOPLAY with true sends AutoPlay(true,
        // trackingEntry), while any other key is only stored.
        when (key) {
            SettingKey.ACTIVATE_AUTOPLAY -> settingsTrackingManager.usageTracker.trackAutoPlayChange(
                AppActionEvent.ChangeSettingEvent.AutoPlay(value, trackingEntry)
            )
            SettingKey.NIELSEN_OPT_IN -> settingsTrackingManager.usageTracker.trackMediaTrackingConsentChange(
                AppActionEvent.ChangeSettingEvent.MediaTrackingConsent(value, trackingEntry)
            )
            else -> Unit
        }
    }

    /**
     * The fragment restarts the Nielsen tracker with the new opt-in.
     */
    fun onNielsenSettingUpdated(enabled: Boolean) {
        // Goes through dispatchEvent, so it is lost if no observer is attached.
        dispatchEvent(ViewEvent.ResetNielsenTracker(enabled))
    }

    /**
     * RestartActivity carries an Int code for the observer, and ResetNielsenTracker carries the
     * new opt-in value.
     */
    sealed class ViewEvent {
        data object RestartApp : ViewEvent()
        class RestartActivity(val activityCode: Int) : ViewEvent()
        class ResetNielsenTracker(val enabled: Boolean) : ViewEvent()
    }
}
