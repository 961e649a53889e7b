package se.prinotix.android_player.composables.designsystem.components.productcards

/**
 * Private, so it is visible only in this file.
 */
private data class ScreenConfiguration(
    val imageLayoutWeight: Float
) {
    /**
     * The empty companion lets extension members be declared on ScreenConfiguration.Companion.
     */
    companion object
}
