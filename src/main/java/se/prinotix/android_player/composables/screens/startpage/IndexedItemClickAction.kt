package se.prinotix.android_player.composables.screens.startpage

class IndexedItemClickAction<T>(
    private val items: List<T>,
    private val onEmpty: () -> Unit,
    private val onItemClick: (T) -> Unit,
) : (String, Int) -> Unit {

    override fun invoke(viewId: String, index: Int) {
        // Chip 0 is the extra entry and calls onEmpty; chip i + 1 is item i.
        if (index == 0 || index > items.size) {
            onEmpty()
        } else {
            onItemClick(items[index - 1])
        }
    }
}
