package se.ur.android_player.domain.model

/**
 * The resolution a player streams at; AUTO leaves the choice to the player.
 */
enum class StreamingResolution { SD, HD, AUTO }
