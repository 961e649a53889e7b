/*
 * Maps a list position to what definitions returns for that position and its item.
 */
package se.prinotix.android_player.composables.screens.startpage


class ProductDetailsItemFactory(
    val definitions: ProductDetailsDefinitions,
    val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return definitions.invoke(p1, items[p1])
    }
}
