/*
 * Holds composable lambdas that show a text button with a sample label, with and without an icon
 * drawable, each bare or wrapped in a Surface; the last variant sets the Surface color explicitly.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsURTextButtonKt {
    val textButton: @Composable () -> Unit = {
        URTextButton("Undertexter och ljud")
    }
    val textButtonOnSurface: @Composable () -> Unit = {
        Surface(content = textButton)
    }
    val textButtonWithIcon: @Composable () -> Unit = {
        URTextButton("Undertexter och ljud", R.drawable.ic_multimedia_controls_text)
    }
    val textButtonWithIconOnSurface: @Composable () -> Unit = {
        Surface(content = textButtonWithIcon)
    }
    /**
     * Makes the same call as textButtonWithIcon but as a separate lambda, so the colored-surface
     * variant can be changed without affecting the other one.
     */
    val coloredSurfaceTextButton: @Composable () -> Unit = {
        URTextButton("Undertexter och ljud", R.drawable.ic_multimedia_controls_text)
    }
    val textButtonOnColoredSurface: @Composable () -> Unit = {
        Surface(color = Color.f, content = coloredSurfaceTextButton)
    }
}
