package se.prinotix.android_player.composables.screens.startpage

import se.ur.android_player.domain.model.Category

/**
 * The category header's "show all" action. A class rather than a lambda, so remember(listener)
 * reuses one instance across recompositions.
 */
class CategoryClickCallback(
    val listener: StartPageItemListener
) : Function1<Category, Unit> {
    override fun invoke(category: Category) {
        listener.onShowAll(category)
    }
}
