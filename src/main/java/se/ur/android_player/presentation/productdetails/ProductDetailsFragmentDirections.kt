/*
 * Builds the two navigation actions that leave the product details screen. Each is a NavDirections
 * with an action id and an argument Bundle whose keys match what the destination reads, such as
 * ProductDetailsFragmentArgs.fromBundle for the details action. The companion's factories are the
 * entry points, and the private constructor leaves the outer class as a namespace.
 */
package se.ur.android_player.presentation.productdetails

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer

class ProductDetailsFragmentDirections private constructor() {
    data class ActionProductDetailsToProductListing(
            val searchQuery: SearchQueryMapContainer,
            val title: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionProductDetailsToProductListing

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. If the type is neither, reading the
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
                result.putParcelable("searchQuery", this.searchQuery as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
                result.putSerializable("searchQuery", this.searchQuery as Serializable)
            } else {
                throw UnsupportedOperationException(SearchQueryMapContainer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("title", this.title)
            return result
        }
    }

    data class ActionProductDetailsToProductDetails(
            val productIdentifier: ProductIdentifier?
    ) : NavDirections {
        /**
         * A body property, not a constructor parameter, so the generated data class members ignore
         * it. It is always true, and hashCode and toString below add it by hand.
         */
        val allowRedirect: Boolean = true

        override val actionId: Int get() = R.id.actionProductDetailsToProductDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Unlike the listing action, a type that is neither Parcelable nor Serializable leaves
            // the key out rather than throwing, and fromBundle then reads null. A null identifier
            // is stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                result.putParcelable("productIdentifier", this.productIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                result.putSerializable("productIdentifier",
                        this.productIdentifier as Serializable?)
            }
            result.putBoolean("allowRedirect", this.allowRedirect)
            return result
        }

        /**
         * With an identifier hash of 5 this gives 5 * 31 + 1231 = 1386, since true hashes to 1231.
         * A null identifier gives 1231.
         */
        override fun hashCode(): Int = (productIdentifier?.hashCode() ?: 0) * 31 + allowRedirect.hashCode()

        override fun toString(): String =
                "ActionProductDetailsToProductDetails(productIdentifier=$productIdentifier, allowRedirect=$allowRedirect)"
    }

    companion object {
        fun productListingAction(searchQuery: SearchQueryMapContainer, title: String):
                NavDirections = ActionProductDetailsToProductListing(searchQuery, title)

        fun productDetailsAction(productIdentifier: ProductIdentifier?):
                NavDirections = ActionProductDetailsToProductDetails(productIdentifier)
    }
}
