/*
 * Fixed dp sizes shared across the design system's components, grouped by what they size: screen
 * padding, buttons and icons, badges, cards, progress bars, sheets, dialogs and chapter rows.
 */
package se.prinotix.android_player.composables.designsystem.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing steps shared by most components: 8, 16 and 24 dp.
 */
val spacingSmall: Dp = 8.dp
val spacingMedium: Dp = 16.dp
val spacingLarge: Dp = 24.dp

/**
 * Screen edge padding; ScreenPadding.defaultPadding holds the same value.
 */
val standardPadding: Dp = 16.dp
val defaultPadding: Dp = 16.dp
val defaultSpacing: Dp = 8.dp
val defaultCornerRadius: Dp = 8.dp
val maxContentWidth: Dp = 600.dp

val borderWidth: Dp = 1.dp

val buttonHeight: Dp = 48.dp
val buttonWidth: Dp = 160.dp
val buttonMinHeight: Dp = 56.dp
val buttonCornerRadius: Dp = 8.dp
val buttonHorizontalPadding: Dp = 16.dp
val buttonVerticalPadding: Dp = 8.dp
val chipButtonHeight: Dp = 36.dp
val iconSize: Dp = 24.dp
val iconSizeSmall: Dp = 18.dp
val iconTextSpacing: Dp = 8.dp
val textButtonIconSize: Dp = 20.dp
val smallIconButtonHeight: Dp = 6.dp

val badgePadding: Dp = 8.dp
val badgeStartPadding: Dp = 8.dp
/**
 * Badge padding on CardType.HORIZONTAL cards: 6 dp, against the 8 dp of badgePadding.
 */
val horizontalCardBadgePadding: Dp = 6.dp

val CardCornerRadius: Dp = 8.dp
val cardPadding: Dp = 8.dp
val cardPaddingHorizontal: Dp = 12.dp
val cardPaddingVertical: Dp = 8.dp
val cardTextPadding: Dp = 8.dp
val textEndPadding: Dp = 8.dp
val textSpacing: Dp = 8.dp
val verticalSpacing: Dp = 8.dp
val marginHorizontal: Dp = 8.dp
val contentPadding: Dp = 16.dp

val DimensionContainerPadding: Dp = 12.dp
/**
 * Three progress bar heights, 4, 6 and 8 dp, one for each step of Size.
 */
val DimensionProgressBarHeightSmall: Dp = 4.dp
val DimensionProgressBarHeightMedium: Dp = 6.dp
val DimensionProgressBarHeightLarge: Dp = 8.dp

val sheetHeaderPadding: Dp = 16.dp
val sheetTitleTopPadding: Dp = 8.dp

val dialogPadding: Dp = 24.dp
val dialogPaddingLarge: Dp = 32.dp
val dialogPaddingSmall: Dp = 16.dp
val dialogIconPadding: Dp = 16.dp
/**
 * Same 600 dp as maxContentWidth, but a separate value, so changing one leaves the other as it is.
 */
val dialogContentMaxWidth: Dp = 600.dp
val chapterRowHorizontalPadding: Dp = 24.dp
val chapterRowVerticalPadding: Dp = 12.dp

/**
 * Same 16 and 8 dp as buttonHorizontalPadding and buttonVerticalPadding, but written as literals,
 * so editing those two values does not change this one.
 */
val buttonPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

/**
 * Profile buttons: the padding round a button's image and label, and the header's vertical
 * padding (the label's textPadding is in SettingsDimensions.kt).
 */
val smallPadding: Dp = 4.dp
val headerPadding: Dp = 16.dp
