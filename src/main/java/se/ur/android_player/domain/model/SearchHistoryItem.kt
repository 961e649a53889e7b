/*
 * Records a searched item's id and the time the search was made.
 */
package se.ur.android_player.domain.model

import java.util.Date

class SearchHistoryItem(
    val itemId: Int,
    val searchTime: Date
)
