/*
 * Renders the app information settings screen: inside a Surface, a width-restricted scrolling
 * column holds two tappable information rows and a version line. The caller supplies the version
 * string and both click callbacks, which default to doing nothing, so the screen keeps no state of
 * its own. VersionText builds its line from a string resource that takes the version as its format
 * argument.
 */
package se.prinotix.android_player.composables.screens.settings

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import se.prinotix.android_player.composables.designsystem.components.utils.RestrictedWidthColumn
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.bottomPadding
import se.prinotix.android_player.composables.designsystem.theme.spacing
import se.prinotix.android_player.composables.designsystem.theme.verticalPadding
import se.prinotix.android_player.composables.screens.settings.appsettings.InformationRow

@Composable
fun AppInfoScreen(
    appVersion: String,
    privacyPolicyAction: () -> Unit = {},
    licensesAction: () -> Unit = {}
) {
    Surface {
        // Modifier order matters: horizontal padding sits outside the scroll area, the interop
        // connection lets an enclosing View-based parent join nested scrolling, and vertical
        // padding comes after verticalScroll so it scrolls with the content.
        RestrictedWidthColumn(
            modifier = Modifier
                .padding(horizontal = ScreenPadding.defaultPadding)
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(vertical = bottomPadding),
            vertical = Arrangement.spacedBy(spacing)
        ) {
            InformationRow(label = R.string.settings_privacy_policy, onClick = privacyPolicyAction)
            InformationRow(label = R.string.settings_third_party_licenses, onClick = licensesAction)
            VersionText(appVersion = appVersion)
        }
    }
}

@Composable
fun VersionText(modifier: Modifier = Modifier, appVersion: String) {
    // The appVersion value fills the resource's format placeholder.
    val versionText = stringResource(R.string.settings_version, appVersion)
    Text(
        text = versionText,
        modifier = modifier
            .padding(horizontal = spacing, vertical = verticalPadding),
        style = UrTheme.currentTypography.bodyMedium
    )
}
