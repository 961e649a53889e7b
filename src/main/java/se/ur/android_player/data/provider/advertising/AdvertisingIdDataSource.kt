/*
 * Supplies a device identifier by asking Google Play services for the advertising ID on the IO
 * dispatcher, and keeps the first non-null result in the instance. When Play services are
 * unavailable, it falls back to a random UUID kept in shared preferences, so the same value comes
 * back on later runs. Timeouts and other errors give null, which is not kept, so the next call
 * tries again.
 */
package se.ur.android_player.data.provider.advertising

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ur.android_player.data.datasource.DeviceIdDataSource
import timber.log.Timber
import java.io.IOException
import java.util.UUID

class AdvertisingIdDataSource(private val context: Context, private val preferences: SharedPreferences) : DeviceIdDataSource {
    /**
     * Stays null until a lookup yields an id, so a failed lookup is retried on the next call
     * instead of being remembered.
     */
    private var advertisingId: String? = null

    override suspend fun getDeviceId(): String? {
        if (advertisingId == null) {
            advertisingId = withContext(Dispatchers.IO) {
                try {
                    val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    return@withContext idInfo.id
                } catch (e: GooglePlayServicesNotAvailableException) {
                    Timber.w(e, "Failed to get AdvertisingId: GooglePlayServices are missing")
                    // The first call that takes this path makes and stores a UUID; every later one
                    // reads it back, so the fallback id holds steady across runs.
                    val prev = preferences.getString("FALLBACK_UUID", null)
                    if (prev == null) {
                        val new: String = UUID.randomUUID().toString()
                        with(preferences.edit()) {
                            putString("FALLBACK_UUID", new)
                            // commit writes synchronously, which blocks only the IO thread this
                            // block already runs on.
                            commit()
                        }
                        return@withContext new
                    } else {
                        return@withContext prev
                    }
                } catch (e: IOException) { //timeout
                    Timber.w(e, "Failed to get AdvertisingId: Request timed out most likely")
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to get AdvertisingId: Unknown/new error")
                }
                // Reached only after an IOException or another Throwable has been logged.
                return@withContext null
            }
        }
        return advertisingId
    }

    companion object
}
