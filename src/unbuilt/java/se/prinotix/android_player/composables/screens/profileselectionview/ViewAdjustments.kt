/*
 * Groups the image size, margin and font size used to adjust a view's layout.
 */
package se.prinotix.android_player.composables.screens.profileselectionview

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class ViewAdjustments(
    val imageSize: Dp,
    val margin: Dp,
    val fontSize: TextUnit,
)
