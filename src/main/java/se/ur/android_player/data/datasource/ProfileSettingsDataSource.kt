/*
 * Theme mode as an Int that can be read, observed as LiveData or set.
 */
package se.ur.android_player.data.datasource

import androidx.lifecycle.LiveData

interface ProfileSettingsDataSource {
    fun getThemeMode(): Int
    fun observeThemeMode(): LiveData<Int>
    fun setThemeMode(mode: Int)
}
