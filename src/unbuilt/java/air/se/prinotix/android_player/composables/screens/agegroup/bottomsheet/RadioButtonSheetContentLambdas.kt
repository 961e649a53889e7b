/*
 * Renders RadioButtonSheetContent with three string options inside a Surface, and only the wrapped
 * version is public.
 */
package air.se.urplay.android_player.composables.screens.agegroup.bottomsheet

import air.se.urplay.android_player.composables.designsystem.theme.optionWidth

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import se.ur.android_player.domain.model.FilterOption

/**
 * Each StringOption gets the same text for both arguments, and the list order 1, 2, 3 is the order
 * handed to the sheet. The width comes from the theme's optionWidth.
 */
private val threeOptionSheetLambda: @Composable () -> Unit = {
    val fo1 = FilterOption.StringOption("1", "1")
    val fo2 = FilterOption.StringOption("2", "2")
    val fo3 = FilterOption.StringOption("3", "3")
    RadioButtonSheetContent(
        listOf(fo1, fo2, fo3), optionWidth
    )
}

val surfaceLambda: @Composable () -> Unit = {
    Surface(content = threeOptionSheetLambda)
}
