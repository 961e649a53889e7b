/*
 * Shows a single-line text field next to a submit button and checks on every edit whether the text
 * parses as an Int. One saved invalid flag controls the field's error state, the message under it
 * and whether the button is enabled. The button passes the raw text to onSubmit, not a parsed
 * number.
 */
package se.prinotix.android_player.composables.screens.settings.appsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.itemSpacing
import air.se.urplay.android_player.R

private val apiDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.debug_pr_selector_title)) }
private val prSelectorHint: @Composable () -> Unit = { Text(stringResource(R.string.debug_pr_selector_hint)) }
private val selectButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.debug_pr_selector_button)) }

@Composable
fun InputView(
    onSubmit: (String) -> Unit = {},
) {
    // rememberSaveable keeps both the typed text and its validity across configuration changes
    // such as rotation. invalid is only recomputed when the text is edited.
    var invalid by rememberSaveable { mutableStateOf(false) }
    var value by rememberSaveable { mutableStateOf("") }
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = ScreenPadding.defaultPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each edit stores the text and sets invalid when toIntOrNull returns null. For example,
        // "12" is valid, while "12a", "-", "3000000000" (above Int.MAX_VALUE) or an emptied field
        // are marked as errors.
        @OptIn(ExperimentalMaterial3Api::class)
        TextField(
            value = value,
            onValueChange = { value = it.also { invalid = it.toIntOrNull() == null } },
            modifier = Modifier
                .weight(1.5f, true)
                .padding(end = itemSpacing),
            label = apiDialogTitle,
            placeholder = prSelectorHint,
            supportingText = {
                Row {
                    // The supporting slot always holds a Text, and it shows an empty string while
                    // the input is valid.
                    Text(if (invalid) stringResource(R.string.debug_pr_selector_invalid_number) else "")
                }
            },
            isError = invalid,
            singleLine = true,
        )
        // The button is disabled while invalid is set. Callers receive value as a String and must
        // parse it themselves.
        Button(
            onClick = { onSubmit(value) },
            enabled = !invalid,
            content = selectButtonLabel,
        )
    }
}
