/*
 * Lists seasons as radio-button rows, with the selected one checked and styled differently. Rows
 * are diffed by season id and by full item equality. A tap hands that row's SelectableSeason to
 * the callback, which can then submit a new list with a different selection.
 */
package se.ur.android_player.presentation.productdetails

import air.se.urplay.android_player.R
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.databinding.SingleLineRadiobtnListItemBinding

class SeasonSelectorAdapter(private val onSeasonSelected: (SelectableSeason) -> Unit) : ListAdapter<SelectableSeason, SeasonSelectorAdapter.ViewHolder>(
        SELECTABLE_SEASON_COMPARATOR
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectableSeason = getItem(position)
        holder.binding.apply {
            radioButton.text = selectableSeason.season.title

            val isSelected = selectableSeason.isSelected
            // The text style follows the selection, so the chosen season stands out beyond its
            // checked radio button.
            val textStyle = if (isSelected) {
                R.style.SingleLineList_Text_Selected
            } else {
                R.style.SingleLineList_Text
            }

            // The resource-only overload exists from API 23; older devices need the context
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                radioButton.setTextAppearance(textStyle)
            } else {
                radioButton.setTextAppearance(radioButton.context, textStyle)
            }

            radioButton.isChecked = isSelected
        }

        // The listener is replaced on every bind, so it always captures the item currently bound
        // to this holder.
        holder.itemView.setOnClickListener {
            onSeasonSelected(selectableSeason)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                SingleLineRadiobtnListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                )
        )
    }

    class ViewHolder(val binding: SingleLineRadiobtnListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    companion object {
        private val SELECTABLE_SEASON_COMPARATOR = object : DiffUtil.ItemCallback<SelectableSeason>() {
            override fun areItemsTheSame(
                    oldItem: SelectableSeason,
                    newItem: SelectableSeason
            ): Boolean {
                // Identity is the season id, so a row whose selection flips is updated in place
                // rather than removed and reinserted.
                return oldItem.season.id == newItem.season.id
            }

            override fun areContentsTheSame(
                    oldItem: SelectableSeason,
                    newItem: SelectableSeason
            ): Boolean {
                // Data class equality compares the season and isSelected; for example, if season 2
                // becomes selected, its id matches, contents differ, and only that row rebinds.
                return oldItem == newItem
            }
        }
    }
}
