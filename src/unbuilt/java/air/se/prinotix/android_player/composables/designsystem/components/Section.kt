/*
 * Groups a titled list of options that share one item type.
 */
package air.se.urplay.android_player.composables.designsystem.components

data class Section<T>(
    val title: String,
    val options: List<Option<T>>
)
