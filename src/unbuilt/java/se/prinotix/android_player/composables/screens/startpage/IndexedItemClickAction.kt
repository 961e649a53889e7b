package se.prinotix.android_player.composables.screens.startpage

class IndexedItemClickAction(
    private val items: List<Any>,
    private val onEmpty: () -> Unit,
    private val onItemClick: (Any) -> Unit,
) : (String, Int) -> Unit {

    override fun invoke(viewId: String, index: Int) {
        // Any index past the last item calls onEmpty, and with an empty list every index does.
        if (index > items.lastIndex) {
            onEmpty()
        } else {
            onItemClick(items[index])
        }
    }
}
