/*
 * Reads this app's own version name from the package manager, and the result can be null.
 */
package se.ur.android_player.presentation.settings

import android.content.Context
import android.content.pm.PackageManager

fun Context.appVersionName(): String? {
    @Suppress("DEPRECATION")
    val version = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName
    return version
}
