/*
 * Builds the navigation action from the subject product listing to product details. It packs the
 * product identifier and the redirect flag into a new Bundle each time arguments is read. The
 * companion factory always sets allowRedirect to true, and the private constructor keeps the outer
 * class from being instantiated.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier

class SubjectProductListingFragmentDirections private constructor() {
  data class ActionSubjectProductListingToProductDetails(
    val productIdentifier: ProductIdentifier,
    val allowRedirect: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionSubjectProductListingToProductDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The declared ProductIdentifier class is checked, not the runtime instance. Parcelable
        // wins over Serializable, and if it is neither, reading arguments throws
        // UnsupportedOperationException.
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
     * This is the only factory shown, and it always allows redirect.
     */
    public fun actionToProductDetails(productIdentifier: ProductIdentifier): NavDirections =
        ActionSubjectProductListingToProductDetails(productIdentifier, true)
  }
}
