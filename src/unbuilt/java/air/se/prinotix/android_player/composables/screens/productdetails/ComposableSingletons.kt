/*
 * Holds ready-made composable lambdas that each render one product-details view with fixed sample
 * arguments, grouped into one nested object per view. Each "surface" lambda wraps a sibling
 * content lambda in a Material 3 Surface, so the content is drawn on the theme's surface colour
 * rather than a bare background. All callbacks are empty, so taps and selections in these
 * renderings do nothing. Several lambdas call stringResource, which is itself composable, so they
 * can only run inside a composition that has an Android context.
 */
package air.se.prinotix.android_player.composables.screens.productdetails

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ur.android_player.domain.model.File
import se.ur.android_player.domain.model.FileContentType
import se.ur.android_player.domain.model.FileType
import se.ur.android_player.domain.model.Version

// Composable lambdas with sample data for the product details previews.
internal object ComposableSingletons {
    /**
     * Sample inputs for AvailableVersionsView: a content lambda and a Surface-wrapped copy of it.
     */
    object AvailableVersionsViewKt {
        /**
         * Passes one of each of the three Version subtypes, so every kind of version appears in a
         * single list; the selection callback ignores both of its arguments.
         */
        val versionsListLambda: @Composable () -> Unit = {
            AvailableVersionsView(
                versions =
                    listOf(
                        Version.Original(1),
                        Version.AudioDescription(2),
                        Version.SignLanguage(3),
                    ),
                onVersionSelected = { _, _ -> },
            )
        }

        /**
         * Calls versionsListLambda when it is composed, not when it is created, so it always shows
         * whatever content that property holds.
         */
        val surfaceLambda: @Composable () -> Unit = {
            Surface { versionsListLambda() }
        }
    }

    /**
     * The two header samples share the same title, subtitle and details text and differ only in
     * the navigationIconLabel string resource.
     */
    object ProductDetailsInfoHeaderViewKt {
        /**
         * The long subtitle and the multi-part details string let the header be checked against
         * text that may need to wrap.
         */
        val headphonesHeaderLambda: @Composable () -> Unit = {
            ProductDetailsInfoHeaderView(
                title = "80-talets USA",
                subTitle = "Barn som kommer till Sverige och uppges vara gifta",
                details = "Säsong 3 · Avsnitt 1 · 50 min Säsong 3",
                navigationIconLabel = stringResource(air.se.prinotix.android_player.R.string.product_details_headphones_icon_char),
            )
        }

        /**
         * Same as headphonesHeaderLambda except for the sign-language icon resource, so any
         * difference between the two renderings comes from that label alone.
         */
        val signLanguageHeaderLambda: @Composable () -> Unit = {
            ProductDetailsInfoHeaderView(
                title = "80-talets USA",
                subTitle = "Barn som kommer till Sverige och uppges vara gifta",
                details = "Säsong 3 · Avsnitt 1 · 50 min Säsong 3",
                navigationIconLabel = stringResource(air.se.prinotix.android_player.R.string.product_details_sign_language_icon_char),
            )
        }

        /**
         * Each header variant gets its own Surface wrapper, so both icon labels can be viewed on
         * the themed background.
         */
        val headerSurfaceLambda: @Composable () -> Unit = {
            Surface { headphonesHeaderLambda() }
        }

        val signLanguageSurfaceLambda: @Composable () -> Unit = {
            Surface { signLanguageHeaderLambda() }
        }
    }

    /**
     * Three work-material states: a filled list, an empty list marked as missing, and an empty
     * list that is not marked as missing.
     */
    object ProductDetailsWorkMaterialsViewKt {
        /**
         * The six files cover a null title, a very long title, both FileType values and four
         * content types; every file has the same URL, so only title and type vary.
         */
        val workMaterialsListLambda: @Composable () -> Unit = {
            ProductDetailsWorkMaterialsView(
                workMaterial =
                    listOf(
                        File(
                            "Best Friends for a day",
                            "https://media.example",
                            FileType.URL,
                            FileContentType.TEACHER_GUIDE,
                        ),
                        File(
                            null,
                            "https://media.example",
                            FileType.URL,
                            FileContentType.TEACHER_GUIDE,
                        ),
                        File(
                            "Motorbike",
                            "https://media.example",
                            FileType.PDF,
                            FileContentType.WORK_SHEET,
                        ),
                        File(
                            "Best Friends for a day: and many many many many many many more days to come",
                            "https://media.example",
                            FileType.PDF,
                            FileContentType.WORK_SHEET,
                        ),
                        File(
                            "Best Friends for a day: Quiz",
                            "https://media.example",
                            FileType.URL,
                            FileContentType.QUIZ,
                        ),
                        File(
                            "Best Friends for a day: Manus",
                            "https://media.example",
                            FileType.PDF,
                            FileContentType.SCRIPT,
                        ),
                    ),
                sectionTitle = stringResource(air.se.prinotix.android_player.R.string.product_details_season_work_material),
                isMissing = false,
                onSeeAll = { _ -> },
                onButtonClicked = {},
            )
        }

        /**
         * Empty list with isMissing set to true and the "missing" title resource.
         */
        val emptyWorkMaterialsLambda: @Composable () -> Unit = {
            ProductDetailsWorkMaterialsView(
                workMaterial = emptyList(),
                sectionTitle = stringResource(air.se.prinotix.android_player.R.string.product_details_missing_work_material),
                isMissing = true,
                onSeeAll = { _ -> },
                onButtonClicked = {},
            )
        }

        /**
         * Differs from emptyWorkMaterialsLambda in both isMissing and the title resource, and from
         * workMaterialsListLambda only in the empty list, so each flag can be compared on its own.
         */
        val seasonEmptyWorkMaterialsLambda: @Composable () -> Unit = {
            ProductDetailsWorkMaterialsView(
                workMaterial = emptyList(),
                sectionTitle = stringResource(air.se.prinotix.android_player.R.string.product_details_season_work_material),
                isMissing = false,
                onSeeAll = { _ -> },
                onButtonClicked = {},
            )
        }

        /**
         * This wrapper and the next two each pair with one of the three content lambdas above.
         */
        val workMaterialsSurfaceLambda: @Composable () -> Unit = {
            Surface { workMaterialsListLambda() }
        }

        val emptyWorkMaterialsSurfaceLambda: @Composable () -> Unit = {
            Surface { emptyWorkMaterialsLambda() }
        }

        val seasonEmptyWorkMaterialsSurfaceLambda: @Composable () -> Unit = {
            Surface { seasonEmptyWorkMaterialsLambda() }
        }
    }
}
