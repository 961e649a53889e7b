/*
 * Holds the required categorySlug navigation argument and rebuilds it from a fragment's argument
 * Bundle.
 */
package se.ur.android_player.presentation.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryFragmentArgs(
        val categorySlug: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val __categorySlug : String
            // A missing key and a key mapped to null both throw IllegalArgumentException, so a
            // built instance never has a null slug.
            if (bundle.containsKey("categorySlug")) {
                __categorySlug = bundle.getString("categorySlug") ?:
                        throw IllegalArgumentException("Argument \"categorySlug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"categorySlug\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__categorySlug)
        }
    }
}
