/*
 * Contract for loading product data in suspend calls. It returns a series by program id, program
 * info by category id and a season by product identifier. It also returns prices and trailer info
 * by id. The three fetch calls take a refreshCache flag, and price lookups return a list rather
 * than a nullable result.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProgramInfo
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.TrailerInfo

interface ProductDataSource {
    suspend fun fetchProducts(programId: Int, refreshCache: Boolean): Series?
    suspend fun fetchProductsForCategory(id: Int, refreshCache: Boolean): ProgramInfo?
    /**
     * A null is a miss: the product is not in this source.
     */
    suspend fun fetchProductByIdentifier(identifier: ProductIdentifier, refreshCache: Boolean): Season?
    suspend fun getProductPrice(id: Int): List<Product>
    suspend fun getProductInfo(id: Int): TrailerInfo?
}
