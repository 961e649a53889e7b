/*
 * Draws the product-details divider helper. It is a LazyItemScope extension with no @Preview, so
 * it can only be called inside a lazy list item.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ProductDetailsScreenPreview1(){

    ProductDetailsScreenPreviews().productDetailsHorizontalDivider()

}
