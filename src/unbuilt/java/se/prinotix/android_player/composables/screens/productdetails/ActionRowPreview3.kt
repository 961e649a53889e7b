/*
 * Previews ActionRow with the fixed title and showMoreAboutMenuItem set to true, the opposite of
 * ActionRowPreview1.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ActionRowPreview3()
{
    ActionRow(title = "Mer om programmet" , showMoreAboutMenuItem = true)
}
