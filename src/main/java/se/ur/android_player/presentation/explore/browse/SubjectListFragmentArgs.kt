/*
 * Reads the parentSubjectId navigation argument from a Bundle. An absent key gives "NO_PARENT"; a
 * key that is present with a null value throws IllegalArgumentException because the property is
 * non-null.
 */
package se.ur.android_player.presentation.explore.browse

import android.os.Bundle

import androidx.navigation.NavArgs

data class SubjectListFragmentArgs(
    val parentSubjectId: String = "NO_PARENT"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubjectListFragmentArgs {
            // The bundle is given this class's loader before any value is read from it.
            bundle.classLoader = SubjectListFragmentArgs::class.java.classLoader
            val __parentSubjectId : String?
            if (bundle.containsKey("parentSubjectId")) {
                __parentSubjectId = bundle.getString("parentSubjectId")
                if (__parentSubjectId == null) {
                    throw IllegalArgumentException("Argument \"parentSubjectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __parentSubjectId = "NO_PARENT"
            }
            return SubjectListFragmentArgs(__parentSubjectId)
        }
    }
}
