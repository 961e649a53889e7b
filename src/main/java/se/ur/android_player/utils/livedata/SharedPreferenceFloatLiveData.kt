/*
 * Float variant of SharedPreferenceLiveData: each read calls getFloat for the key, and returns the
 * default while the key is absent.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

internal class SharedPreferenceFloatLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Float
) : SharedPreferenceLiveData<Float>(preferences, key, defaultValue) {
    override fun readValue(defValue: Float, key: String): Float {
        return sharedPrefs.getFloat(key, defValue)
    }
}
