/*
 * Builds a fixed AgeGroupFilterState for previews from five filters: a format choice made of
 * string-resource options, two boolean filters with icons, titles and descriptions, a language
 * choice and a sort choice. Each choice filter starts with its first option selected, so a preview
 * shows a selected radio row without any interaction.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R

import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.ProgramFormat
import se.prinotix.android_player.composables.screens.agegroup.AgeGroupFilterState

/**
 * The filters are passed by position, so their order must match the order of AgeGroupFilterState's
 * constructor parameters.
 */
internal val previewState = AgeGroupFilterState(
    Filter.ValueFilter(
        listOf<FilterOption.StringResourceOption>(
            FilterOption.StringResourceOption(R.string.age_group_format_filter_watch, ProgramFormat.VIDEO.searchValue),
            FilterOption.StringResourceOption(R.string.age_group_format_filter_listen, ProgramFormat.AUDIO.searchValue)
        ).apply {
            // apply runs on the new list and returns that same list, so the first option is marked
            // selected before the list reaches ValueFilter. first() would throw on an empty list.
            first().isSelected = true
        },
        0,
        "format"
    ),

    Filter.BooleanFilter(
        R.drawable.ic_category_visually_impaired,
        "1",
        R.string.filter_audio_described_title,
        R.string.filter_audio_described_description
    ),

    Filter.BooleanFilter(
        R.drawable.ic_category_sign_language,
        "1",
        R.string.filter_sign_language_title,
        R.string.filter_sign_language_description
    ),

    Filter.ValueFilter(
        listOf<FilterOption.StringOption>(
            FilterOption.StringOption( "Svenska", "swe"),
            FilterOption.StringOption( "Svenskt teckenspråk", "swe2")
        ).apply {
            first().isSelected = true
        },
        R.string.product_details_languages,
        "3"
    ),

    Filter.ValueFilter(
        listOf(
            FilterOption.StringOption( "Populärt", ""),
            FilterOption.StringOption( "Nytt på play", ""),
        ).apply {
            first().isSelected = true
        },
        R.string.age_group_bottom_sheet_sort_filter_sort_title,
        "4"
    )
)
