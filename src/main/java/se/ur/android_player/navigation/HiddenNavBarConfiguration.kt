/*
 * Nav bar preset where callers must choose bottom bar, back button and title visibility; both
 * colors default to midnight_dark, and isExpanded keeps its base default of true.
 */
package se.ur.android_player.navigation

import air.se.urplay.android_player.R
import androidx.annotation.ColorRes

class HiddenNavBarConfiguration(showBottomBar: Boolean, showBackButton: Boolean, showTitle: Boolean, @ColorRes backgroundColor: Int = R.color.midnight_dark,
 @ColorRes contentColor: Int = R.color.midnight_dark
    ) :
        NavBarConfiguration(
                showBottomBar = showBottomBar,
                showBackButton = showBackButton,
                showTitle = showTitle,
                backgroundColor = backgroundColor,
                contentColor = contentColor
        )
