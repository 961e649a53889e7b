/*
 * Wraps each ActionRow preview function in a composable lambda, so the Surface previews can pass
 * it directly as the content of a Surface.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable

class ActionRowPreviews{

    fun actionRowPreview1(): @Composable () -> Unit = {
        ActionRowPreview1()
    }

    fun actionRowPreview3(): @Composable () -> Unit = {
        ActionRowPreview3()
    }

    fun actionRowPreview5(): @Composable () -> Unit = {
        ActionRowPreview5()
    }

    fun actionRowPreview7(): @Composable () -> Unit = {
        ActionRowPreview7()
    }

}
