/*
 * Builds the navigation action from the collection screen to product details, packing a product
 * identifier and a redirect flag into a Bundle. Callers use the companion factory and hand the
 * returned NavDirections to navigation. The private data class only holds the two fields; its
 * arguments getter creates a new Bundle on every access.
 */
package se.ur.android_player.presentation.mypage.collection

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier

@Suppress("CanBeVal", "JoinDeclarationAndAssignment")
public class MyPageCollectionFragmentDirections private constructor() {
    private data class MyCollectionToProductDetails(
        public val productIdentifier: ProductIdentifier,
        public val allowRedirect: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.myCollectionToProductDetails

        @Suppress("CanBeVal", "JoinDeclarationAndAssignment")
        public override val arguments: Bundle
            public get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type that implements both is
                // written with putParcelable and has to be read back as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                    result.putParcelable("productIdentifier", this.productIdentifier as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                    result.putSerializable("productIdentifier", this.productIdentifier as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ProductIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("allowRedirect", this.allowRedirect)
                return result
            }
    }

    public companion object {
        public fun myCollectionToProductDetails(productIdentifier: ProductIdentifier, allowRedirect:
                Boolean): NavDirections = MyCollectionToProductDetails(productIdentifier, allowRedirect)
    }
}
