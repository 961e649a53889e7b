package se.ur.android_player.data.datasource

import java.io.Serializable

import androidx.lifecycle.LiveData

import se.ur.android_player.domain.configuration.SettingKey

/**
 * Settings hold Booleans. clearSetting takes a raw String, not a SettingKey.
 */
interface SettingsDataSource {
    fun clearSetting(key: String)
    fun observeSetting(key: SettingKey): LiveData<Boolean>
    fun observeSettings(): LiveData<Serializable>
    fun setSetting(key: SettingKey, value: Boolean)

}
