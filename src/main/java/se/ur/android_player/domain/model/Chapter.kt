/*
 * A named chapter with its start, end and length as Duration values.
 */
package se.ur.android_player.domain.model

import se.ur.android_player.utils.duration.Duration

data class Chapter(val name: String, val startTime: Duration, val endTime: Duration, val duration: Duration)
