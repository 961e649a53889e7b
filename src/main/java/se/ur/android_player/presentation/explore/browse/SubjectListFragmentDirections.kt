/*
 * Defines the navigation actions out of the subject list screen: one to another subject list and
 * one to a subject product listing. Each action pairs a resource action id with a Bundle that is
 * built new on every read of arguments, under the key names the destinations read. The private
 * constructor leaves the companion factories as the only way to create them.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R

import android.os.Bundle

import androidx.navigation.NavDirections

class SubjectListFragmentDirections private constructor() {
  data class ActionSubjectListToSubjectList(
    val parentSubjectId: String = "NO_PARENT"
  ) : NavDirections {
    override val actionId: Int = R.id.actionSubjectListToSubjectList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle on each access, so callers never share or mutate one instance.
        result.putString("parentSubjectId", this.parentSubjectId)
        return result
      }
  }

  data class ActionSubjectListingToSubjectProductListing(
    val parentSubjectId: String = "NO_PARENT",
    val childSubjectId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.actionSubjectListingToSubjectProductListing

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parentSubjectId", this.parentSubjectId)
        // childSubjectId may be null, and it is then stored as a null string under its key.
        result.putString("childSubjectId", this.childSubjectId)
        return result
      }
  }

  companion object {
    fun actionSubjectListToSubjectList(parentSubjectId: String = "NO_PARENT"):
        NavDirections = ActionSubjectListToSubjectList(parentSubjectId)

    fun actionSubjectListingToSubjectProductListing(parentSubjectId: String = "NO_PARENT",
        childSubjectId: String?): NavDirections =
        ActionSubjectListingToSubjectProductListing(parentSubjectId, childSubjectId)
  }
}
