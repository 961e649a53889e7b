/*
 * Size presets for icon buttons, each pairing padding with an icon size.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.composables.designsystem.theme.largeIconSize
import air.se.urplay.android_player.composables.designsystem.theme.smallIconSize

/**
 * Values are unitless floats; the unit is applied wherever they are used.
 */
abstract class IconButtonSize(
    val padding: Float,
    val iconSize: Float
) {
    class Large : IconButtonSize(
        8f,
        largeIconSize
    )

    class Small : IconButtonSize(
        6f,
        smallIconSize
    )
}
