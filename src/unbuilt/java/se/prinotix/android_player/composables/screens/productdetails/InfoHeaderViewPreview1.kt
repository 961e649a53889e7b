/*
 * Previews InfoHeaderView with the first sample by getting its lambda and calling invoke on it.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun InfoHeaderViewPreview1(){

    InfoHeaderViewPreviews().infoHeaderViewPreview1().invoke()
}
