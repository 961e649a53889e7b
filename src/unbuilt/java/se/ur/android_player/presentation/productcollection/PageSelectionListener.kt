/*
 * Forwards a selected page number to the page switcher of the owning activity's view model.
 */
package se.ur.android_player.presentation.productcollection

internal class PageSelectionListener(private val activity: ProductListingActivity) : (Int) -> Unit {
    override operator fun invoke(page: Int) {
        activity.viewModel.pageSwitcher.switchToPage(page)
    }
}
