/*
 * Rebuilds the collection screen's navigation arguments from a Bundle, recovering the single
 * required collectionType value. fromBundle expects the value under the key "collectionType". A
 * missing key or a null value throws IllegalArgumentException, since there is no default to fall
 * back on.
 */
package se.ur.android_player.presentation.mypage.collection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MyPageCollectionFragmentArgs(
    val collectionType: CollectionType
) : NavArgs {
    @Suppress("CanBeVal", "JoinDeclarationAndAssignment")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyPageCollectionFragmentArgs {
            // Sets the class loader before reading, so that a Parcelable or Serializable value of
            // this app's own type can be resolved when the bundle is unmarshalled.
            bundle.setClassLoader(MyPageCollectionFragmentArgs::class.java.classLoader)
            val __collectionType : CollectionType?
            if (bundle.containsKey("collectionType")) {
                // The check is made on the class, not on the stored value. An enum passes it
                // because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(CollectionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectionType::class.java)) {
                    __collectionType = bundle.get("collectionType") as CollectionType?
                } else {
                    throw UnsupportedOperationException(CollectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__collectionType == null) {
                    throw IllegalArgumentException("Argument \"collectionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionType\" is missing and does not have an android:defaultValue")
            }
            return MyPageCollectionFragmentArgs(__collectionType)
        }
    }
}
