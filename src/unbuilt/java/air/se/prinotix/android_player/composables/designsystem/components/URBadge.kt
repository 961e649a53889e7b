/*
 * Draws a single-line text badge whose background colour depends on whether it has text and on its
 * badge type. Its padding and text style depend on the card type. The caller's modifier is
 * extended with a test tag and a background. An optional start padding replaces only the leading
 * inset.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.horizontalCardPadding
import air.se.urplay.android_player.composables.designsystem.theme.verticalCardPadding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.BadgeType

@Composable
fun URBadge(
    modifier: Modifier = Modifier,
    text: String? = null,
    startPadding: Dp? = null,
    badgeType: BadgeType = BadgeType.DEFAULT,
    cardType: CardType = CardType.VERTICAL
) {
    Box(
        modifier = modifier
            .testTag(stringResource(R.string.test_tag_featured_list_item_badge))
            .background(
                when {
                    // Null or empty text makes the box transparent, but the padded text still
                    // takes up layout space.
                    text.isNullOrEmpty() -> Color.Transparent
                    // Only non-empty text reaches this check: default badges get the secondary
                    // container colour, and every other type gets the secondary colour.
                    badgeType == BadgeType.DEFAULT -> MaterialTheme.colorScheme.secondaryContainer
                    else -> MaterialTheme.colorScheme.secondary
                },
            ).wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        val padding =
            if (cardType == CardType.VERTICAL) {
                // Top and bottom insets are always 1.dp. For example, startPadding 4.dp gives 4.dp
                // at the start and verticalCardPadding at the end.
                PaddingValues(startPadding ?: verticalCardPadding, 1.dp, verticalCardPadding, 1.dp)
            } else {
                PaddingValues(
                    startPadding ?: horizontalCardPadding,
                    1.dp,
                    horizontalCardPadding,
                    1.dp,
                )
            }
        // A null text is shown as a single space, which still takes one line of height. Longer
        // text is clipped to one line with an ellipsis.
        Text(
            text = text ?: " ",
            modifier = Modifier
                .padding(padding)
                .align(Alignment.Center)
                .wrapContentSize(),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = if (cardType == CardType.VERTICAL) UrTypography.labelSmall else UrTypography.bodyMedium,
        )
    }
}
