/*
 * Backs SettingsDataSource with the given SharedPreferences: boolean settings are stored under
 * each SettingKey's preferenceKey and default to true, and a base URL is stored under a fixed key.
 */
package se.ur.android_player.data.provider.preferences

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData

import se.ur.android_player.data.datasource.SettingsDataSource
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.utils.livedata.stringLiveData
import se.ur.android_player.utils.livedata.booleanLiveData

class SharedPrefsDataSource(val prefs: SharedPreferences): SettingsDataSource {

    override fun setSetting(key: SettingKey, value: Boolean) {
        // With commit = true the call blocks until the value is written to disk.
        prefs.edit(commit = true) {
            putBoolean(key.preferenceKey, value)
        }
    }

    override fun getSetting(key: SettingKey): Boolean {
        // Unset settings read as true, as observeSetting observes them.
        return prefs.getBoolean(key.preferenceKey, true)
    }

    override fun observeSetting(setting: SettingKey): LiveData<Boolean> {
        return prefs.booleanLiveData(setting.preferenceKey, true)
    }

    /**
     * The value goes under the literal key "base_url" rather than a SettingKey, so it sits apart
     * from the boolean settings.
     */
    override fun setBaseUrl(value: String) {
        prefs.edit(commit = true) {
            // Written synchronously with commit = true. observeSettings reads it back through
            // stringLiveData.
            putString("base_url", value)
        }
    }

    override fun observeSettings(): LiveData<String> {
        return stringLiveData(prefs)
    }
}
