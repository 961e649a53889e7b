package se.prinotix.android_player.composables.screens.startpage

import se.ur.android_player.domain.model.startpage.StartPageProductItem

interface OnBlockItemClickListener {

	/**
	 * blockTitle, positionInCollection and positionInBlock may be null, but blockId and item never
	 * are.
	 */
	fun onBlockItemClick(blockId: Long, blockTitle: String?, positionInCollection: Int?, positionInBlock: Int?, item: StartPageProductItem)
}
