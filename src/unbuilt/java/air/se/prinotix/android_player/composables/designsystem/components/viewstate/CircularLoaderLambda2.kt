/*
 * Wraps circularLoaderLambda1 in a Material Surface, which supplies the background and content
 * colours.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

val circularLoaderLambda2: @Composable () -> Unit = {
    Surface(content = circularLoaderLambda1)
}
