/*
 * Long variant of SharedPreferenceLiveData: each read calls getLong for the key, and returns the
 * default while the key is absent.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

internal class SharedPreferenceLongLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long
) : SharedPreferenceLiveData<Long>(preferences, key, defaultValue) {
    override fun readValue(defValue: Long, key: String): Long {
        return sharedPrefs.getLong(key, defValue)
    }
}
