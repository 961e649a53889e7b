package se.ur.android_player.domain.repository

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.pagingsource.ProductsByIdPagingSource

interface ProductRepository {
    /** A program by id. */
    suspend fun getProgram(id: Int): Program?

    /** Products related to a product, from the first source that has any. */
    suspend fun getRelatedContent(id: Int): List<Product>

    /** Products by id, from search. */
    suspend fun getProductsById(ids: List<Int?>): List<Product>

    /** Programs by id, from search; other products are left out. */
    suspend fun getProgramsById(ids: List<Int>): List<Program>

    /** The product an identifier names. */
    suspend fun getProduct(identifier: ProductIdentifier): Product?

    /** The product that holds the one an identifier names: its series, season or program. */
    suspend fun getParentProduct(identifier: ProductIdentifier, refreshCache: Boolean): Product?

    fun createProductsPagingSource(ids: ArrayList<Int>): ProductsByIdPagingSource
}
