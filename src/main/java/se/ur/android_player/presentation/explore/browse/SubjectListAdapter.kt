/*
 * Shows subject items in a RecyclerView with two row layouts: items whose hasChildSubjects flag is
 * set get the parent layout (view type 0), and the rest get the child layout (type 1).
 * onCreateViewHolder picks the binding by view type, and each holder's bind writes the item's text
 * and sends taps to the onClick lambda given to the adapter. List updates go through ListAdapter,
 * which diffs first by subject id and then by full item equality.
 */
package se.ur.android_player.presentation.explore.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import se.ur.android_player.databinding.SubjectListChildItemBinding
import se.ur.android_player.databinding.SubjectListParentItemBinding

/**
 * onClick is shared by every holder this adapter creates, and it receives the tapped item itself
 * rather than a position.
 */
class SubjectListAdapter(val onClick: (SubjectListItem) -> Unit) :
    ListAdapter<SubjectListItem, SubjectListAdapter.ViewHolder>(SUBJECT_COMPARATOR) {
    // 0: subject with child subjects (parent row), 1: leaf subject (child row)
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).hasChildSubjects) 0 else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType; any value other than 0 gets the child layout.
        return if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is passed
            // only so the row's layout params are resolved against it.
            val binding = SubjectListParentItemBinding.inflate(
                inflater,
                parent,
                false
            )
            ParentViewHolder(binding, onClick)
        } else {
            val binding = SubjectListChildItemBinding.inflate(
                inflater,
                parent,
                false
            )
            ChildViewHolder(binding, onClick)
        }
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SubjectListItem)
    }

    class ParentViewHolder(
        val binding: SubjectListParentItemBinding,
        val onClick: (SubjectListItem) -> Unit
    ) : ViewHolder(binding.root) {
        override fun bind(item: SubjectListItem) {
            binding.subjectName.text = item.text
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not the one it showed before.
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    class ChildViewHolder(
        val binding: SubjectListChildItemBinding,
        val onClick: (SubjectListItem) -> Unit
    ) : ViewHolder(binding.root) {
        override fun bind(item: SubjectListItem) {
            binding.childSubjectName.text = item.text
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        val SUBJECT_COMPARATOR = object : DiffUtil.ItemCallback<SubjectListItem>() {
            override fun areItemsTheSame(
                oldItem: SubjectListItem,
                newItem: SubjectListItem
            ): Boolean = oldItem.subject.id == newItem.subject.id

            override fun areContentsTheSame(
                oldItem: SubjectListItem,
                newItem: SubjectListItem
            ): Boolean = oldItem == newItem
        }
    }
}
