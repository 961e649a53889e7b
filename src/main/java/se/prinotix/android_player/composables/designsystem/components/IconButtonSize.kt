/*
 * Sizes for icon buttons as a closed set of float width and height pairs: one fixed small size, or
 * a large size whose dimensions the caller chooses.
 */
package se.prinotix.android_player.composables.designsystem.components

import se.prinotix.android_player.composables.designsystem.theme.smallIconButtonHeight

sealed class IconButtonSize(
    val width: Float,
    val height: Float,
) {
    /**
     * Height takes the raw float of the theme's Dp value, while width is fixed at 6.
     */
    class Small : IconButtonSize(width = 6f, height = smallIconButtonHeight.value)

    class Large(
        width: Float,
        height: Float,
    ) : IconButtonSize(width, height)
}
