package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * Suspending call that returns Serializable, so callers cast the id.
 */
interface DeviceIdDataSource {
    suspend fun getDeviceId(): Serializable
}
