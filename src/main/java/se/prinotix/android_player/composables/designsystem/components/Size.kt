package se.prinotix.android_player.composables.designsystem.components

/**
 * Size steps for components that come in more than one height, such as the progress bar.
 */
enum class Size {
    SMALL,
    MEDIUM,
    LARGE,
}
