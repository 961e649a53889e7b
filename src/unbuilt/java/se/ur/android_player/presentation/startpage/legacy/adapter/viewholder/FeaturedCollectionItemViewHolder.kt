/*
 * Binds one product card inside a featured collection row. A SingleProductItem becomes a
 * ProductCardViewModel, whose click callback forwards the item's id, name, rank and position
 * together with the clicked product to the listener. The image loader then fills the card image.
 * When the view model yields badge text, a Compose badge is drawn into the card's ComposeView
 * inside the app theme.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter.viewholder

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.CardType
import air.se.urplay.android_player.composables.designsystem.components.URBadge
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.x
import androidx.compose.ui.Modifier
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.StartPageCollectionItemBinding
import se.ur.android_player.domain.model.ImageSize
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.ProductCardViewModel
import se.ur.android_player.utils.extensions.resources

/**
 * themeProvider is held so that the badge composition can be wrapped in the app theme.
 */
internal class FeaturedCollectionItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val themeProvider: ThemeProvider
) : StartPageItemViewHolder<StartPageCollectionItemBinding>(
    R.layout.start_page_collection_item,
    inflater,
    parent
) {
    override fun bindItem(
        startPageItem: StartPageItem,
        itemActionListener: StartPageItemActionListener,
        imageLoader: ImageLoader,
        productStringBuilder: ProductDetailsStringBuilder,
    ) {
        // Only SingleProductItem is handled; any other item leaves the binding unchanged.
        when (startPageItem) {
            is StartPageItem.SingleProductItem -> {
                val item = startPageItem
                // The three booleans and the null are passed by position, so check the
                // ProductCardViewModel constructor before changing them. The trailing lambda is
                // the card's click handler.
                val viewModel = ProductCardViewModel(
                    item.productListItem,
                    item.productListItem.id,
                    resources,
                    productStringBuilder,
                    false,
                    true,
                    false,
                    null,
                ) { productItem ->
                    itemActionListener.onProductClicked(
                        startPageItem.id,
                        startPageItem.name,
                        startPageItem.rank,
                        startPageItem.position,
                        productItem
                    )
                }
                // The view model is set before the image load and the badge setup.
                binding.setViewModel(viewModel)
                val serie = startPageItem.productListItem.product
                val imageView = binding.productCardBinding.imageBinding.productCardImage
                // Loads the product's image at default size, passing image_placeholder_color as
                // the placeholder.
                imageLoader.load(serie, imageView, ImageSize.DEFAULT, R.color.image_placeholder_color)

                // Null badge text skips the Compose step entirely on this bind.
                viewModel.badgeText?.let { badgeText ->
                    binding.productCardBinding.composeView.setContent {
                        themeProvider.Theme {
                            // The badge type comes from the product item, while the card type is
                            // fixed to vertical for this row.
                            URBadge(
                                modifier = Modifier.x(),
                                text = badgeText,
                                badgeType = startPageItem.productListItem.badgeType,
                                cardType = CardType.VERTICAL,
                            )
                        }
                    }
                }
                binding.j()
            }
        }
    }
}
