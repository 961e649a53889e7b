/*
 * Groups an image size, a margin and a font size into one value.
 */
package air.se.prinotix.android_player.composables.screens.profileselectionview

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class ViewAdjustments(
    val imageSize: Dp,
    val margin: Dp,
    val fontSize: TextUnit,
)
