/*
 * Three Surface-wrapped previews of URTextButton with the same label: plain, with a drawable icon,
 * and with that icon on a Surface whose color is overridden.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
@ComposablePreview
internal fun SurfaceTextButtonSample() = Surface {
    URTextButton(
        label = "Undertexter och ljud",
    )
}

@Composable
@ComposablePreview
internal fun SurfaceTextButtonSampleWithIcon() = Surface {
    URTextButton(
        label = "Undertexter och ljud",
        iconRes = R.drawable.ic_multimedia_controls_text,
    )
}

/**
 * Only the Surface color differs from SurfaceTextButtonSampleWithIcon, so this preview checks how
 * the same button looks on a non-default background.
 */
@Composable
@ComposablePreview
internal fun SurfaceTextButtonSampleColored() = Surface(
    color = Color.f,
) {
    URTextButton(
        label = "Undertexter och ljud",
        iconRes = R.drawable.ic_multimedia_controls_text,
    )
}
