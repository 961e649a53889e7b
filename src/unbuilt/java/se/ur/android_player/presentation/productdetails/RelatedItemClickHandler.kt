/*
 * Function object that passes a clicked related item and the activity to its view model's
 * onRelatedItemClicked.
 */
package se.ur.android_player.presentation.productdetails

import dn.ProductListItem

class RelatedItemClickHandler(val activity: ProductDetailsActivity) : (ProductListItem) -> Unit {
    override fun invoke(s: ProductListItem) {
        activity.viewModel.onRelatedItemClicked(activity, s)
    }
}
