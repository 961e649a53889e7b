/*
 * Builds the navigation action from the age group screen to product details. The action carries
 * its destination id and packs productIdentifier and allowRedirect into a new Bundle each time
 * arguments is read. Instances come from the companion factory, since the outer class has a
 * private constructor.
 */
package se.ur.android_player.presentation.agegroup

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier

public class AgeGroupFragmentDirections private constructor() {
  public data class ActionAgeGroupToProductDetails(
    public val productIdentifier: ProductIdentifier,
    public val allowRedirect: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.actionAgeGroupToProductDetails

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The type of ProductIdentifier is checked at runtime: Parcelable is tried first,
        // Serializable second, and any other type makes reading arguments throw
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

  public companion object {
    public fun actionAgeGroupToProductDetails(productIdentifier: ProductIdentifier,
        allowRedirect: Boolean): NavDirections = ActionAgeGroupToProductDetails(productIdentifier,
        allowRedirect)
  }
}
