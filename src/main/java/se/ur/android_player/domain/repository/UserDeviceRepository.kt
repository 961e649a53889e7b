/*
 * Returns the device id hashed with MD5 as 32 lowercase hex digits, or null without an id.
 */
package se.ur.android_player.domain.repository

import java.math.BigInteger
import java.security.MessageDigest

import se.ur.android_player.data.datasource.DeviceIdDataSource

class UserDeviceRepository(
    val deviceIdSource: DeviceIdDataSource,
) {
    suspend fun getDeviceIdMD5(): String? {
        return deviceIdSource.getDeviceId()?.let { deviceId ->
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(deviceId.toByteArray())
            // Signum 1 keeps the value non-negative, and padStart restores leading zeros that
            // toString(16) drops.
            val bigInt = BigInteger(1, digest)
            bigInt.toString(16).padStart(32, '0')
        }
    }
}
