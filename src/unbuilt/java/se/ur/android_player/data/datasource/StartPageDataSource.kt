package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * Single pages are looked up by slug, and refreshStartPages reloads all of them.
 */
interface StartPageDataSource {
    suspend fun getStartPage(slug: String): Serializable
    suspend fun getStartPages(): Serializable
    suspend fun refreshStartPages(): Serializable
}
