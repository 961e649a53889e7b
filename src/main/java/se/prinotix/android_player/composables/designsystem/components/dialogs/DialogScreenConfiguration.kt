/*
 * Picks dialog spacing and text styles from the window size classes.
 * rememberDialogScreenConfiguration tests the width class first, then the height class, and
 * returns one DialogScreenConfiguration that callers read when laying out a dialog screen. Only
 * the screen padding, title style, text padding and title padding differ between the three cases.
 * The subtitle style and its padding are the same in each.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.dialogPadding
import se.prinotix.android_player.composables.designsystem.theme.dialogPaddingLarge
import se.prinotix.android_player.composables.designsystem.theme.dialogPaddingSmall

/**
 * Holds the resolved values for one window size; as a data class, two instances compare equal when
 * all six values match.
 */
data class DialogScreenConfiguration(
    val verticalScreenPadding: Dp,
    val titleStyle: TextStyle,
    val verticalTextPadding: Dp,
    val titlePadding: PaddingValues,
    val subTitleStyle: TextStyle,
    val subTitleVerticalPadding: PaddingValues
) {


    companion object {
        @Composable
        fun rememberDialogScreenConfiguration(
            windowWidthSizeClass: WindowWidthSizeClass,
            windowHeightSizeClass: WindowHeightSizeClass
        ): DialogScreenConfiguration {
            // Branch order matters: a window whose width and height are both Compact takes the
            // first branch (80.dp vertical padding), not the height branch, while a Medium-width,
            // Compact-height window reaches the second branch and gets dialogPaddingLarge instead.
            return when {
                windowWidthSizeClass == WindowWidthSizeClass.Compact -> {
                    DialogScreenConfiguration(
                        verticalScreenPadding = 80.dp,
                        titleStyle = UrTheme.currentTypography.headMedium,
                        verticalTextPadding = dialogPadding,
                        titlePadding = PaddingValues(dialogPaddingLarge),
                        subTitleStyle = UrTheme.currentTypography.bodyMedium,
                        subTitleVerticalPadding = PaddingValues(top = 48.dp, bottom = dialogPadding)
                    )
                }

                windowHeightSizeClass == WindowHeightSizeClass.Compact -> {
                    DialogScreenConfiguration(
                        verticalScreenPadding = dialogPaddingLarge,
                        titleStyle = UrTheme.currentTypography.headMedium,
                        verticalTextPadding = dialogPadding,
                        titlePadding = PaddingValues(dialogPaddingLarge),
                        subTitleStyle = UrTheme.currentTypography.bodyMedium,
                        subTitleVerticalPadding = PaddingValues(top = 48.dp, bottom = dialogPadding)
                    )
                }

                else -> {
                    // Reached for every non-Compact width paired with a non-Compact height; uses
                    // the title style, a fixed 22.dp text padding and the smaller
                    // dialogPaddingSmall around the title.
                    DialogScreenConfiguration(
                        verticalScreenPadding = 100.dp,
                        titleStyle = UrTheme.currentTypography.title,
                        verticalTextPadding = 22.dp,
                        titlePadding = PaddingValues(dialogPaddingSmall),
                        subTitleStyle = UrTheme.currentTypography.bodyMedium,
                        subTitleVerticalPadding = PaddingValues(top = 48.dp, bottom = dialogPadding)
                    )
                }
            }
        }
    }
}
