package se.ur.android_player.di.modules.features

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import se.ur.android_player.data.provider.parser.ProductLinkParser
import se.ur.android_player.presentation.productdetails.ProductDetailsBuilder
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonViewModel
import se.ur.android_player.presentation.relatedcontent.RelatedContentViewModel
import se.ur.android_player.utils.dateformat.UiDateFormatter

val productDetailsModule = module {
    factoryOf(::ProductLinkParser)

    // singleOf shares one formatter and one builder across every consumer.
    singleOf(::UiDateFormatter)
    singleOf(::ProductDetailsBuilder)
    // factoryOf builds a fresh instance per injection.
    factoryOf(::ProductDetailsStringBuilder)

    viewModelOf(::SeasonViewModel)
    viewModelOf(::RelatedContentViewModel)
}
