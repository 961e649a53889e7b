/*
 * Opens the product details screen for a selected product, passing its identifier and a redirect
 * flag as intent extras.
 */
package se.ur.android_player.presentation.productcollection

import android.content.Intent

import se.ur.android_player.presentation.productdetails.ProductDetailsActivity

import yl.Product

internal class OpenProductDetailsAction(private val activity: ProductListingActivity) : (Product, Int) -> Unit {
    override operator fun invoke(product: Product, index: Int) {
        val productIdentifier = product.identifier

        val productDetailsIntent = Intent(activity, ProductDetailsActivity::class.java)
            .apply {
                // The extra keys are plain string literals, so they must match the names the
                // details activity reads.
                putExtra("EXTRA_PRODUCT_IDENTIFIER", productIdentifier)
                putExtra("EXTRA_ALLOW_REDIRECT", true)
            }

        activity.startActivity(productDetailsIntent)
    }
}
