/*
 * Works out the badge text and progress fraction for product cards. The badge either prompts to
 * play the next item or counts down the days until availability ends, and the progress is capped
 * at a full bar.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.math.min
import se.ur.android_player.domain.model.Availability
import se.ur.android_player.domain.model.BadgeType
import se.ur.android_player.utils.extensions.daysFromToday

@Composable
fun badgeText(badgeType: BadgeType, availability: Availability?, isPlaying: Boolean): String? {
	return when (badgeType) {
		// The play-next prompt is hidden while the item is playing.
		BadgeType.CONTINUE_PLAYING_NEXT -> if (isPlaying) {
			null
		} else {
			stringResource(R.string.product_card_play_next)
		}

		else -> {
			if (availability == null) {
				null
			} else {
				// Only end dates from today to seven days away give a badge. Further or negative
				// day counts give null.
				when (val days = availability.endDate.daysFromToday()) {
					0 -> stringResource(R.string.product_card_expires_today)
					1 -> stringResource(R.string.product_card_one_day_left)
					in 2..7 -> stringResource(R.string.product_card_days_left, days)
					else -> null
				}
			}
		}
	}
}

fun progressFraction(durationMs: Long, progressMs: Long): Float {
	return when {
		// For durations over ten seconds, the last ten seconds are left out of the denominator, so
		// the bar is full before the end. For example, 30_000 of 70_000 ms gives 0.5.
		durationMs > 10 * 1_000 -> min(progressMs / (durationMs - 10f * 1_000f), 1f)
		durationMs > 0 -> min(progressMs / durationMs.toFloat(), 1f)
		else -> 0f
	}
}
