/*
 * Passes the fourVersions lambda straight in as the content of a material3 Surface, so the list
 * draws on the theme's surface colour.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun AvailableVersionsViewSurface2() {
    AvailableVersionsViewPreviews().run { Surface(content = fourVersions()) }
}
