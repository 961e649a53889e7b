/*
 * The production SettingsRepository. Its key is a fixed string, remote config state is read from
 * the data source on each access, and both override flags are off.
 */
package se.ur.android_player.settings

import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.repository.SettingsRepository

class ProdSettingsRepositoryImpl(
    private val remoteConfigDataSource: RemoteConfigDataSource
) : SettingsRepository {

    override val key: String = "YOUR_CAST_APP_ID"

    // Remote Config
    override val isRemoteConfigEnabled: Boolean
        get() = remoteConfigDataSource.isRemoteConfigEnabled()

    // Debug override
    override val isDebugOverrideEnabled: Boolean
        get() = false

    /**
     * This is fixed at false, as is the debug override flag, regardless of remote config.
     */
    override val isApiOverrideEnabled: Boolean
        get() = false

    companion object
}
