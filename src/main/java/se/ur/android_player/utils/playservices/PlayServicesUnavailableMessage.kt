/*
 * Maps a Play Services error code to dialog string resources. The update-required code gets a
 * message with no title; every other code gets the generic unavailable title and message.
 */
package se.ur.android_player.utils.playservices

import air.se.urplay.android_player.R

import com.google.android.gms.common.ConnectionResult

class PlayServicesUnavailableMessage(errorCode: Int) {
    val titleRes: Int?
    val messageRes: Int

    init {
        if (errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            titleRes = null
            messageRes = R.string.play_services_update_required_message
        } else {
            titleRes = R.string.play_services_unavailable_title
            messageRes = R.string.play_services_unavailable_message
        }
    }
}
