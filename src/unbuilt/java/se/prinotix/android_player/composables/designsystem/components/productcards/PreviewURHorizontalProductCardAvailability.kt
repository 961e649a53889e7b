/*
 * Previews the horizontal card in light and dark themes at Compact width, with no image,
 * Availability.EMPTY and a description repeated three times so the text runs long. Only the
 * required parameters are set, so every optional line and the badge use their defaults.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards

import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ur.android_player.domain.model.Availability
import se.prinotix.android_player.composables.designsystem.theme.PlayerKitTheme

@PreviewLightDark
@Composable
private fun Preview_URHorizontalProductCard_Availability() {PlayerKitTheme {
    Surface {
        URHorizontalProductCard(
            title = "Uttal och hälsningsfraser",
            description = "Liam övar på finska på Finlandsbåtens terminal. Liam övar på finska på Finlandsbåtens terminal. Liam övar på finska på Finlandsbåtens terminal.",
            image = null,
            availability = Availability.EMPTY,
            windowWidthSizeClass = WindowWidthSizeClass.Compact,
            isFocused = false,
        )
    }
}}
