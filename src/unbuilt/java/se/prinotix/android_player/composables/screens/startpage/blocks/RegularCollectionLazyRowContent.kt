package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener

/**
 * [LazyListScope] builder that adds all [items] as regular collection cards inside a [androidx.compose.foundation.lazy.LazyRow].
 *
 * @param items List of [StartPageBlockItem]s to render.
 */
class RegularCollectionLazyRowContent(
	val items: List<StartPageBlockItem>,
	val clickListener: OnBlockItemClickListener,
	val blockId: Long,
	val title: String,
	val sectionIndex: Int,
	val badge: Int?,
	val highlighted: Boolean
) : (LazyListScope) -> Unit {
	override operator fun invoke(scope: LazyListScope) {
		// Every card gets the same badge and highlight. The zero-based index becomes
		// positionInBlock, and an empty list adds no cards.
		scope.itemsIndexed(items) { index, item ->
			RegularCollectionItems(item = item, clickListener = clickListener, blockId = blockId, blockTitle = title, positionInBlock = index, sectionIndex = sectionIndex, badgeNumber = badge, highlighted = highlighted)
		}
	}
}
