/*
 * Holds composable lambdas that render profile buttons from DefaultProfileConfiguration: a column
 * of every configured profile, plus single buttons for profile keys 0 and 1, the second marked
 * selected. Each surface lambda passes its sibling lambda as Surface content, so it must stay
 * declared after that sibling, since object properties initialise in order.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.configuration.DefaultProfileConfiguration

internal object ComposableSingletons {
    object ProfileButtonsViewKt {
        /**
         * Profiles appear in the map's iteration order, with 0 passed unchanged as the second
         * argument.
         */
        val profileListLambda: @Composable () -> Unit = {
            ProfileButtonsColumn(DefaultProfileConfiguration.profiles.values.toList(), 0)
        }

        /**
         * The fixed 400.dp size bounds the column, whatever space the host offers.
         */
        val surfaceProfileListLambda: @Composable () -> Unit = {
            Surface(modifier = Modifier.size(400.dp), content = profileListLambda)
        }

        /**
         * getValue throws NoSuchElementException when key 0 is absent, instead of rendering
         * nothing.
         */
        val unselectedButtonLambda: @Composable () -> Unit = {
            ProfileButton(
                profile = DefaultProfileConfiguration.profiles.getValue(0)
            )
        }

        val surfaceUnselectedButtonLambda: @Composable () -> Unit = {
            Surface(content = unselectedButtonLambda)
        }

        /**
         * Uses key 1, so this button shows a different profile from the unselected one.
         */
        val selectedButtonLambda: @Composable () -> Unit = {
            ProfileButton(
                profile = DefaultProfileConfiguration.profiles.getValue(1),
                selected = true
            )
        }

        val surfaceSelectedButtonLambda: @Composable () -> Unit = {
            Surface(content = selectedButtonLambda)
        }
    }
}
