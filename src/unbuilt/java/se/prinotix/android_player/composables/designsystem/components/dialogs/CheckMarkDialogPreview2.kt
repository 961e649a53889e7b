/*
 * Renders URCheckMarkDialog with one section whose options are followed by two nested
 * sub-sections, on a compact-width, expanded-height window, with showDump turned off and callbacks
 * that do nothing.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.theme.colorRed

@Composable
fun CheckMarkDialogPreview2() {
    // Top-level options: two entries, with the second one preselected.
    val test = listOf(
        Option(id = "1", text = "Option 1", isSelected = false),
        Option(id = "2", text = "Option 2", isSelected = true),
    )
    // Seven options, so the first nested sub-section is much longer than the other lists; ids 1
    // and 2 repeat the ids in test, so ids are distinct only within one list.
    val test2 = listOf(
        Option(id = "1", text = "Option 1", isSelected = false),
        Option(id = "2", text = "Option 2", isSelected = true),
        Option(id = "3", text = "Option 3", isSelected = false),
        Option(id = "4", text = "Option 4", isSelected = false),
        Option(id = "5", text = "Option 5", isSelected = false),
        Option(id = "6", text = "Option 6", isSelected = false),
        Option(id = "7", text = "Option 7", isSelected = false),
    )
    URCheckMarkDialog(
        bottomSheetBackground = colorRed,
        firstSection =
            Section(
                title = "First section",
                options = test,
                subOptions = listOf(
                    Section(
                        title = "First section", options = test2, subOptions = listOf()
                    ),
                    Section(
                        title = "First section",
                        options = listOf(
                            Option(id = "1", text = "Option 1", isSelected = false),
                            Option(id = "2", text = "Option 2", isSelected = false),
                        ), subOptions = listOf()
                    ),
                )
            ),
        windowWidthSizeClass = WindowWidthSizeClass.Compact,
        windowHeightSizeClass = WindowHeightSizeClass.Expanded,
        showDump = false,
        onDismiss = { },
        onOptionSelected = { }
    )
}
