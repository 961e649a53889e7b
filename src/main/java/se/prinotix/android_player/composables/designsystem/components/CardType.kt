package se.prinotix.android_player.composables.designsystem.components

/**
 * The card layout a badge or text sits on; horizontal cards get smaller badge padding and text.
 */
enum class CardType {
    VERTICAL,
    HORIZONTAL,
}
