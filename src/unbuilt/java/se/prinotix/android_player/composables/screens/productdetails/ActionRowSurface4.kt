/*
 * Renders the actionRowPreview3 lambda inside a material3 Surface, which shows the ActionRow with
 * its menu item on the themed surface.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ActionRowSurface4()
{
    ActionRowPreviews().run { Surface ( content = actionRowPreview3() ) }
}
