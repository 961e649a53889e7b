/*
 * Binds the header row of a start-page category. A CategoryHeaderItem feeds a
 * ShowAllProgramsItemViewModel, and the show-all button reports the category to the listener only
 * when the category has subcategories.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import air.se.urplay.android_player.R
import android.view.LayoutInflater
import android.view.ViewGroup
import se.ur.android_player.databinding.StartpageShowAllProgramsItemBinding
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.viewmodel.ShowAllProgramsItemViewModel

internal class CategoryHeaderViewHolder(inflater: LayoutInflater, group: ViewGroup) :
    StartPageItemViewHolder<StartpageShowAllProgramsItemBinding>(
        R.layout.startpage_show_all_programs_item,
        inflater,
        group
    ) {

    override fun bindItem(
        startPageItem: StartPageItem,
        itemActionListener: StartPageItemActionListener,
        imageLoader: ImageLoader,
        productStringBuilder: ProductDetailsStringBuilder,
    ) {
        // There is no else branch, so any other item type is ignored and the binding keeps its
        // previous model.
        when (startPageItem) {
            is StartPageItem.CategoryHeaderItem -> {
                val viewModel = ShowAllProgramsItemViewModel(startPageItem)
                binding.setModel(viewModel)
                binding.j()
                val category = startPageItem.category
                // With an empty subcategory list, this bind does not touch the button's click
                // listener at all. Example: a category with zero subcategories shows its header,
                // but no click listener is set on the show-all button here.
                if (category.subcategories.isNotEmpty()) {
                    binding.showAllButton.setOnClickListener {
                        itemActionListener.onCategoryClicked(category)
                    }
                }
            }
        }
    }
}
