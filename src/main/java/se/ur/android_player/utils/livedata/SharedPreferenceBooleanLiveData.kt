/*
 * Boolean variant of SharedPreferenceLiveData: each read calls getBoolean for the key, and returns
 * the default whenever the key has no stored entry.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

internal class SharedPreferenceBooleanLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) : SharedPreferenceLiveData<Boolean>(preferences, key, defaultValue) {

    override fun readValue(defValue: Boolean, key: String): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
