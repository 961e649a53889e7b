/*
 * Holds a composable lambda that shows only URCircularLoader, with no wrapper.
 */
package air.se.urplay.android_player.composables.designsystem.components.viewstate

import androidx.compose.runtime.Composable

val circularLoaderLambda3: @Composable () -> Unit = {
    URCircularLoader()
}
