/*
 * Connects SettingsViewModel to the shared settings screen composable. It reads the selected
 * profile from LiveData as Compose state and gets the setting rows from settingsUtil and the
 * profiles from profileSelectionState. It then passes local functions as the screen's callbacks.
 * Those callbacks turn UI actions into view-model calls: storing settings, updating the API URL
 * through SettingsUrlUpdater, switching profile with tracking, and navigating. A profile switch
 * takes two steps: the click stores the new active id and child-world flag, and the animation's
 * completion sends RestartActivity, which the fragment turns into a MainActivity restart.
 */
package se.ur.android_player.presentation.settings

import air.se.urplay.android_player.R
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.ActionOnlyNavDirections
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.model.Environment
import se.ur.android_player.domain.model.Setting
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.prinotix.android_player.composables.screens.settings.SettingsScreen

@Composable
fun SettingsScreen(viewModel: SettingsViewModel, wsc: WindowSizeClass) {
    // Observing the LiveData as state makes the screen recompose whenever the selected profile
    // changes.
    val selectedProfileId = viewModel.profilesLiveData.observeAsState()
    val settingsUtil = viewModel.settingsUtil
    val settings = settingsUtil.availableSettings
    val otherSettings = settingsUtil.otherSettings
    val profiles = viewModel.profileSelectionState.value.profiles

    fun onPrNumberInput(input: String) {
        // The input view only enables its button for whole numbers.
        input.toIntOrNull()?.let { SettingsUrlUpdater(viewModel, 0).invoke(it) }
    }

    fun onSettingValueChange(setting: Setting.BooleanSetting, value: Boolean) {
        val key = setting.settingKey
        viewModel.setSetting(key, value)

        // The opt-in toggle is stored like any other setting and is also reported to the view
        // model.
        if (key == SettingKey.NIELSEN_OPT_IN) {
            viewModel.onNielsenSettingUpdated(value)
        }
    }

    fun onEnvironmentSelected(index: Int) {
        // The PR environment takes its URL from the PR number input instead.
        when (Environment.entries[index]) {
            Environment.PRODUCTION -> SettingsUrlUpdater(viewModel, 1).invoke("https://android-api.example")
            Environment.STAGE -> SettingsUrlUpdater(viewModel, 1).invoke("http://bff-android.stage.example")
            Environment.PR -> Unit
        }
    }

    fun onProfileButtonClicked(profileId: Int) {
        // A click on an id not in the current profile list is ignored.
        val profilesListItem = profiles.firstOrNull { it.profileId == profileId } ?: return
        val activeId = viewModel.userRepository.activeChildId
        // Clicking the already active profile changes nothing and is not tracked.
        if (profilesListItem.profileId != activeId) {
            with(viewModel) {
                // The tracking event takes the clicked profile's child-world flag and is sent
                // before the repositories change.
                val event = profilesListItem.isChildWorldEnabled.let {
                    AppActionEvent.ChangeSettingEvent.ChildWorld(it, viewModel.trackingEntry)
                }
                settingsTrackingManager.usageTracker.trackChildWorldChange(event)
                userRepository.setActiveChildId(profilesListItem.profileId)
                childWorldRepository.setChildWorldEnabled(profilesListItem.isChildWorldEnabled)
            }
        }
    }

    fun onProfileAnimationCompleted() {
        with(viewModel) {
            // Reads activeChildId after the click has stored it, so the restarted activity
            // receives the newly chosen profile id.
            dispatchEvent(SettingsViewModel.ViewEvent.RestartActivity(userRepository.activeChildId))
        }
    }

    fun onNewsLetterClick() {
        viewModel.navigate(SettingsFragmentDirections.ActionSettingsToWebView())
    }

    fun onAboutTheAppClick() {
        viewModel.navigate(ActionOnlyNavDirections(R.id.actionSettingsToAppInfo))
    }

    fun onScreenSizeClick() {
        viewModel.navigate(ActionOnlyNavDirections(R.id.actionSettingsToScreenSizeInfo))
    }

    SettingsScreen(
        otherSettings,
        settings,
        profiles,
        wsc,
        selectedProfileId.value,
        ::onPrNumberInput,
        ::onSettingValueChange,
        ::onEnvironmentSelected,
        ::onProfileButtonClicked,
        ::onProfileAnimationCompleted,
        ::onNewsLetterClick,
        ::onAboutTheAppClick,
        ::onScreenSizeClick
    )
}
