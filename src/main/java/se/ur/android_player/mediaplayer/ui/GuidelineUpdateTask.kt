/*
 * A Runnable that moves a start guideline and an end guideline to given percentages. It then
 * invalidates and requests layout on both the given view and the fragment's player controls
 * layout, so both are measured and drawn again.
 */
package se.ur.android_player.mediaplayer.ui

import android.view.View
import androidx.constraintlayout.widget.Guideline

/** Class used to move the guidelines around. */
internal class GuidelineUpdateTask(
  private val startGuideline: Guideline,
  private val startPercent: Float,
  private val endGuideline: Guideline,
  private val endPercent: Float,
  private val view: View,
  private val fragment: MediaPlayerFragment
) : Runnable {
  override fun run() {
    startGuideline.setGuidelinePercent(startPercent)
    endGuideline.setGuidelinePercent(endPercent)
    view.invalidate()
    view.requestLayout()
    fragment.playerControlsLayout.invalidate()
    fragment.playerControlsLayout.requestLayout()
  }
}
