/*
 * A composable lambda stored in a top-level value that shows NoResultFoundView for the video
 * program format.
 */
package se.prinotix.android_player.composables.screens.agegroup

import androidx.compose.runtime.Composable
import se.ur.android_player.domain.model.ProgramFormat

internal val noResultFoundViewContent = @Composable {
                NoResultFoundView(ProgramFormat.VIDEO.value)
            }
