/*
 * Fades an image in when it loads, from transparent to opaque over 500 ms on an accelerating
 * curve; a failed load keeps the base class's empty handling.
 */
package se.ur.android_player.data.provider.network.picasso

import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

class FadeImageLoadCallback(url: String?, private val imageView: ImageView?) : ImageLoadCallback(url) {

    override fun onSuccess() {
        val fadeIn: Animation = AlphaAnimation(0f, 1f).apply {
            interpolator = AccelerateInterpolator(2f)
            duration = 500
        }
        imageView?.startAnimation(fadeIn)
    }

}
