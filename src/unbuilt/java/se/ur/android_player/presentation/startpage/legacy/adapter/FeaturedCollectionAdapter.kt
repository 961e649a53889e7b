/*
 * Binds the product cards of one start page collection row, where each position must hold a
 * StartPageItem.SingleProductItem. Binding first delegates to the holder's bindItem, then replaces
 * the card's description with one styled text. That text is the title plus a newline, followed by
 * the description. It carries title and description spans, a subtitle span and a highlight on the
 * first match of the search text. Cards get a fixed height at creation, and their compose view is
 * rebuilt each time a card is attached to the window.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import air.se.urplay.android_player.R
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.StartPageCollectionItemBinding
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.FeaturedCollectionItemViewHolder
import se.ur.android_player.presentation.startpage.legacy.adapter.viewholder.StartPageItemActionListener

class FeaturedCollectionAdapter(val productListItems: List<StartPageItem>,
                                private val itemActionListener: StartPageItemActionListener,
                                context: Context,
                                private val resources: Resources,
                                private val imageLoader: ImageLoader,
                                private val productStringBuilder: ProductDetailsStringBuilder,
                                private val themeProvider: ThemeProvider) :
    RecyclerView.Adapter<FeaturedCollectionItemViewHolder>() {

    /**
     * Resolved on the first onCreateViewHolder call and reused for every card after that.
     */
    private val itemHeight =
        lazy {
            resources.getDimensionPixelSize(R.dimen.start_page_collection_item_height)
        }

    override fun getItemCount(): Int {
        return productListItems.size
    }

    override fun onBindViewHolder(holder: FeaturedCollectionItemViewHolder, position: Int) {
        // Any other StartPageItem subtype in productListItems makes this cast throw a
        // ClassCastException.
        val item = productListItems[position] as StartPageItem.SingleProductItem
        holder.bindItem(item, itemActionListener, imageLoader, productStringBuilder)

        // Assumes the holder always inflates StartPageCollectionItemBinding; the cast throws
        // otherwise.
        val binding = (holder.binding as StartPageCollectionItemBinding).productCardBinding.productCardInfoLayout

        binding.description.maxLines = 4
        binding.description.ellipsize = TextUtils.TruncateAt.END

        val product = item.productListItem.product
        val builder = SpannableStringBuilder()
        // The trailing newline counts in titleLength, so "Abc" becomes "Abc\n" and titleLength is
        // 4.
        val title = "${product.title}\n"
        builder.append(title)
        val titleLength = title.length
        var descriptionLength = 0

        val titleSpans = productStringBuilder.titleSpans
        titleSpans.value.forEach {
            // The end is titleLength - 1, so the newline gets no title spans; for "Abc\n" the
            // spans cover [0, 3).
            builder.setSpan(it, 0, 0 + titleLength - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val subtitle = productStringBuilder.buildSubtitle(product, productStringBuilder.resources)
        val description = productStringBuilder.buildDescription(product,
            showPosterPosition = false,
            showSearchHighlight = true,
            subtitle = subtitle)

        // When there is no description, the text is only the title and its newline.
        if (description != null) {
            builder.append(description)
            descriptionLength = description.length
            val descriptionSpans = productStringBuilder.descriptionSpans
            descriptionSpans.value.forEach {
                // Description spans begin just after the newline and run to the end of the
                // builder.
                builder.setSpan(it,
                    0 + titleLength,
                    0 + titleLength + descriptionLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val searchText = productStringBuilder.searchText
            // Only the first match inside the description is found; the title is never searched.
            val highlightStartIndex = description.indexOf(searchText)

            if (highlightStartIndex != -1) {
                // The highlight covers the matched search text within the description
                val highlightedText = productStringBuilder.highlightSpan
                // The match index is shifted by titleLength to map it into the builder; a match at
                // 2 of length 3 after a 4-character title gives [6, 9).
                builder.setSpan(highlightedText.value,
                    highlightStartIndex + 0 + titleLength,
                    highlightStartIndex + 0 + titleLength + searchText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Covers the first subtitle.length characters after the title, the same start as the
            // description spans.
            if (subtitle?.isNotEmpty() == true) {
                val subtitleSpans = productStringBuilder.subtitleSpan
                builder.setSpan(subtitleSpans.value,
                    0 + titleLength,
                    0 + titleLength + subtitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Set only after every span is applied, and the separate description view is hidden so
        // only this styled text shows.
        binding.description.text = builder
        binding.productCardDescription.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): FeaturedCollectionItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val v = FeaturedCollectionItemViewHolder(layoutInflater, parent, themeProvider)
        // Every card gets the same height whatever its content.
        v.itemView.layoutParams.height = itemHeight.value
        return v
    }

    override fun onViewAttachedToWindow(holder: FeaturedCollectionItemViewHolder) {
        val binding = holder.binding as StartPageCollectionItemBinding

        // Recreate the composition of the recycled card
        binding.productCardBinding.composeView.disposeComposition()
        // Dispose comes before create, so a recycled card attaches with a fresh composition
        // instead of its old one.
        binding.productCardBinding.composeView.createComposition()

        super.onViewAttachedToWindow(holder)
    }
}
