/*
 * Previews AvailableVersions by getting the fourVersions lambda through run and then calling it
 * with the trailing parentheses.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun AvailableVersionsViewPreview1() {
    AvailableVersionsViewPreviews().run { fourVersions() }()
}
