/*
 * Stores two integers in the given SharedPreferences: a launch type set by the caller and a
 * version recorded when a launch is marked handled. Every write commits synchronously.
 */
package se.ur.android_player.data.provider.preferences

import android.content.SharedPreferences

import androidx.core.content.edit

import se.ur.android_player.data.datasource.LaunchInfoDataSource

class LaunchPreferences(val prefs: SharedPreferences): LaunchInfoDataSource {

    override fun getPreviousLaunchVersion(): Int {
        // Returns -1 if markLaunchHandled has never run.
        return prefs.getInt(PREVIOUS_LAUNCH_VERSION_KEY, -1)
    }

    override fun setLaunchType(type: Int) {
        prefs.edit(commit = true) {
            putInt(CURRENT_LAUNCH_TYPE, type)
        }
    }

    override fun isFirstLaunch(): Boolean {
        // True only after setLaunchType(-1); an unset type reads as 0, which does not count as a
        // first launch.
        return prefs.getInt(CURRENT_LAUNCH_TYPE, 0) == -1
    }

    override fun markLaunchHandled() {
        prefs.edit(commit = true) {
            putInt(PREVIOUS_LAUNCH_VERSION_KEY, 5006022)
        }
    }

    companion object {
        private const val PREVIOUS_LAUNCH_VERSION_KEY = "PREVIOUS_LAUNCH_VERSION_KEY"
        private const val CURRENT_LAUNCH_TYPE = "CURRENT_LAUNCH_TYPE"
    }
}
