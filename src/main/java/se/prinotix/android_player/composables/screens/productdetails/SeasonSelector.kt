/*
 * Renders the season selector row on the product details screen. SeasonSelectorForSeasons uses the
 * program flag, the season list and the current season to decide whether the row appears, which
 * label it shows and whether it can be tapped. It then passes a sized, padded modifier to
 * SeasonSelector, which draws a text button, and clicks go straight to the caller's onClick.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.defaultPadding
import se.prinotix.android_player.composables.designsystem.theme.horizontalPadding
import se.prinotix.android_player.composables.designsystem.theme.verticalSpacing
import se.ur.android_player.domain.model.Season

/**
 * Text button whose label is marked as a heading; showIcon both adds the arrow and enables clicks.
 */
@Composable
fun SeasonSelector(
    modifier: Modifier,
    text: String,
    showIcon: Boolean,
    onClick: () -> Unit
) {
    // The enabled and disabled content colors are the same, so a disabled button (showIcon false)
    // looks like plain text but ignores taps.
    TextButton(
        modifier = modifier,
        shape = RoundedCornerShape(4),
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.onBackground,
            disabledContentColor = MaterialTheme.colorScheme.onBackground
        ),
        enabled = showIcon,
        onClick = onClick,
        content = {
            Text(
                text = text,
                modifier = Modifier.semantics { heading() },
                style = UrTheme.currentTypography.captionMedium
            )
            if (showIcon) {
                Icon(
                    modifier = Modifier.padding(horizontal = defaultPadding),
                    painter = painterResource(R.drawable.ic_arrow_down_18),
                    contentDescription = null
                )
            }
        }
    )
}

@Composable
fun SeasonSelectorForSeasons(
    widthSizeClass: WindowWidthSizeClass,
    isProgram: Boolean,
    seasons: List<Season>,
    season: Season? = null,
    onClick: () -> Unit
) {
    // && binds tighter than ||, so a program always shows the row. Otherwise the row needs a
    // non-empty list and a current season with programs; a null season makes season?.programs
    // null, which counts as empty and hides the row.
    val visibility = isProgram || seasons.isNotEmpty() && !season?.programs.isNullOrEmpty()
    if (visibility) {
        // Programs show the fixed program string, and a season with no label falls back to the
        // default selector string.
        val text = if (isProgram) {
            stringResource(R.string.product_details_program)
        } else {
            season?.label ?: stringResource(R.string.product_details_season_selector_default_value)
        }
        // The arrow needs two or more seasons; a single season gives no arrow and a disabled
        // button.
        val showIcon = seasons.size > 1

        val modifier = Modifier
            .testTag("Season selector")
            .fillMaxWidth()
        // Compact widths get defaultPadding on all sides; wider ones get verticalSpacing on top,
        // defaultPadding below and horizontalPadding on the sides. The padding comes after
        // fillMaxWidth, so it insets the button within the full width.
        val paddedModifier = if (widthSizeClass == WindowWidthSizeClass.Compact) {
            modifier.then(Modifier.padding(defaultPadding))
        } else {
            modifier.then(
                Modifier
                    .padding(
                        top = verticalSpacing,
                        bottom = defaultPadding
                    )
                    .padding(horizontal = horizontalPadding)
            )
        }
        val context = LocalContext.current
        val density = LocalDensity.current
        // The dimension resource is read in pixels and divided by the screen density to give dp,
        // for example 144 px at density 3.0 gives 48.dp.
        SeasonSelector(
            modifier = paddedModifier.height(
                (context.resources.getDimension(R.dimen.product_details_season_selector_height) / density.density).dp
            ),
            text = text,
            showIcon = showIcon,
            onClick = onClick
        )
    } else {
        // Keeps a vertical gap in place of the hidden selector.
        Spacer(Modifier.height(verticalSpacing))
    }
}

@Preview
@Composable
private fun Preview_SeasonSelector_MultipleSeasons() {
    Surface {
        val widthSizeClass = WindowWidthSizeClass.Compact
        // Two placeholder entries so the list holds multiple seasons
        @Suppress("UNCHECKED_CAST")
        val seasons = listOf<Season?>(null, null) as List<Season>
        val onClick = remember { {} }

        SeasonSelectorForSeasons(widthSizeClass, false, seasons, null, onClick)
    }
}
