/*
 * Builds ProductDetailsScreen samples for previews: one divider helper and two full-screen setups.
 * Both screens share the same three versions, titles, icon, window size, progress of 0.2f and
 * next-episode text. They differ only in description, a long text versus null, and in the
 * accessibility label, so between them they cover a non-null and a null description. Both
 * functions are composables themselves and do not return lambdas, so callers that pass them to
 * Surface must wrap them in braces.
 */
package se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.material3.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import se.ur.android_player.domain.model.Version
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass
import se.prinotix.android_player.composables.designsystem.theme.dividerThickness

class ProductDetailsScreenPreviews {

    /**
     * Passes the theme's dividerThickness to a; the function takes no parameters and draws nothing
     * else.
     */
    @Composable
    fun productDetailsHorizontalDivider () {
        a(thickness = dividerThickness)
    }

    /**
     * Opts in to ExperimentalSharedTransitionApi for the calls made in this body.
     */
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun productDetailsScreen (){

        val list = listOf<Version>(
            Version.Original(1),
            Version.AudioDescription(2),
            Version.SignLanguage(3),
        )
        // createPreviewState and previewWindowSizeClass supply the progress state and the window
        // size. progress 0.2f goes in together with isPlaying false, so the screen gets partial
        // progress while nothing is playing. episodeExtValidTo is an AnnotatedString built from
        // one plain append, with no style spans.
        ProductDetailsScreen(
            productProgressState = createPreviewState(),
            versions = list,
            secondaryLabel = "Secondary title",
            title = "Main title",
            productLabel = "Product label",
            description = "Long long long long long long long text",
            seasonLabel = null,
            isPlaying = false,
            isAvailable = false,
            prinoTixIcon = "\ue009",
            windowSizeClass = previewWindowSizeClass(),
            accessibilityLabel = "Mer om programmet",
            episodeExtValidTo = buildAnnotatedString { append("Spela nästa avsnitt") },
            progress = 0.2f,
            isInMyListListViewHolderEnabled = false
        )
    }

    /**
     * Takes the same arguments as productDetailsScreen except for a null description and a
     * different accessibilityLabel, so the screen is shown without a description.
     */
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun productDetailsScreenSerie (){

        val list = listOf<Version>(
            Version.Original(1),
            Version.AudioDescription(2),
            Version.SignLanguage(3),
        )
        ProductDetailsScreen(
            productProgressState = createPreviewState(),
            versions = list,
            secondaryLabel = "Secondary title",
            title = "Main title",
            productLabel = "Product label",
            description = null,
            seasonLabel = null,
            isPlaying = false,
            isAvailable = false,
            prinoTixIcon = "\ue009",
            windowSizeClass = previewWindowSizeClass(),
            accessibilityLabel = "Mer om serien",
            episodeExtValidTo = buildAnnotatedString { append("Spela nästa avsnitt") },
            progress = 0.2f,
            isInMyListListViewHolderEnabled = false
        )
    }
}
