package se.ur.android_player.data.datasource

import androidx.lifecycle.LiveData

import se.ur.android_player.domain.configuration.SettingKey

/**
 * Settings hold Booleans; the base URL of the API is a String.
 */
interface SettingsDataSource {
    fun getSetting(key: SettingKey): Boolean
    fun observeSetting(key: SettingKey): LiveData<Boolean>
    fun observeSettings(): LiveData<String>
    fun setBaseUrl(value: String)
    fun setSetting(key: SettingKey, value: Boolean)

}
