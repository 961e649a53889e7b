/*
 * Reports as a Boolean whether Google Play Services is installed at the version this client
 * library requires.
 */
package se.ur.android_player.utils.playservices

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

import timber.log.Timber

class PlayServicesUtil {
    var available = false

    companion object {
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            var available = false
            try {
                // Only SUCCESS counts as available, so an outdated, disabled or missing install
                // gives false.
                val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                available = code == ConnectionResult.SUCCESS
            } catch (e: Exception) {
                Timber.w(e, "Google Play Services are not available on this device.")
            }
            return available
        }
    }
}
