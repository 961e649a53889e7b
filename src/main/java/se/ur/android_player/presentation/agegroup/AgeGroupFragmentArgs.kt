/*
 * Reads the title and ageGroup navigation arguments out of a Bundle. Both keys are required and
 * non-null: a missing key or a null value throws IllegalArgumentException, so the fragment's
 * navArgs access fails instead of yielding a placeholder string.
 */
package se.ur.android_player.presentation.agegroup

import android.os.Bundle
import androidx.navigation.NavArgs

data class AgeGroupFragmentArgs(
  val title: String,
  val ageGroup: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgeGroupFragmentArgs {
      // Sets the class loader before any read, so bundle values are unpacked with this app's
      // loader.
      bundle.setClassLoader(AgeGroupFragmentArgs::class.java.getClassLoader())
      val __title : String
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title") ?:
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __ageGroup : String
      if (bundle.containsKey("ageGroup")) {
        __ageGroup = bundle.getString("ageGroup") ?:
            throw IllegalArgumentException("Argument \"ageGroup\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"ageGroup\" is missing and does not have an android:defaultValue")
      }
      return AgeGroupFragmentArgs(__title, __ageGroup)
    }
  }
}
