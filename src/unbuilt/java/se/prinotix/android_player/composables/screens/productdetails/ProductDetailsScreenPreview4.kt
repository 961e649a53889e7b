/*
 * Previews ProductDetailsScreen with the series sample, which has no description, without wrapping
 * it in a Surface.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ProductDetailsScreenPreview4(){

    ProductDetailsScreenPreviews().productDetailsScreenSerie()
}
