package se.ur.android_player.domain.model

/** The program's length in milliseconds. */
fun Program.totalDuration(): Long = durationMs.toLong()
