/*
 * A private preview of SeasonsDialog with the two-season sample, done by invoking its lambda.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun SeasonsDialogScreenPreview1(){

    SeasonsDialogScreenPreviews().seasonsDialogScreen().invoke()
}
