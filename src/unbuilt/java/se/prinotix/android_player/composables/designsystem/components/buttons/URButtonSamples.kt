/*
 * Preview composables that draw URButton inside a Material 3 Surface, so each sample sits on a
 * themed background. They cover a label only, a label with a trash drawable, the same icon with
 * iconAtStart set to false, and a disabled button.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@ComposablePreview
@Composable
internal fun SurfaceSingleButtonSample() = Surface { URButton(label = "En knapp") }

@ComposablePreview
@Composable
internal fun SurfaceTwoButtonsSample() =
    Surface {
        URButton(
            label = "Två knappar",
        )
    }

@ComposablePreview
@Composable
internal fun SurfaceIconButtonSample() =
    Surface {
        URButton(
            label = "En knapp med ikon",
            iconRes = R.drawable.ic_action_trash,
        )
    }

/**
 * Passes the same arguments as SurfaceIconButtonSample except iconAtStart = false, so the two
 * previews can be compared for icon placement.
 */
@ComposablePreview
@Composable
internal fun SurfaceIconButtonSampleAlt() =
    Surface {
        URButton(
            label = "En knapp med ikon",
            iconRes = R.drawable.ic_action_trash,
            iconAtStart = false,
        )
    }

/**
 * Shows the button with enabled = false.
 */
@ComposablePreview
@Composable
internal fun SurfaceDisabledButtonSample() =
    Surface {
        URButton(
            label = "Disabled",
            enabled = false,
        )
    }
