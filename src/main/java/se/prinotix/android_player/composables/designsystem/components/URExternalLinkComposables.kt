/*
 * Renders URExternalLink inside a Surface with fixed sample text and a click handler that does
 * nothing.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

private val ExternalLinkSurface: @Composable () -> Unit = {
    Surface {
        URExternalLink(text = "Läs mer om Exempeltjänsten", onClick = {})
    }
}
