/*
 * Builds the navigation action from the product listing to product details. The private
 * constructor leaves the companion factory as the only entry point, and callers see only
 * NavDirections.
 */
package se.ur.android_player.presentation.productcollection

import android.os.Bundle
import android.os.Parcelable
import air.se.urplay.android_player.R
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier

class ProductListingFragmentDirections private constructor() {
  private data class ActionProductListingToProductDetails(
    val productIdentifier: ProductIdentifier,
    val allowRedirect: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductListingToProductDetails

    /**
     * A new Bundle is built on every read. It holds the identifier as a Parcelable where possible
     * and as a Serializable otherwise, plus allowRedirect.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  companion object {
    /**
     * allowRedirect defaults to true, so a call with only an identifier puts allowRedirect = true
     * into the arguments.
     */
    fun actionProductListingToProductDetails(
      productIdentifier: ProductIdentifier,
      allowRedirect: Boolean = true
    ): NavDirections =
        ActionProductListingToProductDetails(productIdentifier, allowRedirect)
  }
}
