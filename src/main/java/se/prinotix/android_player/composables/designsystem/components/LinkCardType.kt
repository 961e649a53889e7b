package se.prinotix.android_player.composables.designsystem.components

/**
 * The icon badge style of an external link card.
 */
enum class LinkCardType {
    PRIMARY,
    SECONDARY,
    ACTION,
}
