/*
 * Renders the series selector sample, which has an empty list and no selection, inside a material3
 * Surface.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun SeasonSelectorSurface4()
{
    SeasonSelectorPreviews().run { Surface ( content = seasonsSelectorForSeries() ) }
}
