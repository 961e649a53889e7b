/*
 * Shows categories in a RecyclerView, inflating each row from a data-bound layout. ListAdapter
 * diffs each submitted list with the comparator. Tapping a row passes that row's category to the
 * callback.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.databinding.CategoryItemBinding
import se.ur.android_player.domain.model.Category

class CategoriesAdapter(private val onClick: (category: Category) -> Unit) :
    ListAdapter<Category, CategoriesAdapter.ViewHolder>(CATEGORY_COMPARATOR) {

    companion object {

        private val CATEGORY_COMPARATOR = object : DiffUtil.ItemCallback<Category>() {
            // Matching ids mark the same row, so an edited category is rebound in place rather
            // than removed and reinserted.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CategoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.category_item, parent, false
        )
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        with(holder.binding) {
            this.category = category
            // The listener is reset on each bind, so it captures this position's category rather
            // than one from a recycled row.
            root.setOnClickListener { onClick(category) }
            // Applies the binding now, so the row holds its data before it is measured and drawn.
            executePendingBindings()
        }
    }

    class ViewHolder(
        val binding: CategoryItemBinding,
        private val onClick: (category: Category) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
