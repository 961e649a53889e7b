package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.FmgItem

/**
 * Describes how [FmgItem]s are coupled to age groups.
 */
interface AgeGroupItemsDataSource {
    /**
     * Each key maps to the items coupled to that age group.
     */
    fun getAgeGroupItems(): Map<String, List<FmgItem>>
}
