/*
 * A HandlerTimer whose interval the caller chooses, built through its single-argument constructor.
 */
package se.ur.android_player.mediaplayer.utils

import se.ur.android_player.utils.HandlerTimer

class HistoryTimer(interval: Long) : HandlerTimer(interval)
