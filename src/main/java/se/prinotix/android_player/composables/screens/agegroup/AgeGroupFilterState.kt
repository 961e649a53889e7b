/*
 * Holds the five filters for an age group listing. Format, language and sort are value filters,
 * and audio description and sign language are boolean filters.
 */
package se.prinotix.android_player.composables.screens.agegroup

import se.ur.android_player.domain.model.Filter

data class AgeGroupFilterState(
    val formatFilter: Filter.ValueFilter,
    val audioDescribedFilter: Filter.BooleanFilter,
    val signLanguageFilter: Filter.BooleanFilter,
    val languageFilter: Filter.ValueFilter,
    val sortFilter: Filter.ValueFilter
)
