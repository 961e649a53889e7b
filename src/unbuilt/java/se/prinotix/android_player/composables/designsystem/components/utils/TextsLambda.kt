/*
 * Renders a full-width column of sample texts, spaced by the theme spacing, that call
 * annotatedDescription and annotatedInfoLine with different subsets of their arguments. The
 * entries run from header only, to header plus title, then to info lines with only an icon glyph
 * code, only tokens, only a description, tokens with a description, all three together, and two
 * tokens with a description.
 */
package se.prinotix.android_player.composables.designsystem.components.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.prinotix.android_player.composables.designsystem.theme.spacing

/**
 * As a data object implementing the composable function type, it can be handed straight to a
 * content parameter, as TextsSurface does.
 */
data object TextsLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {

            Text(
                text = annotatedDescription(
                    header = "Only header"
                )
            )
            Text(
                text = annotatedDescription(
                    header = "Header",
                    title = listOf("And a title")
                )
            )

            // The first info-line case passes only a glyph code, leaving tokens and description at
            // their defaults.
            Text(
                text = annotatedInfoLine(
                    iconGlyphCode = "\uE002",
                )
            )
            Text(
                text = annotatedInfoLine(
                    infoTokens = listOf("Only title")
                )
            )
            Text(
                text = annotatedInfoLine(
                    description = "Only description"
                )
            )
            Text(
                text = annotatedInfoLine(
                    infoTokens = listOf("Title"),
                    description = "And description"
                )
            )
            Text(
                text = annotatedInfoLine(
                    iconGlyphCode = "\uE001",
                    infoTokens = listOf("Title"),
                    description = "And description"
                )
            )
            // The only case that passes more than one info token.
            Text(
                text = annotatedInfoLine(
                    infoTokens = listOf("30 min", "Series title"),
                    description = "Description"
                )
            )
        }
    }
}
