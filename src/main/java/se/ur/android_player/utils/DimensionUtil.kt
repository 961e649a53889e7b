/*
 * Provides a Resources extension that reports landscape orientation; the object itself is empty.
 */
package se.ur.android_player.utils

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Resources

object DimensionUtil

val Resources.isLandscape get() = configuration.orientation == ORIENTATION_LANDSCAPE
