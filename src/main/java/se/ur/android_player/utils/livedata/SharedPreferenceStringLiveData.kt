/*
 * String variant of SharedPreferenceLiveData: each read calls getString with the non-null default,
 * and asserts that the result is non-null.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

internal class SharedPreferenceStringLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: String
) : SharedPreferenceLiveData<String>(preferences, key, defaultValue) {

    override fun readValue(defValue: String, key: String): String {
        return sharedPrefs.getString(key, defValue)!!
    }
}
