/*
 * Reads the listing screen's two required arguments out of a Bundle and fails fast when either one
 * is missing or null.
 */
package se.ur.android_player.presentation.productcollection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProductListingFragmentArgs(
  val searchQuery: SearchQueryMapContainer,
  val title: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListingFragmentArgs {
      // Sets the bundle's class loader so that the stored SearchQueryMapContainer can be
      // unmarshalled with this app's classes.
      bundle.classLoader = ProductListingFragmentArgs::class.java.classLoader
      val __searchQuery : SearchQueryMapContainer?
      if (bundle.containsKey("searchQuery")) {
        // The type is checked at run time; if it is neither Parcelable nor Serializable, the read
        // throws UnsupportedOperationException instead of casting.
        if (Parcelable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
          __searchQuery = bundle.get("searchQuery") as SearchQueryMapContainer?
        } else {
          throw UnsupportedOperationException(SearchQueryMapContainer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchQuery == null) {
          throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return ProductListingFragmentArgs(__searchQuery, __title)
    }
  }
}
