/*
 * One preview of UROutlinedButton in a Surface, with its label given as a string resource id and a
 * no-op click.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons

import air.se.urplay.android_player.R
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
@ComposablePreview
internal fun SurfaceOutlinedButtonSample() = Surface { UROutlinedButton(R.string.okay, onClick = { }) }
