/*
 * Defines the app's text styles as fixed TextStyle and SpanStyle values built on the font families
 * in TypeKt. Display, headline and title styles use exo2ExtraBoldFamily, body and caption styles
 * use the Roboto families, and icon styles use urIconsFamily. Each Span variant mirrors a
 * TextStyle for inline AnnotatedString runs and leaves out line height, which a SpanStyle cannot
 * carry.
 */
package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object UrTypes {
    /**
     * Weight is Normal in every non-icon style. Boldness comes from which single-font family is
     * used, so the typeface is chosen by family.
     */
    val displayStyle = TextStyle(
        fontFamily = exo2ExtraBoldFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 54.sp,
    )
    val headlineLargeStyle = TextStyle(
        fontFamily = exo2ExtraBoldFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 32.sp,
    )
    val headlineMediumStyle = TextStyle(
        fontFamily = exo2ExtraBoldFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 25.sp,
    )
    val titleStyle = TextStyle(
        fontFamily = exo2ExtraBoldFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
    )
    val subtitleStyle = TextStyle(
        fontFamily = robotoMediumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 26.sp
    )
    /**
     * 18sp text in a 28sp line: the centered lineHeightStyle splits the 10sp of extra height into
     * 5sp above and 5sp below, and Trim.None keeps that space on the first and last lines too.
     */
    val bodyBoldStyle = TextStyle(
        fontFamily = robotoBlackFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = textSize28,
        lineHeightStyle = lineHeightStyle
    )
    val bodyBoldSpanStyle = SpanStyle(
        fontFamily = robotoBlackFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
    )
    /**
     * Caption styles pair 14sp text with a 21sp line, which leaves 3.5sp above and 3.5sp below.
     */
    val captionBoldStyle = TextStyle(
        fontFamily = robotoBlackFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = textSize21,
        lineHeightStyle = lineHeightStyle
    )
    val bodyMediumStyle = TextStyle(
        fontFamily = robotoMediumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = textSize24,
        lineHeightStyle = lineHeightStyle
    )
    val bodyMediumSpanStyle = SpanStyle(
        fontFamily = robotoMediumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    )
    val captionMediumStyle = TextStyle(
        fontFamily = robotoMediumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = textSize21,
        lineHeightStyle = lineHeightStyle
    )
    val captionMediumSpanStyle = SpanStyle(
        fontFamily = robotoMediumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
    )
    val smallLabelStyle = TextStyle(
        fontFamily = robotoMediumFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
    )
    val bodyLightStyle = TextStyle(
        fontFamily = robotoLightFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = textSize28,
        lineHeightStyle = lineHeightStyle
    )
    val bodyLightSmallStyle = TextStyle(
        fontFamily = robotoLightFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = textSize24,
        lineHeightStyle = lineHeightStyle
    )
    /**
     * At 16sp this span matches bodyLightSmallStyle rather than bodyLightStyle's 18sp.
     */
    val bodyLightSpanStyle = SpanStyle(
        fontFamily = robotoLightFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    )
    val captionLightStyle = TextStyle(
        fontFamily = robotoLightFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = textSize21,
        lineHeightStyle = lineHeightStyle
    )
    /**
     * No lineHeight is set here, so line spacing comes from the font's own metrics.
     */
    val tinyLabelStyle = TextStyle(
        fontFamily = robotoRegularFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp
    )
    val iconSpanStyle = SpanStyle(
        fontFamily = urIconsFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    )
    /**
     * Requests ExtraBold from a family whose one font is declared at the default Normal weight, so
     * the bold look relies on Compose font synthesis. Unlike the body styles, no lineHeightStyle
     * is given.
     */
    val iconBoldStyle = TextStyle(
        fontFamily = urIconsFamily,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 16.sp,
        lineHeight = textSize24
    )
    val iconBoldSpanStyle = SpanStyle(
        fontFamily = urIconsFamily,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 16.sp,
    )
}
