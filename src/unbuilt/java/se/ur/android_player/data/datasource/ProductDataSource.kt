package se.ur.android_player.data.datasource

import java.io.Serializable

import se.ur.android_player.domain.model.ProductIdentifier

interface ProductDataSource {
    suspend fun fetchProducts(categoryKey: Int, forceRefresh: Boolean): Serializable
    suspend fun fetchProductsForCategory(categoryKey: Int, forceRefresh: Boolean): Serializable
    /**
     * Only this lookup is nullable, so callers must handle a missing product.
     */
    suspend fun fetchProductByIdentifier(identifier: ProductIdentifier, forceRefresh: Boolean): Serializable?
    suspend fun getProductPrice(productId: Int): Serializable
    suspend fun getProductInfo(productId: Int): Serializable
}
