/*
 * Int variant of SharedPreferenceLiveData: each read calls getInt for the key, and returns the
 * default while the key is absent.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

internal class SharedPreferenceIntLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Int
) : SharedPreferenceLiveData<Int>(preferences, key, defaultValue) {

    override fun readValue(defValue: Int, key: String): Int {
        return sharedPrefs.getInt(key, defValue)
    }
}
