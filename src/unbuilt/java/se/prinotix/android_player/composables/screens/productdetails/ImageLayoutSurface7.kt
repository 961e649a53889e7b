/*
 * Renders the imageLayoutPreview6 lambda inside a material3 Surface: the unavailable item in my
 * list, with its day and month.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ImageLayoutSurface7()
{
    ImageLayoutPreviews().run { Surface ( content = imageLayoutPreview6() ) }
}
