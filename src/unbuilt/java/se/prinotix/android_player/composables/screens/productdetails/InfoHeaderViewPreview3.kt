/*
 * A private preview of InfoHeaderView with the second sample, which differs from the first only in
 * its icon character.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun InfoHeaderViewPreview3(){

    InfoHeaderViewPreviews().infoHeaderViewPreview2().invoke()
}
