package se.ur.android_player.statistics.firebase

/**
 * What is streamed, reported as the "product_type" parameter of player events.
 */
enum class ProductType { PROGRAM, TRAILER }
