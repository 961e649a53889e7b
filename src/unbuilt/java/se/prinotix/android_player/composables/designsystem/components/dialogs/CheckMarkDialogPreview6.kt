/*
 * Renders URCheckMarkDialog with only a first section of three options on a medium-width,
 * compact-height window, leaving secondSection and the background at their defaults.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

@Composable
fun CheckMarkDialogPreview6() {
    URCheckMarkDialog(
        firstSection = Section(
            title = "First section", options = listOf(
                Option(id = "1", text = "Option 1", isSelected = false),
                Option(id = "2", text = "Option 2", isSelected = true),
                Option(id = "3", text = "Option 3", isSelected = false),
            ), subOptions = listOf()
        ),
        windowWidthSizeClass = WindowWidthSizeClass.Medium,
        windowHeightSizeClass = WindowHeightSizeClass.Compact,
        onDismiss = { },
        onOptionSelected = { }
    )
}
