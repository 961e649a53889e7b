/*
 * Renders SwitchSheetContent inside a Surface with two BooleanFilters in opposite states: sign
 * language set to true and audio description set to false.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.ScreenPadding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import se.ur.android_player.domain.model.Filter

/**
 * The sign-language filter is set by writing checkedState.value directly, while the audio filter
 * goes through setChecked(false). SwitchSheetContent gets the audio filter first, then the
 * sign-language filter, then the Edge padding.
 */
val switchWithSignLanguageLambda: @Composable () -> Unit = {
    val edge = ScreenPadding.Edge

    val signLanguageFilter = Filter.BooleanFilter(
        icon = R.drawable.ic_category_sign_language,
        title = "",
        titleRes = R.string.filter_sign_language_title,
        description = R.string.filter_sign_language_description
    )
    signLanguageFilter.checkedState.value = true

    val f = Filter.BooleanFilter(
        icon = R.drawable.ic_category_visually_impaired,
        title = "",
        titleRes = R.string.filter_audio_described_title,
        description = R.string.filter_audio_described_description
    )
    f.setChecked(false)
    SwitchSheetContent(f, signLanguageFilter, edge)
}

/**
 * The only entry point that places this sheet on a Surface.
 */
val switchSurfaceLambda: @Composable () -> Unit = {
    Surface(content = switchWithSignLanguageLambda)
}
