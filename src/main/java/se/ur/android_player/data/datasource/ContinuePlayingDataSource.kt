/*
 * Contract that turns saved items into continue-playing items in a suspend call.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.ContinuePlayingItem
import se.ur.android_player.domain.model.SavedItem

interface ContinuePlayingDataSource {
    suspend fun getContinuePlaying(saved: List<SavedItem>): List<ContinuePlayingItem>
}
