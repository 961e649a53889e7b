/*
 * Lays out a product card's text: a title plus a description that annotatedDescription builds from
 * a prefix, up to six optional detail lines and a subtitle. CardText only chooses between two
 * layouts. CardTextColumn stacks the title and the description as two Text nodes with separate
 * styles. CardTextMaxLines puts everything into one Text of fixed height. Both layouts take color
 * and modifier as they are passed in.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import se.prinotix.android_player.composables.designsystem.components.utils.annotatedDescription
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.textSize24

/**
 * With [maxLines] set, title and description share one text limited to exactly that many lines;
 * otherwise the title is shown above the description.
 */
@Composable
fun CardText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    maxLines: Int? = null,
    prefix: String?,
    firstLine: String?,
    secondLine: String?,
    thirdLine: String?,
    fourthLine: String?,
    fifthLine: String?,
    sixthLine: String? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // Any non-null value, even 1, selects the single-text layout, while null (the default) selects
    // the stacked column.
    if (maxLines != null) {
        CardTextMaxLines(
            maxLines,
            title,
            subtitle,
            prefix,
            firstLine,
            secondLine,
            thirdLine,
            fourthLine,
            fifthLine,
            sixthLine,
            color,
            modifier
        )
    } else {
        CardTextColumn(
            title,
            subtitle,
            prefix,
            firstLine,
            secondLine,
            thirdLine,
            fourthLine,
            fifthLine,
            sixthLine,
            color,
            modifier
        )
    }
}

@Composable
fun CardTextColumn(
    title: String,
    subtitle: String,
    prefix: String?,
    firstLine: String?,
    secondLine: String?,
    thirdLine: String?,
    fourthLine: String?,
    fifthLine: String?,
    sixthLine: String?,
    color: Color,
    modifier: Modifier,
) {
    // A null receiver keeps the title out of the description, because the column shows the title
    // in its own Text above.
    val info = (null as String?).annotatedDescription(
        prefix,
        listOf(firstLine, secondLine, thirdLine, fourthLine, fifthLine, sixthLine),
        subtitle
    )
    Column(modifier = modifier) {
        // Line height is overridden to textSize24 instead of captionBold's own.
        Text(
            text = title,
            color = color,
            style = UrTheme.currentTypography.captionBold.copy(lineHeight = textSize24)
        )
        // No maxLines is set here, so the description grows to as many lines as its content needs.
        Text(
            text = info,
            color = color,
            style = UrTheme.currentTypography.captionLight
        )
    }
}

@Composable
fun CardTextMaxLines(
    maxLines: Int,
    title: String,
    subtitle: String,
    prefix: String?,
    firstLine: String?,
    secondLine: String?,
    thirdLine: String?,
    fourthLine: String?,
    fifthLine: String?,
    sixthLine: String?,
    color: Color,
    modifier: Modifier,
) {
    // Here the title is the receiver, so it goes into the same annotated text. Setting minLines
    // equal to maxLines fixes the height. With maxLines = 3, a one-line result still takes three
    // lines of space, and a five-line result is cut after three with an ellipsis.
    Text(
        text = title.annotatedDescription(
            prefix,
            listOf(firstLine, secondLine, thirdLine, fourthLine, fifthLine, sixthLine),
            subtitle
        ),
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = maxLines,
    )
}
