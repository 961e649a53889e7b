/*
 * Holds one AvailableVersions sample as a composable lambda, so the plain preview and the
 * Surface-wrapped preview render the same three versions.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.Version

class AvailableVersionsViewPreviews {
    /**
     * The onClick handler ignores both of its arguments, so a tap in the preview does nothing.
     */
    fun fourVersions(): @Composable () -> Unit = {
        AvailableVersions(versions = listOf(
            Version.Original(1),
            Version.AudioDescription(2),
            Version.SignLanguage(3),
        ),
            onClick = { _, _ -> }
        )
    }
}
