package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.BadgeType
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.badgePadding
import se.prinotix.android_player.composables.designsystem.theme.horizontalCardBadgePadding

/**
 * Displays a small badge on top of a product card image.
 *
 * @param modifier Applied to the outermost composable (padding should go here).
 * @param text The text to display in the badge. If null or empty, the badge is hidden.
 * @param padding Override for the start content padding.
 * @param type Defines the visual style of the badge.
 * @param cardType Defines the type of the card this badge appears on (used for padding and text style).
 */
@Composable
fun URBadge(
    modifier: Modifier = Modifier,
    text: String?,
    padding: Dp? = null,
    type: BadgeType = BadgeType.DEFAULT,
    cardType: CardType = CardType.VERTICAL,
) {
    // The box is always laid out, even without text, so the space it takes stays the same.
    // Semantics are cleared, so accessibility services skip the badge text.
    Box(
        modifier =
            modifier
                .testTag("Product card badge")
                .background(
                    when {
                        // Null or empty text only makes the background transparent. The badge
                        // still takes up layout space.
                        text.isNullOrEmpty() -> Color.Transparent
                        else -> {
                            // This is used as an expression, so every BadgeType needs a branch.
                            // Adding a type requires a colour here.
                            when (type) {
                                BadgeType.DEFAULT -> MaterialTheme.colorScheme.secondaryContainer
                                BadgeType.CONTINUE_PLAYING_NEXT -> MaterialTheme.colorScheme.secondary
                            }
                        }
                    },
                    RectangleShape,
                ).wrapContentWidth()
                .clearAndSetSemantics { },
        contentAlignment = Alignment.Center,
    ) {
        // The end padding always uses the theme value. Only the start padding can be overridden,
        // and top and bottom stay at 1dp.
        Text(
            modifier =
                Modifier
                    .padding(
                        when (cardType) {
                            // Every type other than HORIZONTAL falls back to the vertical padding
                            // and style.
                            CardType.HORIZONTAL ->
                                PaddingValues(
                                    start = padding ?: horizontalCardBadgePadding,
                                    top = 1.dp,
                                    end = horizontalCardBadgePadding,
                                    bottom = 1.dp,
                                )
                            else ->
                                PaddingValues(
                                    start = padding ?: badgePadding,
                                    top = 1.dp,
                                    end = badgePadding,
                                    bottom = 1.dp,
                                )
                        },
                    ).align(Alignment.Center)
                    .wrapContentWidth(),
            text = text ?: " ", // At least one space when there is no text
            style =
                when (cardType) {
                    // The style follows the same card type split as the padding above, so the text
                    // and its padding stay matched.
                    CardType.HORIZONTAL -> UrTheme.currentTypography.tinyLabel
                    else -> UrTheme.currentTypography.smallLabel
                },
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
