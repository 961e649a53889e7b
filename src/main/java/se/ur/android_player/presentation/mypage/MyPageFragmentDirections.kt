/*
 * Builds the navigation actions that leave the my page, going to history, saved items and product
 * details. Callers get them only through the companion factories, which return private data
 * classes typed as NavDirections. Each class pairs a navigation resource action id with an
 * arguments Bundle, and that Bundle is built anew every time it is read.
 */
package se.ur.android_player.presentation.mypage

import air.se.urplay.android_player.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.presentation.mypage.collection.CollectionType

class MyPageFragmentDirections private constructor() {
    /**
     * Defaults to CollectionType.HISTORY, so the action can be built with no arguments; as a data
     * class, two instances with the same type compare equal.
     */
    private data class ActionMyPageToHistory(
        val collectionType: CollectionType = CollectionType.HISTORY,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            // The branch is chosen by the declared class, not by the value. A Parcelable type is
            // written with putParcelable and a Serializable one with putSerializable. Kotlin enums
            // implement java.io.Serializable, so an enum CollectionType takes the second branch. A
            // type that is neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(CollectionType::class.java)) {
                putParcelable("collectionType", this@ActionMyPageToHistory.collectionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionType::class.java)) {
                putSerializable("collectionType", this@ActionMyPageToHistory.collectionType as Serializable)
            } else {
                throw UnsupportedOperationException(CollectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.actionMyPageToHistory
    }

    /**
     * Same shape as the history action, but it defaults to CollectionType.BOOKMARKS and targets
     * the saved items action id.
     */
    private data class ActionMyPageToMyPageSaved(
        val collectionType: CollectionType = CollectionType.BOOKMARKS,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(CollectionType::class.java)) {
                putParcelable("collectionType", this@ActionMyPageToMyPageSaved.collectionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectionType::class.java)) {
                putSerializable("collectionType", this@ActionMyPageToMyPageSaved.collectionType as Serializable)
            } else {
                throw UnsupportedOperationException(CollectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.actionMyPageToMyPageSaved
    }

    /**
     * Has no defaults, so product details always needs both an identifier and an explicit redirect
     * flag.
     */
    private data class ActionMyPageToProductDetails(
        val productIdentifier: ProductIdentifier,
        val allowRedirect: Boolean,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            // The same check applies to ProductIdentifier. If it is neither Parcelable nor
            // Serializable, reading arguments throws, and navigate() with it.
            if (Parcelable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                putParcelable("productIdentifier", this@ActionMyPageToProductDetails.productIdentifier as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductIdentifier::class.java)) {
                putSerializable("productIdentifier", this@ActionMyPageToProductDetails.productIdentifier as Serializable)
            } else {
                throw UnsupportedOperationException(ProductIdentifier::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is written on every read as a plain boolean; it needs no type check.
            putBoolean("allowRedirect", this@ActionMyPageToProductDetails.allowRedirect)
        }

        override val actionId: Int get() = R.id.actionMyPageToProductDetails
    }

    /**
     * These factories are the only way to create the actions, because the outer constructor and
     * the data classes are private. Their default arguments match the data classes' defaults.
     */
    companion object {
        fun actionMyPageToHistory(
            collectionType: CollectionType = CollectionType.HISTORY,
        ): NavDirections = ActionMyPageToHistory(collectionType)

        fun actionMyPageToMyPageSaved(
            collectionType: CollectionType = CollectionType.BOOKMARKS,
        ): NavDirections = ActionMyPageToMyPageSaved(collectionType)

        fun actionMyPageToProductDetails(productIdentifier: ProductIdentifier,
            allowRedirect: Boolean): NavDirections = ActionMyPageToProductDetails(
            productIdentifier = productIdentifier,
            allowRedirect = allowRedirect
        )
    }
}
