/*
 * Builds the two navigation actions that leave the category screen. One goes to a product listing
 * with an optional search query and a title. The other goes to product details with a product
 * identifier and a redirect flag. Each action pairs a fixed action id with a new Bundle of its
 * arguments, created each time arguments is read.
 */
package se.ur.android_player.presentation.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer

class CategoryFragmentDirections private constructor() {
    private data class ActionCategoryToProductListing(
            val searchQuery: SearchQueryMapContainer?,
            val title: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionCategoryToProductListing

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The branch is chosen by the declared class rather than the runtime value, so every
            // call takes the same branch. If the class implements neither interface, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
                result.putParcelable("searchQuery", this.searchQuery as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
                result.putSerializable("searchQuery", this.searchQuery as Serializable)
            } else {
                throw UnsupportedOperationException(SearchQueryMapContainer::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These string keys are the names the destination reads its arguments by.
            result.putString("title", this.title)
            return result
        }
    }

    private data class ActionCategoryToProductDetails(
            val productIdentifier: ProductIdentifier,
            val allowRedirect: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionCategoryToProductDetails

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // This uses the same declared-class check as the listing action, applied here to
            // ProductIdentifier.
            if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                result.putParcelable("productIdentifier", this.productIdentifier as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                result.putSerializable("productIdentifier", this.productIdentifier as Serializable)
            } else {
                throw UnsupportedOperationException(ProductIdentifier::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("allowRedirect", this.allowRedirect)
            return result
        }
    }

    /**
     * The factories return plain NavDirections and hide the private data classes. Because those
     * are data classes, two actions built with equal arguments compare equal.
     */
    companion object {
        fun actionCategoryToProductListing(searchQuery: SearchQueryMapContainer?, title: String):
                NavDirections = ActionCategoryToProductListing(searchQuery, title)

        /**
         * allowRedirect defaults to true, so a caller that passes only an identifier gets
         * redirects allowed.
         */
        fun actionCategoryToProductDetails(productIdentifier: ProductIdentifier,
                allowRedirect: Boolean = true): NavDirections = ActionCategoryToProductDetails(productIdentifier, allowRedirect)
    }
}
