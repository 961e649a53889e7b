package se.ur.android_player.domain.repository

import air.se.urplay.android_player.R
import android.content.res.Resources
import se.ur.android_player.data.datasource.SettingsDataSource
import se.ur.android_player.domain.configuration.SettingKey

class SettingsRepository(val settingsDataSource: SettingsDataSource, private val resources: Resources) {

    /** The Cast receiver application id. */
    val castAppId: String
        get() = resources.getString(R.string.cast_app_id)

    /**
     * The child world shows its age groups unless the debug switch turns them off; unset, it is on.
     */
    fun isAgeGroupsEnabled(): Boolean = settingsDataSource.getSetting(SettingKey.DEBUG_CHILD_WORLD_AGE_GROUPS)

    companion object
}
