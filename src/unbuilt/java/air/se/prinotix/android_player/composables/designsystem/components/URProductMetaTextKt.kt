/*
 * Shows a product's metadata as one styled line of text, in a large and a small variant. Each
 * public composable puts one Text in a vertically centred Row with a test tag and builds the text
 * through buildProductMetaText. That builder appends the parts that are present in a fixed order
 * and calls appendSeparator before the title and the description. The previews show the variants
 * inside UrTheme.
 */
package air.se.urplay.android_player.composables.designsystem.components

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun URProductMetaTextBig(
    title: String,
    subtitle: String? = null,
    description: String? = null
) {
    Row(
        modifier = Modifier.testTag(stringResource(R.string.test_tag_series_label)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description argument is drawn first, in overline style, and subtitle is drawn last,
        // so with all three parts the line reads description · title · subtitle.
        Text(
            text = buildProductMetaText(
                overline = description,
                title = title,
                description = subtitle,
                titleStyle = UrTypography.bodyLargeSpan,
                descriptionStyle = UrTypography.labelLargeSpan
            )
        )
    }
}

@Composable
fun URProductMetaTextSmall(
    title: String,
    subtitle: String? = null,
    description: String? = null
) {
    Row(
        modifier = Modifier.testTag(stringResource(R.string.test_tag_series_label)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This matches URProductMetaTextBig and uses the same test tag, except that the title uses
        // the medium body span.
        Text(
            text = buildProductMetaText(
                overline = description,
                title = title,
                description = subtitle,
                titleStyle = UrTypography.bodyMediumSpan,
                descriptionStyle = UrTypography.labelLargeSpan
            )
        )
    }
}

/**
 * The separator is always styled with bodyLargeSpan, whatever the title or description style is.
 */
private fun appendSeparator(builder: AnnotatedString.Builder) {
    // An empty builder means no part has been written yet, so no separator is added. This keeps
    // the line from starting with a dot when the overline or title is null.
    if (builder.length > 0) {
        builder.withStyle(UrTypography.bodyLargeSpan) {
            append(SEPARATOR)
        }
    }
}

/** Joins the non-null parts with a separator, each part in its own style. */
private fun buildProductMetaText(
    overline: String? = null,
    title: String? = null,
    description: String? = null,
    titleStyle: SpanStyle = UrTypography.bodyLargeSpan,
    descriptionStyle: SpanStyle = UrTypography.labelLargeSpan
) = buildAnnotatedString {
    overline?.let {
        withStyle(UrTypography.overlineSpan) { append(it) }
    }

    // With only a title, the result is "Title". With overline "Overline" and title "Title", the
    // result is "Overline · Title".
    title?.let {
        appendSeparator(this)

        withStyle(style = titleStyle) { append(it) }
    }

    // With a null overline and title, the description appears alone, with no separator.
    description?.let {
        appendSeparator(this)

        withStyle(style = descriptionStyle) { append(it) }
    }
}

private const val SEPARATOR = " · "

@Preview(showBackground = true)
@Composable
private fun Preview_ProductTitleAndDescription() {
    UrTheme.defaultTheme {
        URProductMetaTextBig(title = "Title", subtitle = "Description")
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_ProductTitle() {
    UrTheme.defaultTheme {
        URProductMetaTextBig(title = "Title")
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_Multiple() {
    UrTheme.defaultTheme {
        Column {
            // Same parts in both variants, so the two title sizes can be compared side by side.
            URProductMetaTextBig(title = "Title", subtitle = "Description", description = "Overline")
            URProductMetaTextSmall(title = "Title", subtitle = "Description", description = "Overline")
        }
    }
}
