/*
 * Renders the first InfoHeaderView sample inside a material3 Surface, so it draws on the theme's
 * surface colour.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun InfoHeaderViewSurface2()
{
    InfoHeaderViewPreviews().run { Surface ( content = infoHeaderViewPreview1() ) }
}
