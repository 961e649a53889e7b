/*
 * Renders a horizontally scrollable row of chip buttons, one for each age-group key, on the theme
 * background. Each key is mapped to a localized label, and a click reports both that label and the
 * raw key to the caller. Two previews show the bar under the default and child-world themes.
 */
package air.se.urplay.android_player.composables.screens.startpage

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.buttons.URChipButton
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.defaultPadding
import air.se.urplay.android_player.composables.designsystem.theme.defaultSpacing

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Chips appear in list order. An empty list yields a padded row with no chips, and any
 * unrecognized key throws during composition.
 */
@Composable
fun AgeGroupsNavigationBar(
    ageGroups: List<String>,
    onClick: (String, String) -> Unit,
) {
    // Background comes before padding in the chain, so the padded margin is painted too. The
    // scroll state lets chips overflow the full width.
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background)
            .padding(defaultPadding)
            // The tag is the resource id itself, not the resolved string
            .testTag(R.string.test_tag_age_groups_navigation_bar.toString()),
        horizontalArrangement = Arrangement.spacedBy(defaultSpacing),
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        // Only the three listed keys are accepted. For example, "primary4-6" resolves to the
        // 10-to-12 label, while anything else, including different casing, throws
        // IllegalStateException.
        ageGroups.forEach { ageGroup ->
            val chipName = when (ageGroup) {
                "preschool" -> stringResource(R.string.age_group_2_to_5_button_text)
                "primary0-3" -> stringResource(R.string.age_group_6_to_9_button_text)
                "primary4-6" -> stringResource(R.string.age_group_10_to_12_button_text)
                else -> throw IllegalStateException("Illegal age group: $ageGroup")
            }
            // The callback gets the resolved label first and the raw key second, matching the
            // parameter order of onClick.
            URChipButton(
                text = chipName,
                onClick = { onClick(chipName, ageGroup) },
            )
        }
    }
}

@Preview
@Composable
private fun Preview_AgeGroupsView() {
    UrTheme.DefaultTheme {
        Surface {
            // The preview passes every accepted key with a no-op callback, so all three labels
            // render without throwing.
            AgeGroupsNavigationBar(listOf("preschool", "primary0-3", "primary4-6")) { _, _ -> }
        }
    }
}

@Preview
@Composable
private fun Preview_AgeGroupsViewChildWorld() {
    UrTheme.ChildWorldTheme {
        Surface {
            // This is the same input as the default preview, so only the theme differs.
            AgeGroupsNavigationBar(listOf("preschool", "primary0-3", "primary4-6")) { _, _ -> }
        }
    }
}
