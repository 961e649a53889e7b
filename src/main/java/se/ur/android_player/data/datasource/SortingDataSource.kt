package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Sorting

/**
 * Describes how sorting is persisted and which sort options that exists.
 */
interface SortingDataSource {
    /**
     * setSorting persists a choice that later getSorting calls return.
     */
    fun getSorting(): Sorting
    fun setSorting(sort: Sorting)
    fun getSortOptions(): List<Sorting>
}
