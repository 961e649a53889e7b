package se.ur.android_player.database.entity

import se.ur.android_player.domain.model.SavedItem

/**
 * The row id is dropped.
 */
internal fun SavedItemEntity.toDomain() = SavedItem(
    productId = this.productId,
    profileId = this.profileId,
    firstSaveTime = this.firstSaveTime,
    lastBookmarkTime = this.lastBookmarkTime,
    lastPlayTime = this.lastPlayTime,
    currentPositionMs = this.currentPositionMs
)
