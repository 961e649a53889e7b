package se.ur.android_player.domain.repository

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.pagingsource.ProductsByIdPagingSource

interface ProductRepository {
    suspend fun fetchProducts(ids: List<Int>): List<Product>

    suspend fun getProductById(id: Int): Product?

    suspend fun getProduct(productIdentifier: ProductIdentifier): Product?

    suspend fun getProductItemById(id: Int): ProductListItem?

    suspend fun updateProduct(productIdentifier: ProductIdentifier, isOwned: Boolean)

    suspend fun fetchProductItems(ids: List<Int>): List<ProductListItem>

    /**
     * Each call should return a new source, since a PagingSource is not reused after invalidation
     * and this one keeps its own offset.
     */
    fun createProductsPagingSource(
        productIds: ArrayList<Int>,
    ): ProductsByIdPagingSource
}
