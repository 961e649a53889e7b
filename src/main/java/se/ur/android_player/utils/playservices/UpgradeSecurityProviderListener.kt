/*
 * Receives the outcome of a ProviderInstaller request: a success callback, or a failure with an
 * error code and an optional recovery intent.
 */
package se.ur.android_player.utils.playservices

import android.content.Intent

import com.google.android.gms.security.ProviderInstaller

class UpgradeSecurityProviderListener : ProviderInstaller.ProviderInstallListener {

    override fun onProviderInstalled() {
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
    }
}
