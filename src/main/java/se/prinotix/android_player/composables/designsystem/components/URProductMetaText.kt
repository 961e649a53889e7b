/*
 * Shows one left-aligned, vertically centered row of text, tagged for UI tests. The text comes
 * from annotatedInfoLine, called on the nullable subtitle with the title as the only list entry
 * and null as the second argument.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import se.prinotix.android_player.composables.designsystem.components.utils.annotatedInfoLine

@Composable
fun ProductMetaRow(
    title: String,
    subtitle: String?,
) {
    Row(
        Modifier.testTag("Series label"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(subtitle.annotatedInfoLine(listOf(title), null))
    }
}
