/*
 * Builds the list of at most five items shown as related content for a product. Complementary
 * content comes first in priority and related content fills any remaining places.
 * getRelatedContent runs getRelatedAndComplementaryItems, which first maps a program to its season
 * through getIdentifierForComplementary. Each fetched product becomes a ProductListItem tagged
 * with its source.
 */
package se.ur.android_player.presentation.relatedcontent

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.containsProgramId
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import timber.log.Timber

class RelatedContentViewModel(
    val productRepository: ProductRepository,
    val userRepository: UserRepository,
    resources: Resources
) : ViewModel() {

    companion object {
    }

    val maxRelatedItems = resources.getInteger(R.integer.episode_max_related_items_count)

    val isTablet = resources.getBoolean(R.bool.isTablet)
    val productCardGridSpacing =
        resources.getDimensionPixelSize(R.dimen.product_card_grid_spacing)

    // For a program, complementary content is looked up via the season it belongs to
    suspend fun getIdentifierForComplementary(identifier: ProductIdentifier): ProductIdentifier {
        if (identifier.productType != ProductIdentifier.ProductType.PROGRAM) return identifier

        // With no parent product, the program's own identifier is used instead.
        val product = productRepository.getParentProduct(identifier, false) ?: return identifier
        val id = identifier.id
        // A series gives the first season that contains the program, and a season parent is used
        // as is. Any other parent type yields null, which falls back to the original identifier.
        var season = when (product) {
            is Series -> product.seasons.firstOrNull { it.containsProgramId(id) }
            is Season -> product
            else -> null
        }
        if (season == null) return identifier
        return season.productIdentifier
    }

    suspend fun getRelatedAndComplementaryItems(identifier: ProductIdentifier): List<ProductListItem> {
        Timber.d("Getting related content for product (${identifier.id}).")
        val identifierForComplementary = getIdentifierForComplementary(identifier)

        val relatedAndComplementaryProducts = productRepository.getProduct(identifierForComplementary)
        val complementary = relatedAndComplementaryProducts?.complementary?.take(5) ?: listOf()
        val complementaryItems = complementary.map {
            it.toProductListItem(ProductListItem.SourceType.COMPLEMENTARY)
        }
        // Complementary items alone fill the list once five are found, so related content is not
        // fetched.
        if (complementary.size >= 5) return complementaryItems

        // For example, three complementary items leave room for two related ones.
        val quantitiy = 5 - complementary.size
        // Related content is looked up by the original product id, not by the season identifier
        // used for complementary content.
        val related = productRepository.getRelatedContent(identifier.id)
            .take(quantitiy)
            .map {
                it.toProductListItem(ProductListItem.SourceType.RELATED)
            }
        // Related items are placed before complementary items in the returned list.
        return related + complementaryItems
    }

    fun Product.toProductListItem(
        sourceType: ProductListItem.SourceType
    ): ProductListItem {
        // Each item observes the profile's saved item for its product.
        val userProduct = userRepository.observeChildItems(programNumber)
        return ProductListItem(
            product = this,
            savedItem = userProduct,
            sourceType = sourceType
        )
    }

    fun getRelatedContent(identifier: ProductIdentifier): LiveData<List<ProductListItem>> = liveData {
        try {
            emit(getRelatedAndComplementaryItems(identifier))
        } catch (ex: Exception) {
            // On any failure observers receive an empty list rather than no emission.
            emit(emptyList())
        }
    }
}
