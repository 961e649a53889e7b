/*
 * Contract for loading the chapters of a product by id.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Chapter

interface ChaptersDataSource {
    suspend fun getChapters(productId: String): List<Chapter>
}
