/*
 * Holds one hard-coded AgeGroupFilterState built only from literal options and resource ids, with
 * no logic of its own.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.screens.agegroup.AgeGroupFilterState

import se.ur.android_player.domain.model.Filter
import se.ur.android_player.domain.model.FilterOption
import se.ur.android_player.domain.model.ProgramFormat

/**
 * The filters are passed by position in this order: a format value filter, the audio-described and
 * sign-language boolean filters, a language value filter and a sort value filter. This order has
 * to match the parameter order of AgeGroupFilterState's constructor. In each value filter, apply {
 * setSelected(true) } marks the first option as selected right after it is created, so every list
 * starts with one option chosen.
 */
val FILTER = AgeGroupFilterState(
    Filter.ValueFilter(
        options = listOf(
            FilterOption.StringResourceOption(R.string.age_group_format_filter_watch, ProgramFormat.VIDEO.code).apply { setSelected(true) },
            FilterOption.StringResourceOption(R.string.age_group_format_filter_listen, ProgramFormat.AUDIO.code),
        ),
        title = 0,
        id = "format"
    ),
    Filter.BooleanFilter(
        R.drawable.ic_category_visually_impaired, "1", R.string.filter_audio_described_title, R.string.filter_audio_described_description
    ),
    Filter.BooleanFilter(
        R.drawable.ic_category_sign_language, "1", R.string.filter_sign_language_title, R.string.filter_sign_language_description
    ),
    Filter.ValueFilter(
        options = listOf(
            FilterOption.StringOption("Svenska", "swe").apply { setSelected(true) },
            FilterOption.StringOption("Svenskt teckenspråk", "swe2")
        ),
        title = R.string.product_details_languages,
        id = "3"
    ),
    Filter.ValueFilter(
        options = listOf(
            FilterOption.StringOption("Populärt", "").apply { setSelected(true) },
            FilterOption.StringOption("Nytt på play", "")
        ),
        title = R.string.age_group_bottom_sheet_sort_filter_sort_title,
        id = "4"
    )
)
