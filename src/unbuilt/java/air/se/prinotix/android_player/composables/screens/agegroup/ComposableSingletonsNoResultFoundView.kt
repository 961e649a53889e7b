/*
 * Preview content for the no-results view, wrapped in a Material Surface and fed the video
 * format's value.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.ProgramFormat

val lambdaNoResultFoundSurface: @Composable () -> Unit = {
    Surface(content = lambdaNoResultFoundText)
}

val lambdaNoResultFoundText: @Composable () -> Unit = {
    NoResultsFoundView(ProgramFormat.VIDEO.value)
}
