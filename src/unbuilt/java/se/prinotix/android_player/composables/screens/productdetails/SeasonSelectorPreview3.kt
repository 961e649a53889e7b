/*
 * A private preview of the series sample, where the season list is empty and no season is
 * selected.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun SeasonSelectorPreview3(){

    SeasonSelectorPreviews().seasonsSelectorForSeries().invoke()
}
