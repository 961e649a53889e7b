/*
 * Exposes each ImageLayout preview as a composable lambda, so the Surface previews can hand it
 * over as content.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class ImageLayoutPreviews {

    /**
     * The lambda has an AnimatedVisibilityScope receiver because ImageLayoutPreview1 needs one, so
     * whoever calls it must supply that scope.
     */
    fun imageLayoutPreview1(): @Composable AnimatedVisibilityScope.() -> Unit = {
        ImageLayoutPreview1()
    }

    fun imageLayoutPreview2(): @Composable () -> Unit = {
        ImageLayoutPreview2()
    }

    fun imageLayoutPreview4(): @Composable () -> Unit = {
        ImageLayoutPreview4()
    }

    fun imageLayoutPreview6(): @Composable () -> Unit = {
        ImageLayoutPreview6()
    }

}
