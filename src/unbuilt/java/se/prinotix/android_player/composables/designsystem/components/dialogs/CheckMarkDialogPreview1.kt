/*
 * Renders URCheckMarkDialog on a red background with two flat sections, sized for a compact-width,
 * expanded-height window, with dismiss and selection callbacks that do nothing.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.theme.colorRed

@Composable
fun CheckMarkDialogPreview1() {
    URCheckMarkDialog(
        bottomSheetBackground = colorRed,
        firstSection = Section(
            title = "First section", options = listOf(
                Option(id = "1", text = "Option 1", isSelected = false),
                Option(id = "2", text = "Option 2", isSelected = true),
            ), subOptions = listOf()
        ),
        secondSection =
            Section(
                title = "Second section",
                options = defaultOptions,
                subOptions = listOf()
            ),
        windowWidthSizeClass = WindowWidthSizeClass.Compact,
        windowHeightSizeClass = WindowHeightSizeClass.Expanded,
        onDismiss = { },
        onOptionSelected = { }
    )
}
