/*
 * Composable lambdas that build an audio-described BooleanFilter and render it with
 * FilterSwitchOption, plus wrappers that place each lambda inside a Material3 Surface.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.ScreenPadding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import se.ur.android_player.domain.model.Filter

/**
 * Leaves the checked state as the BooleanFilter constructor sets it and uses the normal Edge
 * padding. The filter is created without remember, so each recomposition builds a new one.
 */
val audioDescribedSwitchLambda: @Composable () -> Unit = {
    val f = Filter.BooleanFilter(
        icon = R.drawable.ic_category_visually_impaired,
        title = "",
        titleRes = R.string.filter_audio_described_title,
        description = R.string.filter_audio_described_description
    )
    FilterSwitchOption(
        f,
        ScreenPadding.Edge,
    )
}

/**
 * Passing the lambda as Surface content gives the switch the Surface's background and content
 * colour.
 */
val surfaceWithAudioLambda: @Composable () -> Unit = {
    Surface(content = audioDescribedSwitchLambda)
}

/**
 * Differs from audioDescribedSwitchLambda only in calling setChecked(false) before rendering and
 * in using EdgeLarge padding.
 */
val switchOffLambda: @Composable () -> Unit = {
    val f = Filter.BooleanFilter(
        icon = R.drawable.ic_category_visually_impaired,
        title = "",
        titleRes = R.string.filter_audio_described_title,
        description = R.string.filter_audio_described_description
    )
    f.setChecked(false)
    FilterSwitchOption(
        f,
        ScreenPadding.EdgeLarge,
    )
}

/**
 * Same Surface wrapping as surfaceWithAudioLambda, applied to the variant that sets the switch to
 * false.
 */
val surfaceWithSwitchLambda: @Composable () -> Unit = {
    Surface(content = switchOffLambda)
}
