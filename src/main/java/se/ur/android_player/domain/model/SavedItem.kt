/*
 * Records a saved product for one profile: when it was first saved, last bookmarked and last
 * played, and the playback position in milliseconds. Equality and hashing cover all six fields, so
 * two records for the same product and profile differ as soon as any time or position changes.
 */
package se.ur.android_player.domain.model

import java.util.Date

class SavedItem(
    val productId: Int,
    val profileId: Int,
    val firstSaveTime: Date,
    val lastBookmarkTime: Date?,
    val lastPlayTime: Date?,
    val currentPositionMs: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedItem) return false

        if (productId != other.productId) return false
        if (profileId != other.profileId) return false
        if (firstSaveTime != other.firstSaveTime) return false
        if (lastBookmarkTime != other.lastBookmarkTime) return false
        if (lastPlayTime != other.lastPlayTime) return false
        if (currentPositionMs != other.currentPositionMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId
        result = 31 * result + profileId
        result = 31 * result + firstSaveTime.hashCode()
        result = 31 * result + (lastBookmarkTime?.hashCode() ?: 0)
        result = 31 * result + (lastPlayTime?.hashCode() ?: 0)
        // The hash of a Long folds its upper and lower 32 bits together, so positions beyond the
        // Int range still spread.
        result = 31 * result + currentPositionMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavedItem(productId=$productId, profileId=$profileId, firstSaveTime=$firstSaveTime, lastBookmarkTime=$lastBookmarkTime, lastPlayTime=$lastPlayTime, currentPositionMs=$currentPositionMs)"
    }
}
