/*
 * Titled group of options; subsections nest recursively and are empty by default.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

data class Section<T>(
    val title: String,
    val options: List<T>,
    val subSections: List<Section<T>> = emptyList()
)
