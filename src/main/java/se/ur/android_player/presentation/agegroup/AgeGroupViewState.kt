/*
 * Holds what the age-group content draws from: a featured collection, which may be null, and the
 * filter state.
 */
package se.ur.android_player.presentation.agegroup

import se.ur.android_player.domain.model.startpage.StartPageItem
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState

data class AgeGroupViewState(
    val featuredCollection: StartPageItem.FeaturedCollection?,
    val filterState: AgeGroupFilterState,
)
