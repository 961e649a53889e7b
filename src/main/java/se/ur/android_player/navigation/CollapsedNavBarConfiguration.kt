/*
 * Nav bar preset that hides the bottom bar and back button and starts collapsed.
 */
package se.ur.android_player.navigation

class CollapsedNavBarConfiguration : NavBarConfiguration(
        showBottomBar = false,
        showBackButton = false,
        isExpanded = false
)
