/*
 * Builds the setting rows the settings screen shows from the repository's data source. Each
 * boolean row is bound to observeSetting for its key. The opt-in row starts with enabledState
 * false and is listed only when the remote config check returns true. Properties and init blocks
 * run in declaration order, so the first init block runs before any row exists.
 */
package se.ur.android_player.presentation.settings

import air.se.urplay.android_player.R
import androidx.lifecycle.map
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.domain.model.Setting
import se.ur.android_player.domain.repository.SettingsRepository

class SettingsUtil(val settingsRepository: SettingsRepository, remoteConfigHandler: RemoteConfigDataSource) {

    init {
        // Derived LiveData; the result is not kept
        settingsRepository.settingsDataSource.run {
            observeSettings().map { it }
        }
    }

    /**
     * Typed as List<Nothing>, so it is always empty; SettingsScreen passes it on as its settings
     * argument.
     */
    val availableSettings = emptyList<Nothing>()

    /**
     * Declared without an initializer, so the init block below must assign it exactly once.
     */
    val nielsenSetting: Setting.BooleanSetting

    val otherSettings: List<Setting>

    init {
        val dataSource = settingsRepository.settingsDataSource

        // The autoplay boolean
        val autoplaySetting = Setting.BooleanSetting(
            SettingKey.ACTIVATE_AUTOPLAY,
            R.string.settings_autoplay,
            null,
            dataSource.observeSetting(SettingKey.ACTIVATE_AUTOPLAY),
            true
        )

        nielsenSetting = Setting.BooleanSetting(
            SettingKey.NIELSEN_OPT_IN,
            R.string.settings_nielsen_opt_in,
            R.string.settings_nielsen_opt_in_description,
            dataSource.observeSetting(SettingKey.NIELSEN_OPT_IN),
            true
        )
        // Set after construction, so this row always starts with enabledState false, whatever the
        // constructor set.
        nielsenSetting.enabledState.value = false

        // Remote config is checked once, at construction; a later change does not alter this
        // instance's list.
        otherSettings = if (remoteConfigHandler.isChromecastEnabled()) {
            listOf(autoplaySetting, nielsenSetting)
        } else {
            listOf(autoplaySetting)
        }
    }
}
