/*
 * Previews of URFilterChipButton inside a Surface: one with only the label, and one that also
 * passes filterChipPadding from the theme package.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import se.prinotix.android_player.composables.designsystem.theme.filterChipPadding

@Composable
@ComposablePreview
internal fun SurfaceFilterChipSample() = Surface { URFilterChipButton("Svenska") }

@Composable
@ComposablePreview
internal fun SurfaceFilterChipSampleWithIcon() =
    Surface { URFilterChipButton("Svenska", padding = filterChipPadding) }
