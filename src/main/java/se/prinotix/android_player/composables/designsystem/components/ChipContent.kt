package se.prinotix.android_player.composables.designsystem.components

/**
 * Data class representing the content to be displayed in a chip.
 *
 * @param text The text content of the chip.
 * @param fontIcon Optional font icon code to display in the chip (default is null).
 * @param showTrailingArrow Whether to display a trailing arrow at the end of the chip (default is false).
 */
data class ChipContent(
    val text: String,
    val fontIcon: String? = null,
    val showTrailingArrow: Boolean = false,
)
