/*
 * Holds the app's own set of text styles: TextStyle values for whole pieces of text, and SpanStyle
 * values for styling parts of an AnnotatedString.
 */
package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

@Immutable
data class UrTypography(
    val display: TextStyle,
    val headLarge: TextStyle,
    val headMedium: TextStyle,
    val title: TextStyle,
    val subtitle: TextStyle,

    val bodyBold: TextStyle,
    val bodyBoldSpan: SpanStyle,

    val captionBold: TextStyle,

    val bodyMedium: TextStyle,
    val bodyMediumSpan: SpanStyle,
    val captionMedium: TextStyle,
    val captionMediumSpan: SpanStyle,
    val smallLabel: TextStyle,

    val bodyLight: TextStyle,
    val bodyLightSmall: TextStyle,
    val bodyLightSpan: SpanStyle,
    val captionLight: TextStyle,
    val tinyLabel: TextStyle,

    val iconSpan: SpanStyle,
    val iconBold: TextStyle,
    val iconBoldSpan: SpanStyle
)
