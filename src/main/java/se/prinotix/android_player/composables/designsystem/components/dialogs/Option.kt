/*
 * Pairs a selectable value with its display label and selection state.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

data class Option<T>(
    val item: T,
    val text: String,
    val isSelected: Boolean
)
