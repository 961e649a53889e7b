package se.ur.android_player.domain.model

/**
 * Holder class containing the trailer-related information:
 * the program and the product.
 */

class TrailerInfo(
	val program: Program, val product: Product?,
)
