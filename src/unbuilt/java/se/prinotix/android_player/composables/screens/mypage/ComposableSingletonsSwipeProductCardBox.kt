/*
 * Holds preview lambdas that draw SwipeActionBackground at fixed swipeOffsetPixels values, plus a
 * twin for each that wraps it in a Material3 Surface.
 */
package se.prinotix.android_player.composables.screens.mypage

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsSwipeProductCardBox {

	/**
	 * Passes 0.5f, the same value as swipeProductCardMidPreview, so these two previews draw
	 * identical backgrounds.
	 */
	val swipeProductCardPreview: @Composable () -> Unit =
		{
			SwipeActionBackground(swipeOffsetPixels = 0.5f)
		}

	val swipeProductCardLowPreview: @Composable () -> Unit =
		{
			SwipeActionBackground(swipeOffsetPixels = 0.3f)
		}

	val swipeProductCardMidPreview: @Composable () -> Unit =
		{
			SwipeActionBackground(swipeOffsetPixels = 0.5f)
		}

	/**
	 * Offset 0f, the lowest of the values used here (0, 0.3 and 0.5).
	 */
	val swipeProductCardZeroPreview: @Composable () -> Unit =
		{
			SwipeActionBackground(swipeOffsetPixels = 0f)
		}

	/**
	 * Each surface lambda reads its inner field only when it runs.
	 */
	val surfaceSwipeProductCardPreview: @Composable () -> Unit =
		{
			Surface(
					content = swipeProductCardPreview
			)
		}

	val surfaceSwipeProductCardLowPreview: @Composable () -> Unit =
		{
			Surface(
					content = swipeProductCardLowPreview
			)
		}

	val surfaceSwipeProductCardMidPreview: @Composable () -> Unit =
		{
			Surface(
					content = swipeProductCardMidPreview
			)
		}

	val surfaceSwipeProductCardZeroPreview: @Composable () -> Unit =
		{
			Surface(
					content = swipeProductCardZeroPreview
			)
		}
}
