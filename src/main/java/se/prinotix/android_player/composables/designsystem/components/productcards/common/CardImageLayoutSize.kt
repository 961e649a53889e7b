package se.prinotix.android_player.composables.designsystem.components.productcards.common

/**
 * Size of a card image; small images use smaller labels on top.
 */
enum class CardImageLayoutSize {
    SMALL,
    LARGE,
}
