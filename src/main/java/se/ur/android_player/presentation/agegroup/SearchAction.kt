/*
 * Supplies search work as a no-argument callable. Kind 0 returns a new paging source built from
 * the view model's current search parameters; any other kind reloads the view model's age group
 * and returns Unit.
 */
package se.ur.android_player.presentation.agegroup

internal class SearchAction(
    private val viewModel: AgeGroupViewModel,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return viewModel.searchRepository.searchDataSource.createSearchPagingSource(viewModel.searchParams)
            else -> viewModel.loadContent(viewModel.ageGroup)
        }
        return Unit
    }
}
