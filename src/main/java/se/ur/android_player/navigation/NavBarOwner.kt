/*
 * Lets any FragmentActivity, even a null one, query or set nav bar state; an activity that isn't a
 * NavBarOwner reports no visible bar and ignores configurations.
 */
package se.ur.android_player.navigation

import androidx.fragment.app.FragmentActivity

interface NavBarOwner {
    fun isNavBarVisible(): Boolean
    fun setNavBarConfiguration(configuration: NavBarConfiguration)
}

fun FragmentActivity?.isNavBarVisible(): Boolean {
    return (this as? NavBarOwner)?.isNavBarVisible() ?: false
}

fun FragmentActivity?.setNavBarConfiguration(configuration: NavBarConfiguration) {
    (this as? NavBarOwner)?.setNavBarConfiguration(configuration)
}
