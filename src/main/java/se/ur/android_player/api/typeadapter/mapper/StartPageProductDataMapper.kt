package se.ur.android_player.api.typeadapter.mapper

import se.ur.android_player.api.model.Product
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPageProduct

class StartPageProductDataMapper(
    private val productDataMapper: ProductDataMapper
) {

    fun toStartPageProduct(remoteProduct: Product): StartPageProduct? {
        // A link item missing its id, title or url yields null rather than falling through to the
        // product mapper.
        return if (remoteProduct.itemType == Product.ItemType.LINK_PRODUCT) {
            val id = remoteProduct.id ?: return null
            val title = remoteProduct.title ?: return null
            val url = remoteProduct.url ?: return null

            LinkProduct(
                id = id,
                title = title,
                url = url,
                shortDescription = remoteProduct.description,
                imageUrl = remoteProduct.imageUrl,
                actionLabel = remoteProduct.summary?.trim(),
            )
        } else {
            productDataMapper.toDomainProduct(remoteProduct)
        }
    }
}
