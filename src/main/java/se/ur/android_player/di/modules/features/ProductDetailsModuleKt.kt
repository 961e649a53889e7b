/*
 * Wires the product details screen into Koin. It registers a link parser and a string builder that
 * are made fresh on each request, a date formatter and a details builder that are shared, and the
 * season, related content and details view models. The details view model is bound to its
 * interface. Its positional parameters use safe casts, so a missing or mistyped value becomes
 * null, or true for the redirect flag.
 */
package se.ur.android_player.di.modules.features

import android.net.Uri
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import se.ur.android_player.data.provider.parser.ProductLinkParser
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.presentation.productdetails.ProductDetailsBuilder
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModelImpl
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonViewModel
import se.ur.android_player.presentation.relatedcontent.RelatedContentViewModel
import se.ur.android_player.utils.dateformat.UiDateFormatter

val productDetailsModule = module {
    // factoryOf hands every consumer a new parser instance.
    factoryOf(::ProductLinkParser)

    // singleOf keeps one formatter instance for the whole container lifetime.
    singleOf(::UiDateFormatter)
    singleOf(::ProductDetailsBuilder)
    factoryOf(::ProductDetailsStringBuilder)

    viewModelOf(::SeasonViewModel)
    viewModelOf(::RelatedContentViewModel)

    // The fragment passes identifier, allowRedirect and link in this order; identifier and link
    // may be null.
    viewModel<ProductDetailsViewModel> { params ->
        ProductDetailsViewModelImpl(
            params.values.getOrNull(0) as? ProductIdentifier,
            params.values.getOrNull(1) as? Boolean ?: true,
            params.values.getOrNull(2) as? Uri,
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
