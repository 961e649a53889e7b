/*
 * Has a single abstract method, so a lambda can stand in for it through SAM conversion.
 */
package se.ur.android_player.domain.model

fun interface Scrollable {
    fun canScroll(): Boolean
}
