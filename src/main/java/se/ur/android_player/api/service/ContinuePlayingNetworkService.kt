/*
 * Builds a continue-playing request from saved playback state and returns the list field of the
 * API's response.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.model.ContinuePlayingRequestItem
import se.ur.android_player.data.datasource.ContinuePlayingDataSource
import se.ur.android_player.domain.model.SavedItem

class ContinuePlayingNetworkService(
    private val apiService: ApiRestService
) : ContinuePlayingDataSource {
    /**
     * Position is sent in whole seconds, so 90500 ms becomes 90, and a missing lastPlayTime is
     * sent as 0. The request items are sorted by played, highest first.
     */
    override suspend fun getContinuePlaying(saved: List<SavedItem>) =
        apiService.fetchContinuePlaying(saved.map { ContinuePlayingRequestItem(it.productId, it.currentPositionMs / 1000, it.lastPlayTime?.time ?: 0L) }.sortedByDescending { it.played })
            .list
}
