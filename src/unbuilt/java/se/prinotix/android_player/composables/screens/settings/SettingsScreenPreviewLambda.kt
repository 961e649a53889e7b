/*
 * Builds sample settings, debug settings and profiles, then renders SettingsScreen with them at
 * each preview screen size. Each setting's value comes from a liveData builder that emits one
 * fixed value, so the preview shows constant states.
 */
package se.prinotix.android_player.composables.screens.settings

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.lifecycle.liveData
import se.ur.android_player.domain.configuration.DefaultProfileConfiguration
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.model.Environment
import se.ur.android_player.domain.model.Setting
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass

@PreviewScreenSizes
@Composable
private fun SettingsScreenPreview() {
    // The first setting passes null where the second passes a description string resource, so the
    // preview covers both cases.
    val settings = listOf(
        Setting.BooleanSetting(
            SettingKey.ACTIVATE_AUTOPLAY,
            R.string.settings_autoplay,
            null,
            liveData { emit(false) },
            true
        ),
        Setting.BooleanSetting(
            SettingKey.NIELSEN_OPT_IN,
            R.string.settings_nielsen_opt_in,
            R.string.settings_nielsen_opt_in_description,
            liveData { emit(true) },
            true
        )
    )

    // The environment setting emits 0, the position of PRODUCTION in its listed environments.
    val debugSettings = listOf(
        Setting.EnvironmentSetting(
            listOf(Environment.PRODUCTION, Environment.STAGE, Environment.PR),
            liveData { emit(0) }
        ),
        Setting.BooleanSetting(
            SettingKey.DEBUG_PLAYBACK_TIMEOUT,
            R.string.setting_test_continue_playing_title,
            R.string.setting_test_continue_playing_description,
            liveData { emit(false) },
            false
        ),
        Setting.BooleanSetting(
            SettingKey.DEBUG_CONTINUE_PLAYING_DIALOG_TIMEOUT,
            R.string.setting_close_continue_playing_title,
            R.string.setting_close_continue_playing_description,
            liveData { emit(false) },
            false
        ).apply {
            // Turns the row's input off, so the preview shows a disabled setting.
            enabledState.value = false
        }
    )


    // Only the values of the profiles map are passed, in the map's iteration order.
    val profiles = DefaultProfileConfiguration.profiles.map { it.value }

    // The trailing 0 follows named arguments positionally, which Kotlin accepts only because the
    // named ones sit in their declared positions.
    SettingsScreen(
        symphonySettings = settings,
        debugSettings = debugSettings,
        profiles = profiles,
        windowSizeClass = previewWindowSizeClass(),
        0
    )
}
