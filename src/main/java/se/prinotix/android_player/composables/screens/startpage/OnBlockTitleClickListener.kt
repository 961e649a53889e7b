/*
 * Callback for a click on a start page block's title.
 */
package se.prinotix.android_player.composables.screens.startpage

import java.util.HashMap

interface OnBlockTitleClickListener {

	fun onBlockTitleClick(blockId: Long, blockType: String?, position: Int?, data: HashMap<*, *>?)
}
