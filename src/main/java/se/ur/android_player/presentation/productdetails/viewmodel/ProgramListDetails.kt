package se.ur.android_player.presentation.productdetails.viewmodel

import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season

/**
 * A season and its episodes as the page lists them.
 */
class ProgramListDetails(val season: Season, val programs: List<ProductListItem>)
