/*
 * Declares the app's fixed text styles as values on one object: TextStyle entries for whole blocks
 * of text and SpanStyle entries for runs inside an AnnotatedString. Every entry passes
 * FontWeight.E, so entries differ only by font family, size and, for some TextStyles, line height.
 */
package air.se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

object UrTypography {

    /**
     * Headline styles share one family and differ by size alone: 54, 32, then 25.
     */
    val headlineLarge = TextStyle(
        fontFamily = Exo2ExtraBoldFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(54),
    )
    val headlineMedium = TextStyle(
        fontFamily = Exo2ExtraBoldFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(32),
    )
    val headlineSmall = TextStyle(
        fontFamily = Exo2ExtraBoldFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(25)
    )

    val titleLarge = TextStyle(
        fontFamily = Exo2ExtraBoldFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(22),
    )
    /**
     * Switches to RobotoMediumFamily and, at 26, is larger than titleLarge's 22, so size does not
     * follow the order of the title names.
     */
    val titleMedium = TextStyle(
        fontFamily = RobotoMediumFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(26),
    )
    /**
     * Matches titleSmall's family and size rather than titleMedium's, and has no line height
     * because SpanStyle carries only character-level attributes.
     */
    val titleMediumSpan = SpanStyle(
        fontFamily = RobotoBlackFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(18),
    )
    val titleSmall = TextStyle(
        fontFamily = RobotoBlackFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(18),
        lineHeight = LineHeightLarge,
    )

    /**
     * At 14 this is smaller than bodyMedium's 16, and it uses RobotoBlackFamily, unlike the other
     * body entries.
     */
    val bodyLarge = TextStyle(
        fontFamily = RobotoBlackFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(14),
        lineHeight = LineHeightSmall,
    )

    /**
     * The body spans reverse the sizes of their TextStyle counterparts: bodyLargeSpan is 16 and
     * bodyMediumSpan is 14.
     */
    val bodyLargeSpan = SpanStyle(
        fontFamily = RobotoMediumFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(16),
    )

    val bodyMedium = TextStyle(
        fontFamily = RobotoMediumFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(16),
        lineHeight = LineHeightMedium,
    )

    val bodyMediumSpan = SpanStyle(
        fontFamily = RobotoMediumFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(14),
    )

    val bodySmall = TextStyle(
        fontFamily = RobotoMediumFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(14),
        lineHeight = LineHeightSmall,
    )

    /**
     * Label entries use RobotoLightFamily except labelSmall, which uses RobotoMediumFamily and
     * sets no line height.
     */
    val labelExtraLarge = TextStyle(
        fontFamily = RobotoLightFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(18),
        lineHeight = LineHeightLarge,
    )

    val labelLarge = TextStyle(
        fontFamily = RobotoLightFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(14),
        lineHeight = LineHeightSmall,
    )

    val labelLargeSpan = SpanStyle(
        fontFamily = RobotoLightFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(16),
    )

    val labelMedium = TextStyle(
        fontFamily = RobotoLightFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(16),
        lineHeight = LineHeightMedium,
    )

    val labelSmall = TextStyle(
        fontFamily = RobotoMediumFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(12),
    )

    /**
     * Uses UrIconsFamily, so a run styled with it inside overline text takes that family instead
     * of RobotoRegularFamily.
     */
    val overlineSpan = SpanStyle(
        fontFamily = UrIconsFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(16),
    )
    val overline = TextStyle(
        fontFamily = RobotoRegularFamily,
        fontWeight = FontWeight.E,
        fontSize = TextUnitKt.c(11),
    )


}
