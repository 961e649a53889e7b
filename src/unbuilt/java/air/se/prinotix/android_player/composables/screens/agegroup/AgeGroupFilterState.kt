/*
 * Bundles the format, audio-described, sign-language, language and sort filters into one
 * data-class value that is compared and copied field by field.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import se.ur.android_player.domain.model.Filter

data class AgeGroupFilterState(
    val formatFilter: Filter.ValueFilter,
    val audioDescribedFilter: Filter.BooleanFilter,
    val signLanguageFilter: Filter.BooleanFilter,
    val languageFilter: Filter.ValueFilter,
    val sortFilter: Filter.ValueFilter
)
