package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.ui.unit.Dp

/**
 *  This data class contains values that shouldn't be used outside this package
 */
internal data class ProductDetailsScreenConfiguration(
    val screenType: ScreenType,
    val screenPadding: Dp,
    val fillScreenFraction: Float,
) {
    /**
     * Empty companion so extension members can be declared on it.
     */
    companion object
}
