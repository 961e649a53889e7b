/*
 * Renders a column of tonal buttons, one for each non-original version followed by at most one
 * original version, each reporting the clicked version and its localized label to the caller.
 * AvailableVersions splits the list, AvailableVersionButtons emits the buttons in that order, and
 * AvailableVersionButton picks the label for each version kind.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.Version
import se.prinotix.android_player.composables.designsystem.components.buttons.URTonalButton

@Composable
fun AvailableVersions(
    versions: List<Version>,
    modifier: Modifier = Modifier,
    onClick: (Version, String) -> Unit
) {
    // Keeps every non-Original version in input order, so [Original, SignLanguage,
    // AudioDescription] becomes [SignLanguage, AudioDescription] and the original is shown last.
    val spokenLanguageVersions = versions.filterTo(ArrayList()) { it !is Version.Original }
    // Only the first Original is kept; any further Original entries get no button.
    val otherVersions = versions.firstOrNull { it is Version.Original }
    Column(
        modifier = modifier.wrapContentSize(Alignment.TopCenter).testTag("Versions"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AvailableVersionButtons(spokenLanguageVersions, otherVersions, onClick)
    }
}

@Composable
fun AvailableVersionButton(
    version: Version,
    onClick: (Version, String) -> Unit,
) {
    val label = when (version) {
        is Version.Original -> stringResource(R.string.product_details_version_original)
        is Version.AudioDescription -> stringResource(R.string.product_details_version_audio_described)
        is Version.SignLanguage -> stringResource(R.string.product_details_version_sign_language)
    }
    val iconText: String? = when (version) {
        is Version.Original -> null
        is Version.AudioDescription -> "\uE005"
        is Version.SignLanguage -> "\uE004"
    }
    // Keyed on all three inputs so the callback is rebuilt only when one changes, for example when
    // a locale change alters the label.
    val clickHandler = remember(onClick, version, label) { { onClick(version, label) } }

    URTonalButton(
        text = label,
        onClick = clickHandler,
    )
}

@Composable
fun AvailableVersionButtons(
    spokenLanguageVersions: ArrayList<Version>,
    otherVersion: Version?,
    onClick: (Version, String) -> Unit
) {
    spokenLanguageVersions.forEach {
        AvailableVersionButton(
            version = it,
            onClick = onClick
        )
    }
    // Null when the list has no Original, so no trailing button is drawn.
    otherVersion?.let {
        AvailableVersionButton(
            version = it,
            onClick = onClick
        )
    }
}
