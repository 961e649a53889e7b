package se.ur.android_player.domain.model

/**
 * The badge a product card shows: none, or that the item is the next one to play in its series.
 */
enum class BadgeType { DEFAULT, CONTINUE_PLAYING_NEXT }
