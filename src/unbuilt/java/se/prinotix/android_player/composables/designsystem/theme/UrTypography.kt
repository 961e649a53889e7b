package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

@Immutable
data class UrTypography(
    val giga1: TextStyle,
    val giga2: TextStyle,
    val header1: TextStyle,
    val header2: TextStyle,
    val header3: TextStyle,

    val title18: TextStyle,
    val title18SpanStyle: SpanStyle,

    val title14: TextStyle,

    val medium16: TextStyle,
    val medium16SpanStyle: SpanStyle,
    val medium14: TextStyle,
    val medium14SpanStyle: SpanStyle,
    val medium12: TextStyle,

    val base18: TextStyle,
    val base16: TextStyle,
    val base16SpanStyle: SpanStyle,
    val base14: TextStyle,
    val caption: TextStyle,

    val icons16SpanStyle: SpanStyle,
    val icons16Bold: TextStyle,
    val icons16BoldSpanStyle: SpanStyle
)
