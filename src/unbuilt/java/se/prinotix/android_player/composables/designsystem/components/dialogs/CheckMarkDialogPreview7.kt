/*
 * Renders URCheckMarkDialog with a single section filled from defaultOptions on a medium-width,
 * expanded-height window, with the default background and callbacks that do nothing.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

@Composable
fun CheckMarkDialogPreview7() {
    URCheckMarkDialog(
        firstSection =
            Section(
                title = "Second section",
                options = defaultOptions,
                subOptions = listOf()
            ),
        windowWidthSizeClass = WindowWidthSizeClass.Medium,
        windowHeightSizeClass = WindowHeightSizeClass.Expanded,
        onDismiss = { },
        onOptionSelected = { }
    )
}
