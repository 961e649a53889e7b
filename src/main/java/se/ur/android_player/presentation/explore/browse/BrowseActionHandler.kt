/*
 * Routes one callback value to one of three actions chosen by kind, casting both the value and
 * target to the types that action needs. Kind 0 records an open-category event for a Category and
 * navigates the BrowseViewModel to it by web path. Kind 1 tests whether a SubjectListViewModel
 * sits at the top of the subject tree with a non-empty list. Any other kind sets the activity
 * title and shows a product listing inside a SubjectProductListingFragment. A kind paired with the
 * wrong target or value type fails with ClassCastException.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.Category
import se.ur.android_player.presentation.explore.ExploreFragmentDirections
import se.ur.android_player.presentation.productcollection.ProductListingFragment
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.models.ScreenView
import se.ur.android_player.utils.extensions.setArgumentsFrom

/** Shared callback for the browse screens; [kind] selects which action runs against [target]. */
class BrowseActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        // The value must be a Category, or the cast throws.
        val category = value as Category
        val viewModel = target as BrowseViewModel
        val screenView = ScreenView.ExploreView
        val event = AppActionEvent.OpenCategoryEvent(categoryName = category.title,
            screenView = screenView)

        // The event is tracked before navigating and always names ExploreView as its screen.
        viewModel.usageAnalyticsTracker.trackOpenCategory(event)
        val directions = ExploreFragmentDirections.toCategory(category.webPath)
        viewModel.navigate(directions)
        return Unit
      }
      1 -> {
        // The list is only dereferenced when the parent id equals NO_PARENT, because &&
        // short-circuits. A null list therefore throws only at the top level.
        val list = value as List<*>?
        // Only the top level of the subject tree is shown once it has entries.
        return (target as SubjectListViewModel).parentSubjectId == "NO_PARENT" && list!!.isNotEmpty()
      }
      else -> {
        val searchQueryAndTitle = value as SearchQueryAndTitle
        val title = searchQueryAndTitle.title
        val fragment = target as SubjectProductListingFragment
        fragment.requireActivity().title = title

        // A listing already attached under this tag is reused. Only a newly built one receives the
        // title and query arguments, so a reused fragment keeps the ones it was created with.
        val existingFragment = fragment.childFragmentManager.findFragmentByTag("product_listing_fragment")
        val productListingFragment = existingFragment as? ProductListingFragment
            ?: ProductListingFragment().also {
              // The query map is copied into a new HashMap before it is wrapped, so the fragment
              // does not hold the caller's map.
              it.setArgumentsFrom("title" to searchQueryAndTitle.title,
                  "searchQuery" to SearchQueryMapContainer(HashMap<String, Any?>(searchQueryAndTitle.searchQuery)))
            }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // Replacing under the same tag keeps at most one listing in the container.
        transaction.replace(R.id.product_collection_fragment_container, productListingFragment,
            "product_listing_fragment")
        transaction.commit()
        return Unit
      }
    }
  }
}
