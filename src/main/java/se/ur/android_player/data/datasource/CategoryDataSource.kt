/*
 * Contract for fetching one category by key, or all categories, in suspend calls.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Category

interface CategoryDataSource {
    suspend fun fetchCategory(categoryKey: String): Category
    suspend fun getCategories(): List<Category>
}
