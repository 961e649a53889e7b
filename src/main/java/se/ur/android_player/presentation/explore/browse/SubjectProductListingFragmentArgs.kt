/*
 * Typed navigation arguments for SubjectProductListingFragment, built from a Bundle by fromBundle.
 * parentSubjectId must be present and non-null, or an IllegalArgumentException is thrown, while
 * childSubjectId is optional.
 */
package se.ur.android_player.presentation.explore.browse

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubjectProductListingFragmentArgs(
    val parentSubjectId: String,
    val childSubjectId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubjectProductListingFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = SubjectProductListingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("parentSubjectId")) {
                throw IllegalArgumentException("Required argument \"parentSubjectId\" is missing and does not have an android:defaultValue")
            }
            return SubjectProductListingFragmentArgs(
                bundle.getString("parentSubjectId")
                    ?: throw IllegalArgumentException("Argument \"parentSubjectId\" is marked as non-null but was passed a null value."),
                if (bundle.containsKey("childSubjectId")) bundle.getString("childSubjectId") else null
            )
        }
    }
}
