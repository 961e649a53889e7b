/*
 * Rebuilds the product details screen's navigation arguments from a Bundle. The identifier is null
 * when its key is absent, and allowRedirect is true when its key is absent.
 */
package se.ur.android_player.presentation.productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier

data class ProductDetailsFragmentArgs(
        val productIdentifier: ProductIdentifier?,
        val allowRedirect: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            // Set before reading so the bundle can unmarshal a parcelable identifier with this
            // app's class loader.
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            val __productIdentifier : ProductIdentifier?
            if (bundle.containsKey("productIdentifier")) {
                // Checked at runtime: if ProductIdentifier is neither Parcelable nor Serializable,
                // a present key throws instead of being read.
                if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java) || Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                    __productIdentifier = bundle.get("productIdentifier") as ProductIdentifier?
                } else {
                    throw UnsupportedOperationException(ProductIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __productIdentifier = null
            }
            val __allowRedirect : Boolean
            if (bundle.containsKey("allowRedirect")) {
                __allowRedirect = bundle.getBoolean("allowRedirect")
            } else {
                // Same default as the constructor, so a missing key and an omitted argument agree.
                __allowRedirect = true
            }
            return ProductDetailsFragmentArgs(__productIdentifier, __allowRedirect)
        }
    }
}
