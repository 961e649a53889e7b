/*
 * Each lambda builds a fixed list of ChipContent entries and hands it to URChipNavBar inside a
 * Surface. The onClick callback is empty, so the chips show selection styling only as far as
 * URChipNavBar handles it internally.
 */
package se.prinotix.android_player.composables.designsystem.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Three text-only chips. The onClick callback ignores both of its arguments, so nothing here
 * reacts to a selection.
 */
private val ChipNavBarSurface: @Composable () -> Unit = {
    Surface {
        URChipNavBar(
            list = listOf(
                ChipContent(text = "2-5 år"),
                ChipContent(text = "6-9 år"),
                ChipContent(text = "10-12 år")
            ),
            onClick = { _, _ -> }
        )
    }
}

/**
 * Combines a chip carrying a fontIcon glyph string with a chip that shows a trailing arrow. It
 * also overrides the default button colors with the theme's secondaryContainer and
 * onSecondaryContainer pair, which are read from MaterialTheme when the lambda composes.
 */
private val CategoryChipNavBarSurface: @Composable () -> Unit = {
    Surface {
        URChipNavBar(
            list = listOf(
                ChipContent(fontIcon = "\ue006", text = "Poddar"),
                ChipContent(text = "Kategorier", showTrailingArrow = true)
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            ),
            onClick = { _, _ -> }
        )
    }
}
