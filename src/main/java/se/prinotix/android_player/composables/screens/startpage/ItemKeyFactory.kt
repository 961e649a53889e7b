package se.prinotix.android_player.composables.screens.startpage

class ItemKeyFactory(
    val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside the list.
        items[p1]
        // Every item shares the same (null) value.
        return null
    }
}
