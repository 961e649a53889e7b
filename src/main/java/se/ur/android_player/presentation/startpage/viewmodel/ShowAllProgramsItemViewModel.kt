package se.ur.android_player.presentation.startpage.viewmodel

import se.ur.android_player.domain.model.startpage.StartPageItem

/** The category header's "show all programs" button shows only when the category has a search. */
class ShowAllProgramsItemViewModel(item: StartPageItem.CategoryHeaderItem) {
    @JvmField val hasPrograms: Boolean = item.category.searchQuery.isNotEmpty()
}
