/*
 * Contract for reading a device id, which may be null.
 */
package se.ur.android_player.data.datasource


interface DeviceIdDataSource {
    suspend fun getDeviceId(): String?
}
