/*
 * Chooses between a single list layout and a grid layout that carries its column count.
 */
package se.prinotix.android_player.composables.screens.productdetails

sealed class ScreenType {
    data object List : ScreenType() {
        override fun toString(): String {
            return "List"
        }
    }

    data class Grid(val columnCount: Int) : ScreenType()
}
