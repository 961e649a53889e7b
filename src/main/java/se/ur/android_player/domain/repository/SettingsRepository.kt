package se.ur.android_player.domain.repository

import se.ur.android_player.data.datasource.SettingsDataSource

class SettingsRepository(val settingsDataSource: SettingsDataSource) {

    companion object
}
