/*
 * Wraps HistoryLambda in a Material 3 Surface, passing the object itself as the content lambda.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

data object HistorySurface : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Surface(
            content = HistoryLambda
        )
    }
}
