package se.ur.android_player.domain.model

/**
 * A news season is a current-affairs season: its newest episode comes first.
 */
val Season.isNewsSeason: Boolean
    get() = isCurrentAffairsSeason
