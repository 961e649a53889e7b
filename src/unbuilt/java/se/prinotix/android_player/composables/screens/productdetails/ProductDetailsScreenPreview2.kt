/*
 * Previews ProductDetailsScreen with the sample that has a description, without wrapping it in a
 * Surface.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ProductDetailsScreenPreview2(){

    ProductDetailsScreenPreviews().productDetailsScreen()
}
