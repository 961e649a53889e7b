/*
 * Holds the explore screen's one navigation argument, a search query, and rebuilds it from a
 * Bundle. Equality, hash code and text form all depend on the query alone. fromBundle sets the
 * bundle's class loader before reading the "searchQuery" key.
 */
package se.ur.android_player.presentation.explore

import android.os.Bundle
import androidx.navigation.NavArgs

public class ExploreFragmentArgs(
  public val searchQuery: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExploreFragmentArgs) return false
    if (this.searchQuery != other.searchQuery) return false
    return true
  }

  public override fun hashCode(): Int = searchQuery.hashCode()

  public override fun toString(): String = "ExploreFragmentArgs(searchQuery=$searchQuery)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExploreFragmentArgs {
      bundle.classLoader = ExploreFragmentArgs::class.java.classLoader
      val `__searchQuery`: String
      // An absent key gives an empty query, but a key stored with a null value throws
      // IllegalArgumentException instead.
      if (bundle.containsKey("searchQuery")) {
        `__searchQuery` = bundle.getString("searchQuery") ?: throw
            IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.")
      } else {
        `__searchQuery` = ""
      }
      return ExploreFragmentArgs(searchQuery = __searchQuery)
    }
  }
}
