/*
 * Renders quick-search results as product cards and a footer item with a ListAdapter driven by
 * DiffUtil. COMPARATOR matches products by program number and treats any footer as the same
 * footer. When only a product's highlight characters change, it emits a ChangePayload. The payload
 * overload then rewrites just the highlighted title and subtitle on the already bound model,
 * without rebuilding it or reloading the image. Stable ids come from program numbers, and the
 * swipe callback reads them back as item ids. Clicks are forwarded to the Callback interface.
 */
package se.ur.android_player.presentation.productlist

import air.se.urplay.android_player.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import android.widget.ImageView
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.Product
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.utils.extensions.getThemeColor

class QuickSearchListAdapter(
    private val imageLoader: ImageLoader,
    private val productDetailsStringBuilder: ProductDetailsStringBuilder,
    private val themeProvider: ThemeProvider,
    private val callback: Callback,
) : ListAdapter<QuickSearchViewModel.ListItem, QuickSearchCardViewHolder>(COMPARATOR) {

    init {
        // Stable ids make RecyclerView use getItemId, so each item's id must stay constant;
        // getItemId takes it from the product's program number.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: QuickSearchCardViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is QuickSearchCardViewHolder.CardViewHolder && item is QuickSearchViewModel.ListItem.ProductItem -> {
                // bindingAdapterPosition is read when the click happens, so the reported position
                // follows later moves without a rebind.
                val listener = { product: Product -> callback.onProductClick(product, holder.bindingAdapterPosition) }
                // The model carries the tertiary theme color used to highlight matched characters,
                // and this listener as its click owner.
                val viewModel = QuickSearchCardViewModel(
                    item = item,
                    highlightColor = holder.itemView.context.getThemeColor(R.attr.colorTertiary),
                    stringBuilder = productDetailsStringBuilder,
                    owner = listener,
                )
                // The item and the data-binding model are both set, and pending bindings are
                // flushed immediately rather than on the next frame.
                holder.bind(item)
                holder.binding.setModel(viewModel)
                holder.binding.executePendingBindings()
                val imageView = holder.binding.root.findViewById<ImageView>(R.id.product_card_image)
                imageLoader.loadProductImage(item.product, imageView, ImageSize.quickSearchCard, R.color.image_placeholder_color)
            }
            holder is QuickSearchCardViewHolder.FooterViewHolder && item is QuickSearchViewModel.ListItem.FooterItem -> {
                val listener = { callback.onShowAllClick() }
                // totalResultCount fills the placeholder of the show_all_hits string, so a count
                // of 42 is formatted into that text.
                val buttonText = holder.itemView.resources.getString(R.string.show_all_hits, item.totalResultCount)
                holder.binding.apply {
                    setText(buttonText)
                    // setOnClickListener replaces any listener left from the holder's previous
                    // item, so recycled footers never fire a stale callback.
                    searchButton.setOnClickListener { _ ->
                        listener()
                    }
                }.executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: QuickSearchCardViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last (newest) payload is used. Anything other than ChangePayload falls back to a full
        // bind, which reloads the image and content.
        when (val payload = payloads.lastOrNull()) {
            is ChangePayload -> {
                val characters = payload.highlightCharacters
                // Footer holders have no highlighted text, so they ignore the payload.
                when (holder) {
                    is QuickSearchCardViewHolder.CardViewHolder -> {
                        with(holder.binding.contentBinding.infoLayoutBinding) {
                            // mModel is the model set by the last full bind; if there is none yet,
                            // the payload changes nothing.
                            mModel?.let { viewModel ->
                                val highlightedTitle = viewModel.highlight(viewModel.title, characters)
                                val highlightedSubtitle = viewModel.highlight(viewModel.subtitle, characters)
                                detailText.text = highlightedTitle
                                subtitleText.text = highlightedSubtitle
                            }
                        }
                    }
                    else -> { }
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemId(position: Int): Long {
        // Products map to their program number, so 123456 becomes 123456L; footers fall back to
        // their adapter position.
        return (getItem(position) as? QuickSearchViewModel.ListItem.ProductItem)?.product?.programNumber?.toLong() ?: position.toLong()
    }

    // 0: product card, 1: "show all hits" footer
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is QuickSearchViewModel.ListItem.ProductItem -> 0
            is QuickSearchViewModel.ListItem.FooterItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickSearchCardViewHolder =
        when (viewType) {
            // These values must match those returned by getItemViewType, and any other value
            // throws.
            0 -> QuickSearchCardViewHolder.CardViewHolder(parent, themeProvider)
            1 -> QuickSearchCardViewHolder.FooterViewHolder(parent)
            else -> throw IllegalArgumentException("Failed to create quick search item ViewHolder. Invalid view type.")
        }

    interface Callback {

        fun onProductClick(product: Product, position: Int)

        fun onShowAllClick()
    }

    companion object {

        val COMPARATOR = object : DiffUtil.ItemCallback<QuickSearchViewModel.ListItem>() {

            // This is only consulted for items already matched by areItemsTheSame. Products
            // compare by full equality and footers only by their count; a product paired with a
            // footer is never equal.
            override fun areContentsTheSame(oldItem: QuickSearchViewModel.ListItem, newItem: QuickSearchViewModel.ListItem): Boolean {
                return if (oldItem is QuickSearchViewModel.ListItem.ProductItem && newItem is QuickSearchViewModel.ListItem.ProductItem) {
                    oldItem == newItem
                } else if (oldItem is QuickSearchViewModel.ListItem.FooterItem && newItem is QuickSearchViewModel.ListItem.FooterItem) {
                    oldItem.totalResultCount == newItem.totalResultCount
                } else {
                    false
                }
            }

            // Two products are the same item when their program numbers match, and any two footers
            // match each other.
            override fun areItemsTheSame(oldItem: QuickSearchViewModel.ListItem, newItem: QuickSearchViewModel.ListItem): Boolean {
                return if (oldItem is QuickSearchViewModel.ListItem.ProductItem && newItem is QuickSearchViewModel.ListItem.ProductItem) {
                    oldItem.product.programNumber == newItem.product.programNumber
                } else if (oldItem is QuickSearchViewModel.ListItem.FooterItem && newItem is QuickSearchViewModel.ListItem.FooterItem) {
                    true
                } else {
                    false
                }
            }

            override fun getChangePayload(oldItem: QuickSearchViewModel.ListItem, newItem: QuickSearchViewModel.ListItem): Any? {
                return when {
                    oldItem is QuickSearchViewModel.ListItem.ProductItem && newItem is QuickSearchViewModel.ListItem.ProductItem -> {
                        // If the highlight characters differ, a payload with the new characters
                        // lets the card update its text in place. If they are equal while other
                        // content differs, null forces a full rebind.
                        if (oldItem.charsToHighlight != newItem.charsToHighlight) {
                            ChangePayload(newItem.charsToHighlight)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
        }
    }
}
