package se.ur.android_player.domain.model

/**
 * Where a product is available: the open player, the platform that needs an account, or nowhere.
 */
enum class Platform { UR_PLAY, UR_ACCESS, NONE }
