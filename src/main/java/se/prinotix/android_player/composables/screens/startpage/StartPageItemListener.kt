package se.prinotix.android_player.composables.screens.startpage

import se.ur.android_player.domain.model.Category

/**
 * A single implementation handles block item and title clicks, links and categories.
 */
interface StartPageItemListener : OnBlockItemClickListener, OnBlockTitleClickListener {

	fun onLinkClick(linkHandle: String)

	fun onCategoryClick(category: Category)

	/**
	 * The category page's "show all" button under its header.
	 */
	fun onShowAll(category: Category)
}
