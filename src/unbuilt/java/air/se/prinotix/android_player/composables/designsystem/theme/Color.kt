/*
 * Defines a fixed palette of opaque colours for the theme. Each is a 32-bit ARGB value whose
 * leading 0xFF byte sets full alpha, and the remaining bytes give red, green and blue.
 */
package air.se.urplay.android_player.composables.designsystem.theme

import androidx.compose.ui.graphics.Color

val DeepBlue = Color(0xFF110737)
val SkyBlue = Color(0xFF463D63)
val SlateGray = Color(0xFF534B6E)
val SteelBlue = Color(0xFF342C51)
val NavyBlue = Color(0xFF1D1244)
val OffWhite = Color(0xFFF2F1F5)
val LightOrange = Color(0xFFFFD2D6)
val BrightRed = Color(0xFFFF4A7E)
val Crimson = Color(0xFFF70C54)
val PaleAmber = Color(0xFFBE0041)
val SoftPeach = Color(0xFFFED0B7)
val WarmCoral = Color(0xFFFE8154)
val Vermilion = Color(0xFFFF5232)
val RoseRed = Color(0xFFAC3620)
val PaleCyan = Color(0xFFCAF5FF)
val MutedTeal = Color(0xFF2CDBEC)
val AzureBlue = Color(0xFF2396FC)
val RoyalBlue = Color(0xFF213DBF)
val MintCream = Color(0xFFCCFEEA)
val EmeraldGreen = Color(0xFF00E885)
val JungleGreen = Color(0xFF00A85F)
val DarkGreen = Color(0xFF006E4A)
