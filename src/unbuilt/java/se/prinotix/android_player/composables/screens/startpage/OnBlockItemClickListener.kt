package se.prinotix.android_player.composables.screens.startpage

import se.ur.android_player.domain.model.startpage.StartPageProductItem

interface OnBlockItemClickListener {

	/**
	 * blockType, position and parallaxPosition may be null, but blockId and item never are.
	 */
	fun onBlockItemClick(blockId: Long, blockType: String?, position: Int?, parallaxPosition: Int?, item: StartPageProductItem)
}
