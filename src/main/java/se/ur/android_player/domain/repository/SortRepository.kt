/*
 * Exposes the sort options, read once from the data source when the repository is built.
 */
package se.ur.android_player.domain.repository

import se.ur.android_player.data.datasource.SortingDataSource

class SortRepository internal constructor(private val dataSource: SortingDataSource) {
    val sortOptions = dataSource.getSortOptions()
}
