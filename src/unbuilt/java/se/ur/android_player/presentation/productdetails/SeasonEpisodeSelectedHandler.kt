/*
 * Function object forwarding a selected season episode to the activity view model's
 * onSeasonEpisodeSelected.
 */
package se.ur.android_player.presentation.productdetails

import yl.Program

class SeasonEpisodeSelectedHandler(private val activity: ProductDetailsActivity) : (Program) -> Unit {
    override fun invoke(s: Program) {
        activity.viewModel.onSeasonEpisodeSelected(s)
    }
}
