/*
 * Previews the column layout of CardText: maxLines is null, every detail line is set and the
 * subtitle is a long string resource, so the stacked title and the full description can be
 * checked.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import air.se.urplay.android_player.R

@Composable
@Preview
fun Preview_CardText() {
    // Surface gives a background behind the default onSurface text colour.
    Surface {
        CardText(
            title = "Titel",
            subtitle = stringResource(id = R.string.test_long_text),
            maxLines = null,
            prefix = "\ue003",
            firstLine = "Avsnitt 1",
            secondLine = "Trailer",
            thirdLine = "Säsong 1",
            fourthLine = "53 min",
            fifthLine = "Serietitel",
            sixthLine = "Serie"
        )
    }
}
