/*
 * Wraps each bundled font resource, including an icon font, in its own single-font FontFamily. It
 * also defines shared text sizes in sp, which scale with the user's font-size setting.
 */
package air.se.urplay.android_player.composables.designsystem.theme

import air.se.urplay.android_player.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

val Exo2ExtraBoldFamily = FontFamily(
    Font(R.font.exo2_extra_bold)
)

val RobotoBlackFamily = FontFamily(
    Font(R.font.roboto_black)
)

val RobotoMediumFamily = FontFamily(
    Font(R.font.roboto_medium)
)

val RobotoRegularFamily = FontFamily(
    Font(R.font.roboto_regular)
)

val RobotoLightFamily = FontFamily(
    Font(R.font.roboto_light)
)

val UrIconsFamily = FontFamily(
    Font(R.font.ur_icons)
)

val TextSize21 = 21.sp
val TextSize24 = 24.sp
val TextSize28 = 28.sp
