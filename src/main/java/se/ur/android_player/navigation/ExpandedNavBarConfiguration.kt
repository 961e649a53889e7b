/*
 * Nav bar preset that shows the bottom bar, back button and title by default over a transparent
 * background, while isExpanded, top bar and side bar keep the base default of true.
 */
package se.ur.android_player.navigation

import air.se.urplay.android_player.R
import androidx.annotation.ColorRes

class ExpandedNavBarConfiguration(
        showBottomBar: Boolean = true,
        showBackButton: Boolean = true,
        showTitle: Boolean = true,
        @ColorRes backgroundColor: Int = R.color.transparent,
        @ColorRes contentColor: Int = R.color.midnight_dark
) : NavBarConfiguration(
        showBottomBar = showBottomBar,
        showBackButton = showBackButton,
        showTitle = showTitle,
        backgroundColor = backgroundColor,
        contentColor = contentColor
)
