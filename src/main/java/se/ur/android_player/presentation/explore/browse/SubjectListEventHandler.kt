/*
 * Handles three callbacks for the subject list fragment, chosen by kind. Kind 0 tracks a tapped
 * item and then opens it. Kind 1 updates the activity title. Any other kind hands a list to the
 * fragment's adapter. A tapped subject with children opens as a nested subject list through the
 * view model's observer. A subject without children navigates to its product listing.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R
import androidx.navigation.fragment.findNavController
import se.ur.android_player.statistics.events.interaction.AppActionEvent

/** Shared callback for [SubjectListFragment]; [kind] selects which action runs. */
class SubjectListEventHandler(val fragment: SubjectListFragment, val kind: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val subjectListItem = value as SubjectListItem
        val viewModel = fragment.viewModel
        val subject = subjectListItem.subject
        // Any parentId other than the NO_PARENT marker counts as having a parent.
        val hasParent = subject.parentId != "NO_PARENT"
        val event = AppActionEvent.SchoolSubjectClickEvent(
            subjectListItem.text, subjectListItem.hasChildSubjects, hasParent)

        viewModel.usageAnalyticsTracker.trackSchoolSubjectClick(event)

        val subjectId = subjectListItem.subject.id

        // The child-subject event goes to the observer only when one is set. With no observer,
        // nothing happens beyond the tracking.
        if (subjectListItem.hasChildSubjects) {
          viewModel.observer?.onEvent(
              SubjectListViewModel.ViewEvent.OnNavigateToSubjectListEvent(subjectId))
        } else {
          val directions =
              SubjectListFragmentDirections.ActionSubjectListingToSubjectProductListing(subjectId, null)
          viewModel.navigate(directions)
        }
        return Unit
      }
      1 -> {
        val title = value as String?
        val currentDestinationId = fragment.findNavController().currentDestination?.id
        // The title is set only while subjectListDest is current, so a late callback cannot
        // retitle another screen. A null title throws only on this destination.
        if (currentDestinationId == R.id.subjectListDest) {
          fragment.requireActivity().title = title!!
        }
        return Unit
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<SubjectListItem>?
        fragment.adapter.submitList(items)
        return Unit
      }
    }
  }
}
