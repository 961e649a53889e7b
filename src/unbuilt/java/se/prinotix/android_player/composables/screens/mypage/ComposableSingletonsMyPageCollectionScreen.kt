/*
 * Holds composable lambdas for the my-page collection screen: two empty-state messages, each built
 * from a string and a drawable resource, and three MyPageCollectionScreen previews fed by
 * previewLazyPagingItems(). The five unwrapped vals have no initializer and get their single
 * assignment in the init block, and each surface* val places one of them as the content of a
 * Material3 Surface. A surface lambda reads its field only when it runs, so it sees the init
 * assignment as long as it is invoked after the object is constructed.
 */
package se.prinotix.android_player.composables.screens.mypage

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsMyPageCollectionScreen {

	val emptyHistoryText: @Composable () -> Unit

	val emptySavedText: @Composable () -> Unit

	val collectionScreenPreview: @Composable () -> Unit

	val collectionScreenEmptyPreview: @Composable () -> Unit

	val collectionScreenFilteredPreview: @Composable () -> Unit

	val surfaceEmptyHistoryText: @Composable () -> Unit =
		{
			Surface(
					content = emptyHistoryText
			)
		}

	val surfaceEmptySavedText: @Composable () -> Unit =
		{
			Surface(
					content = emptySavedText
			)
		}

	val surfaceCollectionScreenPreview: @Composable () -> Unit =
		{
			Surface(
					content = collectionScreenPreview
			)
		}

	val surfaceCollectionScreenEmptyPreview: @Composable () -> Unit =
		{
			Surface(
					content = collectionScreenEmptyPreview
			)
		}

	val surfaceCollectionScreenFilteredPreview: @Composable () -> Unit =
		{
			Surface(
					content = collectionScreenFilteredPreview
			)
		}

	/**
	 * Kotlin runs this after the surface* initializers above, in declaration order, which is fine
	 * because those initializers only create lambdas and read nothing yet.
	 */
	init {
		emptyHistoryText =
			{
				EmptyStateMessage(
					textRes = R.string.empty_history_collection_text,
					drawableRes = R.drawable.img_robot_history
				)
			}

		emptySavedText =
			{
				EmptyStateMessage(
					textRes = R.string.empty_saved_collection_text,
					drawableRes = R.drawable.img_robot_bookmarks
				)
			}

		collectionScreenPreview =
			{
				MyPageCollectionScreen(
						items = previewLazyPagingItems(),
						itemsCollectionSize = 0,
						showAlert = false,
						showingProgressItemsIndexes = listOf(),
						deletable = false
				)
			}

		// Same arguments as collectionScreenPreview except that showAlert is true.
		collectionScreenEmptyPreview =
			{
				MyPageCollectionScreen(
						items = previewLazyPagingItems(),
						itemsCollectionSize = 0,
						showAlert = true,
						showingProgressItemsIndexes = listOf(),
						deletable = false
				)
			}

		// Differs from the empty preview only in showingProgressItemsIndexes, which here lists
		// indexes 1 and 2.
		collectionScreenFilteredPreview =
			{
				MyPageCollectionScreen(
						items = previewLazyPagingItems(),
						itemsCollectionSize = 0,
						showAlert = true,
						showingProgressItemsIndexes = listOf(1, 2),
						deletable = false
				)
			}
	}
}
