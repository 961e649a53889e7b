/*
 * Holds one selectable choice: a value of any type, its label and its selection state.
 */
package air.se.urplay.android_player.composables.designsystem.components

data class Option<T>(
    val item: T,
    val text: String,
    val isSelected: Boolean
)
