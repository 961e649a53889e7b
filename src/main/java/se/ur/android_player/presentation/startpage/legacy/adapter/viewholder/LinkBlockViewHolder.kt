/*
 * Binds a start-page link block card. A LinkBlockItem is wrapped in a LinkBlockViewModel for the
 * data-bound layout, and a tap on the card sends the item's link to the listener.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import air.se.urplay.android_player.R
import android.view.LayoutInflater
import android.view.ViewGroup
import se.ur.android_player.databinding.StartpageLinkBlockBinding
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.viewmodel.LinkBlockViewModel

internal class LinkBlockViewHolder(inflater: LayoutInflater, group: ViewGroup) :
    StartPageItemViewHolder<StartpageLinkBlockBinding>(
        R.layout.startpage_link_block, inflater, group
    ) {

    override fun bindItem(
        startPageItem: StartPageItem,
        itemActionListener: StartPageItemActionListener,
        imageLoader: ImageLoader,
        productStringBuilder: ProductDetailsStringBuilder,
    ) {
        // Any other StartPageItem falls to the empty branch, which leaves the views and the click
        // listener from the previous bind as they were.
        when (startPageItem) {
            is StartPageItem.LinkBlockItem -> {
                val viewModel = LinkBlockViewModel(startPageItem)
                binding.setModel(viewModel)
                // Applies the new model at once instead of on the next frame, so a recycled holder
                // does not briefly show the previous link.
                binding.executePendingBindings()
                // The listener is replaced on each link-block bind, so it captures the current
                // item's link.
                binding.cardLayout.setOnClickListener {
                    itemActionListener.onLinkClicked(startPageItem.link)
                }
            }
            else -> {}
        }
    }
}
