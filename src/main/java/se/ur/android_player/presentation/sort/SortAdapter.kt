/*
 * Shows SelectableSorting items as single-line radio button rows in a RecyclerView, using a
 * ListAdapter. Items arrive as whole lists, and the companion's DiffUtil callback decides which
 * rows changed between the old list and the new one.
 */
package se.ur.android_player.presentation.sort

import air.se.urplay.android_player.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.databinding.SingleLineRadiobtnListItemBinding

class SortAdapter protected constructor(
) : ListAdapter<SortAdapter.SelectableSorting, SortAdapter.ViewHolder>(SELECTABLE_SORTING_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself, and attaching it
        // here as well would make RecyclerView throw.
        val view = SingleLineRadiobtnListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
        // Only the root view is kept, and the binding object is not stored in the holder.
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectableSorting: SelectableSorting = getItem(position)
        throw NullPointerException()
    }

    class SelectableSorting {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is SelectableSorting) {
                throw NullPointerException()
            }
            return false
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            throw NullPointerException()
        }
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Passed to the ListAdapter constructor, which runs these checks while computing the
         * difference between the old and new lists.
         */
        val SELECTABLE_SORTING_COMPARATOR = object : DiffUtil.ItemCallback<SelectableSorting>() {
            override fun areItemsTheSame(oldItem: SelectableSorting, newItem: SelectableSorting): Boolean {
                throw NullPointerException()
            }

            // Uses SelectableSorting.equals, which returns true at once when both arguments are
            // the same instance.
            override fun areContentsTheSame(oldItem: SelectableSorting, newItem: SelectableSorting): Boolean =
                oldItem == newItem
        }
    }
}
