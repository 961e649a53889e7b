/*
 * Pairs a program with an optional product. Without an equals override, two instances compare by
 * identity.
 */
package se.ur.android_player.domain.model

class ProgramInfo(
    val program: Program,
    val product: Product?
)
