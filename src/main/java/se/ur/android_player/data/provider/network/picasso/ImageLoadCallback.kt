/*
 * Picasso callback that does nothing on success or failure; subclasses override onSuccess to
 * react.
 */
package se.ur.android_player.data.provider.network.picasso

import com.squareup.picasso.Callback

open class ImageLoadCallback(private val url: String?) : Callback {
    override fun onSuccess() {
        // No-op
    }
    override fun onError(e: Exception) {
    }

}
