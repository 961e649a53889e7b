package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.ui.tooling.preview.Preview

/**
 * This annotation allows to preview Composable in various Font sizes.
 */
@Preview(
    name = "Default font size",
    fontScale = 1f
)
/**
 * A fontScale of 2 renders text at twice the default size to check large-font layouts.
 */
@Preview(
    name = "Large font size",
    fontScale = 2f
)
annotation class FontScalePreviews
