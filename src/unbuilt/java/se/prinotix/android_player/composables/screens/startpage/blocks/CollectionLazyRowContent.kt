/*
 * Adds one lazy-row entry per item and renders each one as either a square or a portrait
 * collection card, depending on kind. Every card gets the same listener, block id, title and
 * section index, plus that item's own index as its position in the block.
 */
package se.prinotix.android_player.composables.screens.startpage.blocks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration

/**
 * [LazyListScope] builder that adds all [items] inside a [androidx.compose.foundation.lazy.LazyRow].
 *
 * [kind] 0 renders [SquareCollectionItems], any other value renders [PortraitCollectionItems].
 */
class CollectionLazyRowContent(val items: List<StartPageBlockItem>, val configuration: ScreenConfiguration, val clickListener: OnBlockItemClickListener, val blockId: Long, val title: String, val sectionIndex: Int, val kind: Int) : (LazyListScope) -> Unit {
	override operator fun invoke(scope: LazyListScope) {
		// Only 0 selects square cards; any other value, including a negative one, renders portrait
		// cards.
		when (kind) {
			// The index from itemsIndexed starts at zero, so the third item gets positionInBlock
			// 2.
			0 -> scope.itemsIndexed(items) { index, item ->
				SquareCollectionItems(item = item, configuration = configuration, clickListener = clickListener, blockId = blockId, blockTitle = title, positionInBlock = index, sectionIndex = sectionIndex)
			}
			else -> scope.itemsIndexed(items) { index, item ->
				PortraitCollectionItems(item = item, configuration = configuration, clickListener = clickListener, blockId = blockId, blockTitle = title, positionInBlock = index, sectionIndex = sectionIndex)
			}
		}
	}
}
