/*
 * Models an error screen's content as a sealed hierarchy of four subtypes. Each subtype passes its
 * title, optional description and icon resource ids straight to the base constructor. Renderers
 * can therefore read every subtype through the base properties alone, and a when over the type is
 * exhaustive without an else branch.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Resource ids for an error screen. The subclasses add no fields, so the subtype itself tells
 * callers which error is shown. Only descriptionRes may be null.
 */
internal sealed class ErrorViewContent(
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int?,
    @param:DrawableRes val iconRes: Int,
) {

    class NoInternetErrorContent(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int?,
        @DrawableRes iconRes: Int,
    ) : ErrorViewContent(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        iconRes = iconRes,
    )

    class TechnicalProblemsErrorContent(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int?,
        @DrawableRes iconRes: Int,
    ) : ErrorViewContent(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        iconRes = iconRes,
    )

    class NoProductErrorContent(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int?,
        @DrawableRes iconRes: Int,
    ) : ErrorViewContent(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        iconRes = iconRes,
    )

    class RestrictedProductErrorContent(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int?,
        @DrawableRes iconRes: Int,
    ) : ErrorViewContent(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        iconRes = iconRes,
    )
}
