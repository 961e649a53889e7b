/*
 * Binds paged product list items into rectangular product cards for a RecyclerView, and diffs
 * pages with ProductListItemDiffCallback. On each bind it wraps the click listener so that it
 * reports the clicked product together with the holder's adapter position at the moment of the
 * click.
 */
package se.ur.android_player.presentation.productcollection

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.ProductCardViewHolder

class PagedCollectionAdapter(
  private val imageLoader: ImageLoader,
  private val productDetailsStringBuilder: ProductDetailsStringBuilder,
  private val themeProvider: ThemeProvider,
  private val retryAction: () -> Unit,
  private val productClickListener: (Product, Int) -> Unit,
) : PagingDataAdapter<ProductListItem, ProductCardViewHolder>(ProductListItemDiffCallback) {
  /**
   * Every view type gets the same rectangular card holder, so viewType is ignored.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCardViewHolder.Rectangular(parent)

  override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
    // getItem returns null for a placeholder slot that has not loaded yet; such a holder is left
    // unbound until the page arrives and the slot is bound again.
    getItem(position)?.let { item ->

      // The position is read at click time, so it still matches the item after later changes.
      fun onProductClick(clicked: ProductListItem) {
        productClickListener(clicked.product, holder.bindingAdapterPosition)
      }

      ProductCardViewHolder.bind(
        holder,
        item,
        productDetailsStringBuilder,
        imageLoader,
        themeProvider,
        ::onProductClick
      )
    }
  }
}
