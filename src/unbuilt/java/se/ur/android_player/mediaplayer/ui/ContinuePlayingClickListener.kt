/*
 * A dialog click listener whose id picks the action. 0 continues playback, 1 cancels, stops
 * playback and closes the player, and any other id runs the ActionCallback held as target. The
 * first two branches each send a localized button label to every listener before acting on the
 * manager. The clicked button index is not read.
 */
package se.ur.android_player.mediaplayer.ui

import air.se.urplay.android_player.R
import android.content.DialogInterface
import timber.log.Timber

class ContinuePlayingClickListener(val target: Any, val id: Int) :
  DialogInterface.OnClickListener {
  override fun onClick(
    dialogInterface: DialogInterface?,
    actionButton: Int,
  ) {
    when (id) {
      0 -> with((target as ContinuePlayingDialogFragment).mediaPlayerManager.value) {
        Timber.v("onContinuePlayDialogContinueAction")
        for (listener in listeners.listeners) {
          listener.onLanguageChanged(listeners.context.getString(R.string.videoplayer_continue_watching_positive_button))
        }
        currentPlayer?.start()
      }
      1 -> with((target as ContinuePlayingDialogFragment).mediaPlayerManager.value) {
        Timber.v("onContinuePlayDialogCancelAction")
        for (listener in listeners.listeners) {
          listener.onMediaIdChanged(listeners.context.getString(R.string.cancel))
        }
        // Playback stops before the listeners are asked to close the player.
        stopPlayback()
        listeners.closePlayer()
      }
      else -> (target as ActionCallback).invoke()
    }
  }
}
