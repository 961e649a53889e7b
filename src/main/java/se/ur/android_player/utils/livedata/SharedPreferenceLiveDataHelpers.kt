/*
 * Factory functions for preference-backed LiveData; only the boolean one is an extension function
 * and takes a caller-chosen default.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

fun SharedPreferences.booleanLiveData(
    key: String,
    defaultValue: Boolean
): SharedPreferenceLiveData<Boolean> {
    return SharedPreferenceBooleanLiveData(this, key, defaultValue)
}

fun intLiveData(preferences: SharedPreferences, key: String): SharedPreferenceLiveData<Int> {
    // The default is fixed at 0, which is returned while the key is absent.
    return SharedPreferenceIntLiveData(preferences, key, 0)
}

fun stringLiveData(preferences: SharedPreferences): SharedPreferenceLiveData<String> {
    // The key and fallback are fixed here, and the fallback applies until a string is stored under
    // that key.
    return SharedPreferenceStringLiveData(preferences, "base_url", "https://android-api.example")
}
