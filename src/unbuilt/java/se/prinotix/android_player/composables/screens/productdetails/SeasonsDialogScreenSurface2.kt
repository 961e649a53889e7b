/*
 * Renders the two-season SeasonsDialog sample inside a material3 Surface, so it draws on the
 * theme's surface colour.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun SeasonsDialogScreenSurface2()
{
    SeasonsDialogScreenPreviews().run { Surface ( content = seasonsDialogScreen() ) }
}
