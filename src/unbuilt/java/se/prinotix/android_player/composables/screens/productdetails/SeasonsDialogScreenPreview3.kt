/*
 * A private preview of SeasonsDialog that invokes the same two-season sample as
 * SeasonsDialogScreenPreview1.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun SeasonsDialogScreenPreview3(){

    SeasonsDialogScreenPreviews().seasonsDialogScreen().invoke()
}
