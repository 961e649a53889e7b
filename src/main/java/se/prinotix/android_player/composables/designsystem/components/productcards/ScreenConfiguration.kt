package se.prinotix.android_player.composables.designsystem.components.productcards

/**
 * Internal, so the cards of this module share it.
 */
internal data class ScreenConfiguration(
    val imageLayoutWeight: Float
) {
    /**
     * The empty companion lets extension members be declared on ScreenConfiguration.Companion.
     */
    companion object
}
