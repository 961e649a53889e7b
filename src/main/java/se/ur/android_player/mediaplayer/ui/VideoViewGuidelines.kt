package se.ur.android_player.mediaplayer.ui

import androidx.constraintlayout.widget.Guideline

/** Container class used for setting positions of the media player guidelines. */
private data class VideoViewGuidelines(
  val start: Guideline,
  val top: Guideline,
  val end: Guideline,
  val bottom: Guideline,
)
