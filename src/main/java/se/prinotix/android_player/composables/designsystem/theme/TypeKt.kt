/*
 * Font families and sizes shared by the text styles in UrTypes. Each family wraps one font
 * resource, so styles pick a typeface by family, not by weight.
 */
package se.prinotix.android_player.composables.designsystem.theme

import air.se.urplay.android_player.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

val exo2ExtraBoldFamily = FontFamily(Font(R.font.exo2_extra_bold))

val robotoBlackFamily = FontFamily(Font(R.font.roboto_black))
val robotoMediumFamily = FontFamily(Font(R.font.roboto_medium))
val robotoRegularFamily = FontFamily(Font(R.font.roboto_regular))
val robotoLightFamily = FontFamily(Font(R.font.roboto_light))

val urIconsFamily = FontFamily(Font(R.font.ur_icons))

val textSize21 = 21.sp
val textSize24 = 24.sp
val textSize28 = 28.sp

/**
 * Centers text within its line height, and Trim.None keeps the extra space above the first line
 * and below the last.
 */
val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)
