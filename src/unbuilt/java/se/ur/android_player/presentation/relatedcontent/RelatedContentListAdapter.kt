/*
 * Adapter for RecyclerView that shows product cards in the rectangular style and diffs lists with
 * ProductListAdapter's DIFF_CALLBACK. It can optionally cap the number of rows it reports. Each
 * bind passes the shared image loader, string builder, theme provider and click callback into the
 * view holder.
 */
package se.ur.android_player.presentation.relatedcontent

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.ProductCardViewHolder
import se.ur.android_player.presentation.productlist.ProductListAdapter
import kotlin.math.min

class RelatedContentListAdapter(
  private val imageLoader: ImageLoader,
  private val productDetailsStringBuilder: ProductDetailsStringBuilder,
  private val themeProvider: ThemeProvider,
  private val maxItemCount: Int?,
  private val onItemClick: (ProductListItem) -> Unit,
) : ListAdapter<ProductListItem, ProductCardViewHolder>(ProductListAdapter.DIFF_CALLBACK) {
  /**
   * Every row uses the same rectangular holder, with progress hidden and autoplay on.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCardViewHolder.Rectangular(
    parent = parent,
    showProgress = false,
    shouldAutoplay = true
  )

  override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) = holder.bind(
    productListItem = getItem(position),
    productDetailsStringBuilder = productDetailsStringBuilder,
    imageLoader = imageLoader,
    themeProvider = themeProvider
  ) {
    onItemClick(it)
  }

  /**
   * With 10 submitted items and maxItemCount 4, this returns 4, so only positions 0 to 3 are
   * bound. With a null maxItemCount, all 10 are shown. The list itself is never trimmed.
   */
  override fun getItemCount() = super.getItemCount().let { productListItemsCount ->
    maxItemCount?.let { maxCount -> min(maxCount, productListItemsCount) } ?: productListItemsCount
  }
}
