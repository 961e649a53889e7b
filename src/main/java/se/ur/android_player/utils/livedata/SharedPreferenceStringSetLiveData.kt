/*
 * String-set variant of SharedPreferenceLiveData: each read calls getStringSet with the default
 * set, and asserts that the returned set is non-null.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

internal class SharedPreferenceStringSetLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Set<String>
) : SharedPreferenceLiveData<Set<String>>(preferences, key, defaultValue) {
    override fun readValue(defValue: Set<String>, key: String): Set<String> {
        return sharedPrefs.getStringSet(key, defValue)!!
    }
}
