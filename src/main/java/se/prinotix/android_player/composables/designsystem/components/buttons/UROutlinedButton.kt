/*
 * Renders an outlined button whose label comes from a string resource id, with the text and the
 * border both drawn in the onBackground colour. It accepts no modifier, so every use gets the same
 * fixed styling and bottom spacing.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.borderWidth
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium

@Composable
fun UROutlinedButton(
    labelResId: Int,
    onClick: () -> Unit,
) {
    // The spacingMedium bottom padding is part of the button itself, so it always adds space below
    // the button in whatever layout holds it.
    OutlinedButton(
        modifier =
            Modifier
                .padding(bottom = spacingMedium),
        onClick = onClick,
        colors =
            ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.onBackground,
            ),
        border = BorderStroke(borderWidth, MaterialTheme.colorScheme.onBackground),
    ) {
        // labelResId must name a string resource, because stringResource throws when the id cannot
        // be resolved.
        Text(
            text = stringResource(labelResId),
            style = UrTheme.currentTypography.bodyMedium,
        )
    }
}
