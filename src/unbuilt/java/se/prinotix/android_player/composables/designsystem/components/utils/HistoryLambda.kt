/*
 * Renders three sample lines in a full-width column spaced by the theme spacing. Each line is
 * built by annotatedTextWithIcon with the history flag set on, off and on, and the last uses a
 * long string with trailing spaces.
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
 * Being a data object that implements the composable function type lets it be passed directly as
 * content, as HistorySurface does.
 */
data object HistoryLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            Text(
                text = annotatedTextWithIcon(
                    text = "Historik",
                    hasHistoryIcon = true
                )
            )
            Text(
                text = annotatedTextWithIcon(
                    text = "Populärt",
                    hasHistoryIcon = false
                )
            )
            Text(
                text = annotatedTextWithIcon(
                    text = "Lång lång lång lång lång lång lång lång lång text     ",
                    hasHistoryIcon = true
                )
            )
        }
    }
}
