/*
 * Builds the NavDirections for the start page's outgoing actions, each pairing an R.id action with
 * an arguments Bundle. The outer constructor and every data class are private, so the companion
 * factories are the only entry and callers see only NavDirections. Bundle keys must match the
 * argument names that each destination reads. The arguments Bundle is built anew on each read, and
 * because these are data classes, equal arguments give equal directions. Optional values such as
 * allowRedirect, toolbarTitle and openLinksInWebView always keep their defaults, because the
 * factories never pass them.
 */
package se.ur.android_player.presentation.startpage

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer

class StartPageFragmentDirections private constructor() {
  /**
   * The "categorySlug" key is the one StartPageFragment checks to choose CategoryViewModel over
   * StartPageViewModel.
   */
  private data class ActionStartPageToCategory(
    val categorySlug: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionStartPageToCategory

    override val arguments: Bundle
      get() {
      // A fresh Bundle on each get, so changes to a returned Bundle do not reach later reads.
      val result = Bundle()
      result.putString("categorySlug", this.categorySlug)
      return result
    }
  }

  private data class ActionStartToAgeGroup(
    val title: String,
    val ageGroup: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionStartToAgeGroup

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("ageGroup", this.ageGroup)
      return result
    }
  }

  private data class ActionStartToProductDetails(
    val productIdentifier: ProductIdentifier,
    val allowRedirect: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionStartToProductDetails

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The type is checked at run time, and Parcelable wins over Serializable; if
      // ProductIdentifier is neither, the throw happens when arguments is read, not when the
      // directions are created.
      if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
        result.putParcelable("productIdentifier", this.productIdentifier as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
        result.putSerializable("productIdentifier", this.productIdentifier as Serializable)
      } else {
        throw UnsupportedOperationException(ProductIdentifier::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Always true through actionStartToProductDetails, which leaves out this parameter.
      result.putBoolean("allowRedirect", this.allowRedirect)
      return result
    }
  }

  private data class ActionStartToProductListing(
    val searchQuery: SearchQueryMapContainer,
    val title: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionStartToProductListing

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The same Parcelable-then-Serializable check, here for the search query container.
      if (Parcelable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
        result.putParcelable("searchQuery", this.searchQuery as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SearchQueryMapContainer::class.java)) {
        result.putSerializable("searchQuery", this.searchQuery as Serializable)
      } else {
        throw UnsupportedOperationException(SearchQueryMapContainer::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("title", this.title)
      return result
    }
  }

  /**
   * toolbarTitle holds a string resource id, not text; with only url exposed, the title is always
   * R.string.action_survey_string and links open in the web view.
   */
  private data class ActionStartToWebView(
    val url: String,
    val toolbarTitle: Int = R.string.action_survey_string,
    val openLinksInWebView: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionStartToWebView

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("url", this.url)
      // Stored with putInt, so the destination has to read it as an Int resource id.
      result.putInt("toolbarTitle", this.toolbarTitle)
      result.putBoolean("openLinksInWebView", this.openLinksInWebView)
      return result
    }
  }

  /**
   * Each factory covers one action id, and every one of them returns its directions typed as plain
   * NavDirections.
   */
  companion object {
    fun actionStartPageToCategory(categorySlug: String): NavDirections =
        ActionStartPageToCategory(categorySlug)

    fun actionStartToAgeGroup(title: String, ageGroup: String): NavDirections =
        ActionStartToAgeGroup(title, ageGroup)

    fun actionStartToProductDetails(productIdentifier: ProductIdentifier):
        NavDirections = ActionStartToProductDetails(productIdentifier)

    fun actionStartToProductListing(searchQuery: SearchQueryMapContainer, title: String):
        NavDirections = ActionStartToProductListing(searchQuery, title)

    fun actionStartToWebView(url: String): NavDirections = ActionStartToWebView(url)
  }
}
