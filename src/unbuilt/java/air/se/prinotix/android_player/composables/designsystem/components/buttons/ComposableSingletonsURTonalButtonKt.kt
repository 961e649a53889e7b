/*
 * Holds two composable lambdas that render tonal buttons with sample labels and empty click
 * handlers, one text-only and one with an icon drawable passed by position.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable

object ComposableSingletonsURTonalButtonKt {
    val tonalButton: @Composable () -> Unit = {
        URTonalButton("Jag är knapp", onClick = {})
    }
    val tonalButtonWithIcon: @Composable () -> Unit = {
        URTonalButton("Jag är knapp med händer", R.drawable.ic_category_sign_language, {})
    }
}
