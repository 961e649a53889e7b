/*
 * Draws one on/off filter as a full-width row, with an icon and title above a description on the
 * left and a switch on the right. A tap on the row and a switch toggle both call the same onClick,
 * so the caller makes the change. The filter's enabled state dims the row and blocks both inputs,
 * and two previews show the enabled and disabled looks.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.URSwitch
import air.se.urplay.android_player.composables.designsystem.theme.ScreenPadding
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.spaceMedium
import air.se.urplay.android_player.composables.designsystem.theme.spaceSmall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Filter

/**
 * Composable to display the boolean filter option of age group filter
 *
 * @param filter BooleanFilter containing the filter values
 * @param startPadding horizontal padding of the filter texts.
 * @param onClick action to take when filter option is clicked
 */
@Composable
fun FilterSwitchOption(
    filter: Filter.BooleanFilter,
    startPadding: Dp,
    onClick: () -> Unit = {}
) {
    // Reading the filter's enabled state through the delegate happens during composition, so
    // setting enabled.value, as the disabled preview does, redraws this row with the matching
    // alpha and input state.
    val value by filter.enabled
    val enabled = value
    // The whole row is the tap target and shows no ripple because indication is null. With enabled
    // false the row is drawn at alpha 0.5 and clickable ignores taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .alpha(alpha = if (enabled) 1f else 0.5f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column the width left over after the switch is measured, so
        // the switch stays at the end of the row and long text wraps.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = startPadding, vertical = ScreenPadding.Edge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description, so screen readers get only the title text
                // beside it.
                Icon(
                    painter = painterResource(filter.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = spaceSmall)
                        .size(20.dp)
                )
                Text(
                    text = stringResource(filter.titleRes),
                    style = UrTypography.bodyLarge
                )

            }
            Text(
                text = stringResource(filter.descriptionRes),
                modifier = Modifier
                    .padding(
                        top = spaceSmall
                    ),
                style = UrTypography.labelMedium
            )
        }

        // checked comes from filter.isSelected() on each composition, and the new value handed to
        // onCheckedChange is dropped. The switch moves only after onClick changes the selection
        // and this row is recomposed.
        URSwitch(
            checked = filter.isSelected(),
            modifier = Modifier
                .padding(top = spaceMedium, end = ScreenPadding.Edge),
            enabled = enabled,
            onCheckedChange = { onClick() },
        )
    }
}

/**
 * The filter keeps its constructed enabled state and onClick stays the default no-op, so taps in
 * the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
fun Preview_FilterSwitchOption() {
    UrTheme.DefaultTheme {
        FilterSwitchOption(
            filter = Filter.BooleanFilter(
                R.drawable.ic_category_sign_language,
                "1",
                R.string.filter_sign_language_title,
                R.string.filter_sign_language_description
            ),
            startPadding = 0.dp
        )
    }
}


/**
 * enabled.value is set to false through apply before the filter is passed in, which shows the
 * dimmed row with both the tap and the switch turned off.
 */
@Preview(showBackground = true)
@Composable
fun Preview_FilterSwitchOptionDisabled() {
    UrTheme.DefaultTheme {
        FilterSwitchOption(
            filter = Filter.BooleanFilter(
                R.drawable.ic_category_visually_impaired,
                "1",
                R.string.filter_audio_described_title,
                R.string.filter_audio_described_description
            ).apply { enabled.value = false },
            startPadding = 0.dp,
        )
    }
}
