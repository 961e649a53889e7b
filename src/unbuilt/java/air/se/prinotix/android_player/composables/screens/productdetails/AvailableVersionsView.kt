/*
 * Renders a column of tonal buttons, one for each available version of a product. The original
 * version goes after all the others. AvailableVersionsView splits the list into the non-original
 * versions and the first original one, and VersionButtons draws them in that order. VersionButton
 * maps each version kind to a label and an optional icon, then reports clicks to the caller.
 */
package air.se.urplay.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.buttons.URTonalButton
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ur.android_player.domain.model.Version

@Composable
fun AvailableVersionsView(
    versions: List<Version>,
    onClick: (Version, String) -> Unit
) {
    // Only the first Original in versions is used, so a list with two Original entries shows one
    // original button, and an empty list shows an empty padded column.
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.product_details_screen_spacing)
            )
            .wrapContentWidth(Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The original version is always shown last
        VersionButtons(
            versionsWithoutOriginalVersion = versions.filter { it !is Version.Original },
            version = versions.firstOrNull { it is Version.Original },
            onClick = onClick
        )
    }
}

@Composable
fun VersionButtons(
    versionsWithoutOriginalVersion: List<Version>,
    version: Version?,
    onClick: (Version, String) -> Unit
) {
    versionsWithoutOriginalVersion.forEach {
        VersionButton(version = it, onClick = onClick)
    }
    // The value is null when the list had no Original, so only the other versions are shown.
    if (version != null) {
        VersionButton(version = version, onClick = onClick)
    }
}

@Composable
fun VersionButton(
    version: Version,
    onClick: (Version, String) -> Unit
) {
    // This when has no else branch, so a new Version subtype needs a case here and in the icon
    // mapping below before the code compiles.
    val title = stringResource(
        when (version) {
            is Version.Original -> R.string.product_details_version_original
            is Version.AudioDescription -> R.string.product_details_version_audio_described
            is Version.SignLanguage -> R.string.product_details_version_sign_language
        }
    )

    val icon: Int? = when (version) {
        is Version.Original -> null
        is Version.AudioDescription -> R.drawable.ic_category_visually_impaired
        is Version.SignLanguage -> R.drawable.ic_category_sign_language
    }

    // The resolved title is passed back through onClick, so the caller gets the same localized
    // label the button shows.
    URTonalButton(
        text = title,
        icon = icon,
        onClick = { onClick(version, title) }
    )
}

@Preview
@Composable
private fun Preview_AvailableVersionsViewPreview() {
    // With an empty list, this preview shows only the themed, padded empty column.
    UrTheme.defaultTheme {
        AvailableVersionsView(
            versions = emptyList(),
            onClick = { _, _ -> }
        )
    }
}
