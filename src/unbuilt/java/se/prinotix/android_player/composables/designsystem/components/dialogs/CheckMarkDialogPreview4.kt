/*
 * Renders URCheckMarkDialog with two sections on a medium-width, medium-height window, and omits
 * bottomSheetBackground so the dialog's default background is used.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

@Composable
fun CheckMarkDialogPreview4() {
    URCheckMarkDialog(
        firstSection = Section(
            title = "First section", options = listOf(
                Option(id = "1", text = "Option 1", isSelected = false),
                Option(id = "2", text = "Option 2", isSelected = true),
                Option(id = "3", text = "Option 3", isSelected = false),
            ), subOptions = listOf()
        ),
        secondSection =
            Section(
                title = "Second section",
                options = defaultOptions,
                subOptions = listOf()
            ),
        windowWidthSizeClass = WindowWidthSizeClass.Medium,
        windowHeightSizeClass = WindowHeightSizeClass.Medium,
        onDismiss = { },
        onOptionSelected = { }
    )
}
