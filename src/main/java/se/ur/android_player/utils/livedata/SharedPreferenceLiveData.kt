/*
 * Base LiveData that mirrors one SharedPreferences key, with subclasses supplying the typed read.
 * The value is refreshed on activation and on each change to that key, but only while the LiveData
 * has active observers.
 */
package se.ur.android_player.utils.livedata

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defaultValue: T
) : LiveData<T>() {

    // Re-reads the stored value whenever this key changes
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            value = readValue(defaultValue, key)
        }
    }

    abstract fun readValue(defValue: T, key: String): T

    override fun onActive() {
        // Reading before registering picks up any change made while the LiveData was inactive and
        // unregistered.
        value = readValue(defaultValue, key)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
