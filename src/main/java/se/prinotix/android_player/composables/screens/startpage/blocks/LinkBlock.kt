/*
 * Draws a tappable full-width row with a title, a lighter subtitle and a right-pointing arrow, and
 * fits a start-page link block item onto it. LinkBlock holds the layout and takes plain strings
 * and a click callback. LinkBlockItem maps the item's block title and description onto those
 * strings and passes the whole item back when the row is tapped.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import air.se.urplay.android_player.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.iconSizeSmall
import se.prinotix.android_player.composables.designsystem.theme.spacingExtraSmall
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall

@Composable
fun LinkBlock(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here. The padding comes before clickable and background, so the outer
    // margin is neither tappable nor painted with the surface colour. Moving clickable ahead of
    // the padding would make the margins respond to taps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = spacingMedium)
                .padding(top = spacingSmall)
                .clickable(onClick = onClick)
                .background(MaterialTheme.colorScheme.surface, shape = RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the icon does not use, which keeps the
        // arrow at the right edge even for short titles.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = spacingMedium),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(top = spacingMedium),
                text = title,
                style = UrTheme.currentTypography.title,
            )
            Text(
                modifier = Modifier.padding(
                    top = spacingExtraSmall,
                    bottom = spacingMedium
                ),
                text = subtitle,
                style = UrTheme.currentTypography.bodyLight,
            )
        }
        // The arrow has no content description, so accessibility services skip it as decoration.
        Icon(
            modifier = Modifier
                .padding(end = spacingMedium)
                .size(iconSizeSmall),
            painter = painterResource(R.drawable.ic_action_arrow_right_16),
            contentDescription = null,
        )
    }
}

@Composable
fun LinkBlockItem(
    linkBlock: StartPageItem.LinkBlockItem,
    modifier: Modifier,
    onLinkBlockClick: (StartPageItem.LinkBlockItem) -> Unit,
) {
    // The callback receives the item itself, so the caller can tell which link block was tapped.
    LinkBlock(
        modifier = modifier,
        title = linkBlock.blockTitle,
        subtitle = linkBlock.description,
        onClick = { onLinkBlockClick(linkBlock) },
    )
}
