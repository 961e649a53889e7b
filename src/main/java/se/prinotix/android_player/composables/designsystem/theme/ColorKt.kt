package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB with alpha FF, so every color is fully opaque. UrTheme's color schemes map
 * these into Material slots.
 */
val colorPrimaryBlue = Color(0xFF110737)
val colorTealGreen = Color(0xFF463D63)
val colorSlateGray = Color(0xFF534B6E)
val colorSteelBlue = Color(0xFF342C51)
val colorDeepTeal = Color(0xFF1D1244)
val colorLightGray = Color(0xFFA99DCF)
val colorOffWhite = Color(0xFFF2F1F5)
val colorRedLight = Color(0xFFFFD2D6)
val colorRed = Color(0xFFFF4A7E)
val colorCrimson = Color(0xFFF70C54)
val colorOrange = Color(0xFFBE0041)
val colorAmberLight = Color(0xFFFED0B7)
val colorPeach = Color(0xFFFE8154)
val colorCoral = Color(0xFFFF5232)
val colorPinkLight = Color(0xFFAC3620)
val colorRoseLight = Color(0xFFCAF5FF)
val colorCharcoal = Color(0xFF2CDBEC)
val colorSkyBlue = Color(0xFF2396FC)
val colorRoyalBlue = Color(0xFF213DBF)
val colorMint = Color(0xFFCCFEEA)
val colorBrightGreen = Color(0xFF00E885)
val colorGreen = Color(0xFF00A85F)
val colorDarkGreen = Color(0xFF006E4A)

/**
 * Named colors for single uses: the chapter and check mark highlight is the primary red, and the
 * image scrim is a dark blue laid over pictures at partial alpha.
 */
val chapterHighlightColor = colorRed
val CheckMarkColor = colorRed
val oxfordBlue = Color(0xFF002147)
