/*
 * Builds a fixed-height, clickable list row in Jetpack Compose: a rounded container holding a
 * horizontal row of an optional round badge, a text label, and an optional trailing icon. The row
 * composable passes its leading drawable id straight to the badge composable, while the trailing
 * icon is drawn inline. Both icons have no content description, so the text is the row's only
 * accessible label. Two previews render the row in the default theme with a long and a short
 * label.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.iconSpacing
import air.se.urplay.android_player.composables.designsystem.theme.spacing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

/** Round 32dp badge showing the given drawable as a file type icon. */
@Composable
fun FileTypeIcon(iconRes: Int) {
    // Start padding is applied before the background, so the gap sits outside the circle; size
    // then fixes the circle itself at 32dp.
    Box(
        modifier = Modifier
            .padding(start = spacing)
            .background(
                color = MaterialTheme.colorScheme.n,
                shape = CircleShape
            )
            .size(32.dp),
        contentAlignment = Alignment.a
    ) {
        // Padding comes before fillMaxSize, so the glyph fills the 32dp badge less spacing on
        // every side and shrinks as spacing grows.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.d)
                .padding(spacing)
                .fillMaxSize(),
            tint = MaterialTheme.colorScheme.i
        )
    }
}

/** Clickable row with an optional leading file type icon, up to two lines of text and an optional trailing icon. */
@Composable
fun URTwoLinesWithIconsAndExternalLink(
    startIcon: Int?,
    endIcon: Int?,
    text: String,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the click ripple follow the
    // rounded corners; the Int argument is a percentage, so with a 56dp height the corner radius
    // is about 5.6dp.
    Column(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10))
            .background(MaterialTheme.colorScheme.h)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = Alignment.l
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.j
        ) {
            // A null startIcon composes nothing, so the text begins at the row's start with no
            // leading gap.
            startIcon?.let { it -> FileTypeIcon(it) }

            // Weight 1f gives the label all the width the icons leave, which keeps the trailing
            // icon pinned at the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                style = UrTypography.labelLarge,
                color = MaterialTheme.colorScheme.i,
                lineHeight = 1.2.em,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2
            )
            endIcon?.let {
                // iconSpacing serves as both the icon's size and its end inset.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = iconSpacing)
                        .size(iconSpacing),
                    tint = MaterialTheme.colorScheme.i
                )
            }
        }
    }
}

/**
 * Uses a label long enough to show the ellipsis.
 */
@Preview()
@Composable
private fun Preview_SingleLineWithIconsAndExternalLinkLongTextPreview() {
    UrTheme.defaultTheme {
        URTwoLinesWithIconsAndExternalLink(
            R.drawable.ic_arrow_forward,
            R.drawable.ic_share,
            "This is a longish text, this is a longish text, this is a longish",
            onClick = {}
        )
    }

}

@Preview()
@Composable
private fun Preview_SingleLineWithIconsAndExternalLinkShortTextPreview() {
    UrTheme.defaultTheme {
        URTwoLinesWithIconsAndExternalLink(
            R.drawable.ic_arrow_forward,
            R.drawable.ic_info_circle,
            "This is a shorter text",
            onClick = {}
        )
    }

}
