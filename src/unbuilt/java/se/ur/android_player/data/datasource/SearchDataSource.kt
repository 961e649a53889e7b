package se.ur.android_player.data.datasource

import java.io.Serializable
import java.util.HashMap

import se.ur.android_player.api.service.SearchPagingSource
import se.ur.android_player.domain.model.SearchQuery

interface SearchDataSource {
    suspend fun search(searchQuery: SearchQuery): Serializable

    /**
     * Offset and limit default to null, which leaves paging to the implementation.
     */
    suspend fun searchWithFilters(
        filters: HashMap<String, String>,
        offset: Int? = null,
        limit: Int? = null,
        isVideo: Boolean = false,
        hasAudioDescription: Boolean = false
    ): Serializable

    suspend fun getSearchCount(filters: HashMap<String, String>): Serializable

    /**
     * Not suspending, because it only builds the paging source from the filters.
     */
    fun createSearchPagingSource(filters: HashMap<String, String>):SearchPagingSource

    suspend fun searchByIds(ids: List<Int>, offset: Int?, limit: Int?): Serializable
}
