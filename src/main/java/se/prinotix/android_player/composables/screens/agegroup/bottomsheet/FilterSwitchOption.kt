/*
 * Draws one toggleable filter row for a bottom sheet, with an icon and bold title above a caption
 * on the left and a switch on the right. Taps on the row and on the switch both go to the same
 * onClick. The switch only shows filter.isChecked, so the caller must update the filter for the
 * switch to move. A disabled filter fades to half opacity, and neither the row nor the switch
 * reacts to taps.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.Filter
import se.prinotix.android_player.composables.designsystem.components.toggleSwitch
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.smallSpacing
import se.prinotix.android_player.composables.designsystem.theme.switchTopSpacing

@Composable
internal fun filterSwitchOption(
    filter: Filter.BooleanFilter,
    horizontalPadding: Dp,
    onClick: () -> Unit = {},
){

    // This value is read once so that the alpha, the row's clickable and the switch all agree.
    val enabled = filter.isEnabled

    // Tapping anywhere on the row counts as a toggle. Setting indication = null drops the ripple,
    // and enabled = false turns off the click instead of only dimming the row.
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
    ) {

        // The weight of 1f with fill takes all the width the switch leaves free, so long titles
        // and descriptions wrap instead of pushing the switch out of the row.
        Column (modifier = Modifier
            .weight(1f, true)
            .padding(horizontal = horizontalPadding, vertical = ScreenPadding.defaultPadding)
        ){
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = filter.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = smallSpacing)
                        .size(20.dp)
                )

                Text(
                    text = stringResource(filter.titleRes),
                    style = UrTheme.currentTypography.bodyBold
                )
            }

            Text(
                text = stringResource(filter.descriptionRes),
                modifier = Modifier.padding(top = smallSpacing),
                style = UrTheme.currentTypography.captionLight
            )
        }
        // The new checked value from the switch is ignored, and the switch only calls onClick, the
        // same as a tap on the row.
        toggleSwitch(
            checked = filter.isChecked,
            enabled = enabled,
            modifier = Modifier.padding(top = switchTopSpacing, end = ScreenPadding.defaultPadding),
            onCheckedChange = { onClick() }
        )

    }

}
