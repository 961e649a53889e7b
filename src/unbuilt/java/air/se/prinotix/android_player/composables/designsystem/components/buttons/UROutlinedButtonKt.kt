/*
 * Supplies an outlined button whose label is loaded from a string resource ID. The label text and
 * a 2 dp border are both drawn in the theme's onBackground color, and a medium gap is added below
 * the button.
 */
package air.se.urplay.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.composables.designsystem.theme.medium
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun UROutlinedButton(@StringRes textId: Int, onClick: () -> Unit) {
    // There is no modifier parameter, so every use gets the same bottom padding and callers cannot
    // replace or add to it.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(bottom = medium),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.onBackground
        ),
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.onBackground)
    ) {
        Text(text = stringResource(textId))
    }
}
