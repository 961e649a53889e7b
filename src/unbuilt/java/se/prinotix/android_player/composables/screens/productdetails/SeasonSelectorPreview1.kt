/*
 * A private preview of SeasonSelectorForSeasons with the single-season, non-series sample, done by
 * invoking its lambda.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun SeasonSelectorPreview1(){

    SeasonSelectorPreviews().seasonsSelector().invoke()
}
