/*
 * Builds the NavDirections that the explore screen navigates with. Each companion factory wraps
 * its arguments in a private action class. That class's actionId names the navigation action, and
 * its arguments getter packs the fields into a fresh Bundle on every read. Callers only ever see
 * the NavDirections interface, so the concrete action classes stay private to this file.
 */
package se.ur.android_player.presentation.explore

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier

/**
 * The private constructor stops this class from being instantiated, so its companion functions are
 * the only entry points.
 */
class ExploreFragmentDirections private constructor() {
  private data class ActionExploreToCategory(
    val categorySlug: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionExploreToCategory

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categorySlug", this.categorySlug)
        return result
      }
  }

  private data class ActionExploreToProductDetails(
    public val productIdentifier: ProductIdentifier,
    public val allowRedirect: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.actionExploreToProductDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The identifier is stored as Parcelable if its class implements that, and otherwise as
        // Serializable. If it implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
          result.putParcelable("productIdentifier", this.productIdentifier as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
          result.putSerializable("productIdentifier", this.productIdentifier as Serializable)
        } else {
          throw UnsupportedOperationException(ProductIdentifier::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // allowRedirect defaults to true. toProductDetails never passes it, so it is always true
        // when built through that factory.
        result.putBoolean("allowRedirect", this.allowRedirect)
        return result
      }
  }

  private data class ActionExploreToSubjectList(
    val parentSubjectId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionExploreToSubjectList

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parentSubjectId", this.parentSubjectId)
        return result
      }
  }

  public companion object {
    public fun toCategory(categorySlug: String): NavDirections = ActionExploreToCategory(categorySlug)

    public fun toProductDetails(
      productIdentifier: ProductIdentifier
    ): NavDirections = ActionExploreToProductDetails(productIdentifier)

    public fun toSubjectList(parentSubjectId: String): NavDirections =
        ActionExploreToSubjectList(parentSubjectId)
  }
}
