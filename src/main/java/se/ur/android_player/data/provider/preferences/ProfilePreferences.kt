/*
 * Reads, writes and observes one integer in the given SharedPreferences, keyed by the
 * SHARED_PREFS_ACTIVE_PROFILE string resource, behind the theme mode methods of
 * ProfileSettingsDataSource.
 */
package se.ur.android_player.data.provider.preferences

import air.se.urplay.android_player.R

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData

import se.ur.android_player.data.datasource.ProfileSettingsDataSource
import se.ur.android_player.utils.livedata.intLiveData

class ProfilePreferences(val context: Context, val prefs: SharedPreferences): ProfileSettingsDataSource {

    /**
     * Built once per instance, so every observeThemeMode call returns the same LiveData over the
     * same key that setThemeMode writes.
     */
    private val activeProfileLiveData: LiveData<Int> = intLiveData(prefs, context.getString(R.string.SHARED_PREFS_ACTIVE_PROFILE))

    override fun getThemeMode(): Int {
        // Reads 0 while the key is unset.
        return prefs.getInt(context.getString(R.string.SHARED_PREFS_ACTIVE_PROFILE), 0)
    }

    override fun setThemeMode(value: Int) {
        prefs.edit(commit = true) {
            putInt(context.getString(R.string.SHARED_PREFS_ACTIVE_PROFILE), value)
        }
    }

    override fun observeThemeMode(): LiveData<Int> {
        return activeProfileLiveData
    }
}
