package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * The result is built from the history items the caller passes in.
 */
interface ContinuePlayingDataSource {
    suspend fun getContinueWatching(historyItems: List<Serializable>): Serializable
}
