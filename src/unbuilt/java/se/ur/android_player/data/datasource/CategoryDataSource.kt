package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * fetchCategory loads a single category by key, while getCategories returns all of them.
 */
interface CategoryDataSource {
    suspend fun fetchCategory(categoryKey: String): Serializable
    suspend fun getCategories(): Serializable
}
