package se.ur.android_player.presentation.productdetails.viewmodel

import androidx.lifecycle.ViewModel
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.containsProgramId
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import timber.log.Timber

/**
 * Builds at most five list items. Complementary items come first, and related items fill
 * the rest.
 */
class RelatedContentViewModel(private val userRepository: UserRepository, private val productRepository: ProductRepository) : ViewModel() {
    suspend fun getRelatedContent(productDetails: ProductDetails): List<ProductListItem> {
        Timber.d("Getting related content for product (${productDetails.viewFocusedProduct.programNumber}).")
        // Complementary items come from the season holding the focused program when one can be found. A Season
        // parent is used directly. A Series parent gives its first season containing the
        // programId. Otherwise this is null and the focused product's own complementary items are used.
        val season =
            (productDetails.viewFocusedProduct as? Program)?.programId
                ?.let { programId ->
                    when (val parentProduct = productDetails.parentProduct) {
                        is Series -> parentProduct.seasons.firstOrNull { it.containsProgramId(programId) }
                        is Season -> parentProduct
                        else -> null
                    }
                }
        return (season ?: productDetails.viewFocusedProduct).complementary.take(5).map {
            it.toProductListItem(ProductListItem.SourceType.COMPLEMENTARY)
        }.let { complementary ->
            val relatedContentSize = 5 - complementary.size
            if (relatedContentSize <= 0) {
                emptyList()
            } else {
                getRelatedItems(productDetails, relatedContentSize)
            }.let { related ->
                complementary + related
            }
        }
    }

    /**
     * Results beyond size are dropped, so the total never exceeds five.
     */
    private suspend fun getRelatedItems(productDetails: ProductDetails, size: Int) =
        productRepository.getRelatedContent(productDetails.viewFocusedProduct.programNumber)
            .take(size)
            .map { it.toProductListItem(ProductListItem.SourceType.RELATED) }

    /**
     * Each item observes the profile's saved item by its programNumber.
     */
    private fun Product.toProductListItem(sourceType: ProductListItem.SourceType) =
        ProductListItem(
            product = this,
            savedItem = userRepository.observeChildItems(programNumber),
            sourceType = sourceType,
        )

    companion object
}
