package se.ur.android_player.database.entity

import se.ur.android_player.domain.model.SavedItem

/**
 * The row id is dropped. lastPlayTime maps to playTime and lastBookmarkTime maps to bookmarkTime.
 */
internal fun SavedItemEntity.toDomain() = SavedItem(
    productId = this.productId,
    profileId = this.profileId,
    firstSaveTime = this.firstSaveTime,
    playTime = this.lastPlayTime,
    bookmarkTime = this.lastBookmarkTime,
    currentPositionMs = this.currentPositionMs
)
