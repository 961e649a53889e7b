/*
 * Picks the message and illustration shown when a saved-items list is empty, resolving both once
 * at construction from the collection type's ordinal: 0 gives the saved-collection text and
 * bookmarks image, 1 the history text and image.
 */
package se.ur.android_player.presentation.mypage.collection

import air.se.urplay.android_player.R
import android.content.res.Resources

public class EmptySavedItemsListViewModel(resources: Resources, type: CollectionType) {
    @JvmField
    public final val text: String
    @JvmField
    public final val imageResId: Int

    init {
        val emptyText: String
        // Any other ordinal throws NoWhenBranchMatchedException, so an unhandled type fails while
        // the view model is being built.
        when (type.ordinal) {
            0 -> emptyText = resources.getString(R.string.empty_saved_collection_text)
            1 -> emptyText = resources.getString(R.string.empty_history_collection_text)
            else -> throw NoWhenBranchMatchedException()
        }

        this.text = emptyText
        val imageRes: Int = when (type.ordinal) {
            0 -> R.drawable.img_robot_bookmarks
            1 -> R.drawable.img_robot_history
            else -> throw NoWhenBranchMatchedException()
        }
        this.imageResId = imageRes
    }
}
