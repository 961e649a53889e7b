/*
 * Draws a collection's title row on the start page, which can be clickable with an accessibility
 * click label. The padding is split around the clip and click modifiers. This keeps the text lined
 * up with the given start padding while the rounded ripple area reaches a little past the text.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import air.se.urplay.android_player.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import se.prinotix.android_player.composables.designsystem.components.utils.annotatedTextWithIcon
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.cornerRadius
import se.prinotix.android_player.composables.designsystem.theme.height
import se.prinotix.android_player.composables.designsystem.theme.horizontalPadding

@Composable
internal fun CollectionBlockHeader(
    title: String,
    clickable: Boolean,
    startPadding: Dp,
    onClick: () -> Unit = {},
) {
    // The outer padding is startPadding minus horizontalPadding and the inner padding adds
    // horizontalPadding back, so with 24 dp and 8 dp the clip and click area starts at 16 dp and
    // the text starts at 24 dp. startPadding must not be smaller than horizontalPadding, because
    // Compose padding rejects negative values.
    Row(
        modifier = Modifier
            .testTag(title)
            .defaultMinSize(minHeight = height)
            .padding(horizontal = startPadding - horizontalPadding)
            .clip(RoundedCornerShape(cornerRadius))
            .then(
                when {
                    // When the header is not clickable it gets no click handler and no click label
                    // at all.
                    clickable ->
                        Modifier
                            .clickable(
                                enabled = clickable,
                                onClickLabel = stringResource(R.string.start_page_collection_header_click_label),
                                onClick = onClick,
                            )
                    else -> Modifier
                }
            )
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.annotatedTextWithIcon(clickable),
            style = UrTheme.currentTypography.subtitle,
        )
    }
}
