/*
 * Says which navigation bar parts to show and which color resources to use; isExpanded is the only
 * mutable field, so a screen can store the bar's visibility when paused and apply it again later.
 */
package se.ur.android_player.navigation

import air.se.urplay.android_player.R
import androidx.annotation.ColorRes

open class NavBarConfiguration(
        val showTopBar: Boolean = true,
        val showBottomBar: Boolean,
        val showSideBar: Boolean = true,
        var isExpanded: Boolean = true,
        val showBackButton: Boolean = true,
        val showTitle: Boolean = false,
        @ColorRes val backgroundColor: Int = R.color.midnight_dark,
        @ColorRes val contentColor: Int = R.color.midnight_dark,
)
