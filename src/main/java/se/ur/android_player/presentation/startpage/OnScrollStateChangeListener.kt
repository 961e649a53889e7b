/*
 * Declares a single-method callback that reports a scroll state, keyed by an id.
 */
package se.ur.android_player.presentation.startpage

import android.os.Parcelable

fun interface OnScrollStateChangeListener {
    fun onScrollStateChanged(id: Long, parcelable: Parcelable?)
}
