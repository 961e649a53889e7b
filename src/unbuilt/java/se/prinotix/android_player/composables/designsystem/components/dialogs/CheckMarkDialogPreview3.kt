/*
 * Renders URCheckMarkDialog on a charcoal background with two sections whose option ids overlap,
 * on a compact-width, expanded-height window.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.theme.colorCharcoal

@Composable
fun CheckMarkDialogPreview3() {
    URCheckMarkDialog(
        bottomSheetBackground = colorCharcoal,
        firstSection = Section(
            title = "First section", options = listOf(
                Option(id = "4", text = "Option 4", isSelected = false),
                Option(id = "3", text = "Option 3", isSelected = false),
            ), subOptions = listOf()
        ),
        secondSection =
            Section(
                title = "Second section",
                options =
                    listOf(
                        Option(id = "4", text = "Opt 4", isSelected = false),
                        Option(id = "3", text = "Option 6", isSelected = false),
                    ),
                subOptions = listOf()
            ),
        windowWidthSizeClass = WindowWidthSizeClass.Compact,
        windowHeightSizeClass = WindowHeightSizeClass.Expanded,
        onDismiss = { },
        onOptionSelected = { }
    )
}
