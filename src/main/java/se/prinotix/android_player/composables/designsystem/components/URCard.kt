package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * [URCard] is a standard card component with optional elevation.
 *
 * The card is clickable unless [interactionSource] is null.
 *
 * The card's content can be customized using a [content] composable.
 *
 *
 * @param content A composable lambda representing the content to be displayed inside the card.
 * @param modifier Optional [Modifier] for layout and styling.
 * @param shape Optional [Shape] for the card, default is rectangle.
 * @param onClick Optional lambda which will be invoked when the card is clicked.
 * @param enabled Optional [Boolean]. Whether the card is enabled or not.
 * @param border Optional [BorderStroke].
 * @param interactionSource Optional [MutableInteractionSource].
 * @param elevation Optional [CardElevation], used to control the shadow behavior.
 *
 * Example usage:
 * ```
 * URCard(
 *     onClick = { /* handle click */ },
 *     content = { Text("My Card Content") }
 * )
 * ```
 *
 */
@Composable
fun URCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: CardColors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
        ),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The default remembers a fresh source, so the card is clickable unless null is passed
    // explicitly.
    if (interactionSource == null) {
        // This overload has no click handling, so onClick and enabled have no effect here.
        Card(
            modifier = modifier,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            content = content,
        )
    } else {
        // With an interaction source, the card always uses the clickable overload and reports
        // ripple and focus through that source.
        Card(
            modifier = modifier,
            shape = shape,
            onClick = onClick ?: remember { {} },
            enabled = enabled,
            border = border,
            interactionSource = interactionSource,
            colors = colors,
            elevation = elevation,
            content = content,
        )
    }
}
