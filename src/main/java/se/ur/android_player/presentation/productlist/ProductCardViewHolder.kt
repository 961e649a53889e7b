/*
 * Base view holder for product cards built on ProductCardBinding. The static bind builds a
 * ProductCardViewModel for the item and passes it to the subclass's bindModel. It then fills
 * Compose views with a badge, when there is badge text, and a playing label that fades with
 * isCurrentlyPlaying. Last, it flushes the data binding and loads the card image. Each Compose
 * view is looked up in the horizontal card layout first, falling back to the vertical one.
 */
package se.ur.android_player.presentation.productlist

import air.se.urplay.android_player.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.ProductCardBinding
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.prinotix.android_player.composables.designsystem.components.CardType
import se.prinotix.android_player.composables.designsystem.components.URBadge
import se.prinotix.android_player.composables.designsystem.components.productcards.PlayingLabel
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

abstract class ProductCardViewHolder(val binding: ProductCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        @JvmStatic
        fun bind(
            holder: ProductCardViewHolder,
            productListItem: ProductListItem,
            productStringBuilder: ProductDetailsStringBuilder,
            imageLoader: ImageLoader,
            themeProvider: ThemeProvider,
            onAction: (ProductListItem) -> Unit,
        ) {
            // Despite its name, this holds the item view's Resources, which the view model
            // receives.
            val context = holder.itemView.resources
            // The listener built here is passed to the view model as onProductClicked.
            val productCardListener = productItemClickListener(
                productListItem,
                holder,
                onAction,
            )
            // holder.isSelectable is a fixed true for every holder, so this argument never varies.
            val viewModel = ProductCardViewModel(
                productListItem,
                // The saved item arrives as a flow; a card bound here shows no saved position.
                null,
                context,
                productStringBuilder,
                holder.isSelectable,
                false,
                onCheckedChangeListener = null,
                onProductClicked = productCardListener,
            )
            holder.bindModel(viewModel)
            val binding = holder.binding
            // A non-null vertical compose view also decides the badge's CardType below.
            val cardComposeBadge = binding.verticalCard?.productComposeView
            val badgeComposeView = binding.horizontalCard
                ?.contentBinding?.composeView
                ?: cardComposeBadge

            // Without badge text, setContent is not called, so the badge view is left as it is.
            viewModel.badgeText?.let {
                badgeComposeView?.setContent {
                    themeProvider.ProvideTheme {
                        URBadge(
                            modifier = Modifier.wrapContentSize(),
                            text = it,
                            type = productListItem.badgeType,
                            cardType = if (cardComposeBadge != null) {
                                CardType.VERTICAL
                            } else {
                                CardType.HORIZONTAL
                            },
                        )
                    }
                }
            }

            val imageView = holder.binding
                .horizontalCard
                ?.contentBinding
                ?.imageLayout
                ?.composeView
                ?: holder.binding.verticalCard?.imageLayout?.composeView
            imageView?.setContent {
                // The tablet flag is read from resources inside the composition; it picks
                // captionBold on tablets and smallLabel elsewhere.
                val isTablet = imageView.resources.getBoolean(R.bool.isTablet)
                themeProvider.ProvideTheme {
                    AnimatedVisibility(
                        visible = productListItem.isCurrentlyPlaying,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        PlayingLabel(
                            textStyle = if (isTablet) {
                                UrTheme.currentTypography.captionBold
                            } else {
                                UrTheme.currentTypography.smallLabel
                            },
                        )
                    }
                }
            }
            // Applies the pending data-binding changes now, so the views show the new view model
            // in this frame instead of the next one.
            binding.executePendingBindings()

            // The image is found by id from the root, so this works with either card layout.
            val productCardImage = binding.root
                .findViewById<ImageView>(R.id.product_card_image)

            // The placeholder colour is shown until the product image loads.
            imageLoader.loadProductImage(
                productListItem.product,
                productCardImage,
                ImageSize.productCard,
                R.color.image_placeholder_color,
            )
        }
    }

    /**
     * Subclasses attach the view model to their binding; bind calls this before setting up the
     * Compose views.
     */
    abstract fun bindModel(viewModel: ProductCardViewModel)

    val isSelectable: Boolean = true

    class Rounded protected constructor() : ProductCardViewHolder(/* binding = */null!!) {

        override fun bindModel(viewModel: ProductCardViewModel) {
            throw NullPointerException()
        }
    }

    class Rectangular(parent: ViewGroup) : ProductCardViewHolder(
        ProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        /**
         * Exposes the inflated binding under a second name.
         */
        val cardBinding: ProductCardBinding = binding

        override fun bindModel(viewModel: ProductCardViewModel) {
            cardBinding.setViewModel(viewModel)
        }
    }
}
