/*
 * Screen padding values: defaultPadding reuses standardPadding, and screenPadding is 40dp.
 */
package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ScreenPadding {
    val defaultPadding: Dp = standardPadding
    val screenPadding: Dp = 40.dp
}
