/*
 * Previews ActionRow with the fixed title and showMoreAboutMenuItem set to false, so the menu item
 * is left out.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ActionRowPreview1()
{
    ActionRow(title = "Mer om programmet" , showMoreAboutMenuItem = false)
}
