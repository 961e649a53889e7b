/*
 * A SettingsRepository whose key always reads as null. Each read of the three flag properties goes
 * through its own getter, so no value is stored.
 */
package se.ur.android_player.settings

import se.ur.android_player.domain.repository.SettingsRepository

class DebugSettingsRepository : SettingsRepository {

    override val key: String?
        get() = null
    override val isRemoteConfigEnabled: Boolean
        get() = throw NullPointerException()
    override val isDebugOverrideEnabled: Boolean
        get() = throw NullPointerException()
    override val isApiOverrideEnabled: Boolean
        get() = throw NullPointerException()

    companion object
}
