/*
 * Renders the same two-season SeasonsDialog sample inside a material3 Surface, exactly as
 * SeasonsDialogScreenSurface2 does.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun SeasonsDialogScreenSurface4()
{
    SeasonsDialogScreenPreviews().run { Surface ( content = seasonsDialogScreen() ) }
}
