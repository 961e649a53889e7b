/*
 * Registers the network stack in Koin. Each instance is built by calling
 * ProductDetailsDefinitions, or KoinSingleDefinition once, with a number, then invoking the result
 * with the Koin scope and the request's parameters. The `as` cast then gives Koin the declared
 * type. If the built object is of another type, the cast throws ClassCastException the first time
 * that type is resolved, not when the module loads. A single is built on its first request and
 * shared from then on, while a factory builds a new object on every get.
 */
package se.ur.android_player.api.di

import app.di3.KoinSingleDefinition
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module
import se.prinotix.android_player.composables.screens.productdetails.ProductDetailsDefinitions
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.MediaApi
import se.ur.android_player.api.URASApi
import se.ur.android_player.api.typeadapter.AgeRangesTypeAdapter
import se.ur.android_player.api.typeadapter.CategoryTypeAdapter
import se.ur.android_player.api.typeadapter.ContinuePlayingTypeAdapter
import se.ur.android_player.api.typeadapter.LanguagesTypeAdapter
import se.ur.android_player.api.typeadapter.ProgramInfoTypeAdapter
import se.ur.android_player.api.typeadapter.RelatedProgramsTypeAdapter
import se.ur.android_player.api.typeadapter.SearchQueryDeserializer
import se.ur.android_player.api.typeadapter.SearchResultTypeAdapter
import se.ur.android_player.api.typeadapter.SeasonTypeAdapter
import se.ur.android_player.api.typeadapter.SeriesTypeAdapter
import se.ur.android_player.api.typeadapter.StartPageTypeAdapter
import se.ur.android_player.api.typeadapter.StreamingSourcesTypeAdapter
import se.ur.android_player.api.typeadapter.SubjectTreeFilter
import se.ur.android_player.api.typeadapter.SubjectTreeTypeAdapter
import se.ur.android_player.api.typeadapter.TrailerInfoTypeAdapter
import se.ur.android_player.api.typeadapter.mapper.CategoryDataMapper
import se.ur.android_player.api.typeadapter.mapper.FacetsDataMapper
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.api.typeadapter.mapper.StartPageProductDataMapper
import se.ur.android_player.api.typeadapter.mapper.SubjectTreeDataMapper
import se.ur.android_player.api.typeadapter.parser.TranslationsJsonParser

/**
 * The API clients and what they parse with: one OkHttp client, the three Retrofit services, the
 * plain Gson the type adapters read with, the adapters, mappers and the subject filter. The
 * definitions are ProductDetailsDefinitions' (the StreamingSources adapter KoinSingleDefinition's).
 * Everything up to the parsers is single; the mappers and the filter are factories.
 */
val apiNetworkModule = module {
    // `this` is the resolving Koin scope and `it` the caller's parameter holder; both are handed
    // to the definition unchanged.
    single<OkHttpClient> { ProductDetailsDefinitions(23)(this, it) as OkHttpClient }
    single<ApiRestService> { ProductDetailsDefinitions(8)(this, it) as ApiRestService }
    single<MediaApi> { ProductDetailsDefinitions(15)(this, it) as MediaApi }
    // Only one Gson is bound here, so every get<Gson>() receives this same shared instance.
    single<Gson> { ProductDetailsDefinitions(16)(this, it) as Gson }
    single<URASApi> { ProductDetailsDefinitions(17)(this, it) as URASApi }
    single<AgeRangesTypeAdapter> { ProductDetailsDefinitions(18)(this, it) as AgeRangesTypeAdapter }
    single<CategoryTypeAdapter> { ProductDetailsDefinitions(19)(this, it) as CategoryTypeAdapter }
    single<LanguagesTypeAdapter> { ProductDetailsDefinitions(20)(this, it) as LanguagesTypeAdapter }
    single<ProgramInfoTypeAdapter> { ProductDetailsDefinitions(21)(this, it) as ProgramInfoTypeAdapter }
    single<TrailerInfoTypeAdapter> { ProductDetailsDefinitions(22)(this, it) as TrailerInfoTypeAdapter }
    single<RelatedProgramsTypeAdapter> { ProductDetailsDefinitions(24)(this, it) as RelatedProgramsTypeAdapter }
    single<SearchResultTypeAdapter> { ProductDetailsDefinitions(25)(this, it) as SearchResultTypeAdapter }
    single<SeasonTypeAdapter> { ProductDetailsDefinitions(26)(this, it) as SeasonTypeAdapter }
    single<SeriesTypeAdapter> { ProductDetailsDefinitions(27)(this, it) as SeriesTypeAdapter }
    single<StartPageTypeAdapter> { ProductDetailsDefinitions(28)(this, it) as StartPageTypeAdapter }
    single<SubjectTreeTypeAdapter> { ProductDetailsDefinitions(29)(this, it) as SubjectTreeTypeAdapter }
    // The one definition built through KoinSingleDefinition rather than ProductDetailsDefinitions.
    // The numbers 5 to 29 passed to ProductDetailsDefinitions in this module each appear exactly
    // once.
    single<StreamingSourcesTypeAdapter> { KoinSingleDefinition(0)(this, it) as StreamingSourcesTypeAdapter }
    single<ContinuePlayingTypeAdapter> { ProductDetailsDefinitions(5)(this, it) as ContinuePlayingTypeAdapter }
    single<SearchQueryDeserializer> { ProductDetailsDefinitions(6)(this, it) as SearchQueryDeserializer }
    single<TranslationsJsonParser> { ProductDetailsDefinitions(7)(this, it) as TranslationsJsonParser }
    // A factory, so each get builds a new mapper. Any state a mapper keeps stays with the one
    // caller that received it.
    factory<ProductDataMapper> { ProductDetailsDefinitions(9)(this, it) as ProductDataMapper }
    factory<StartPageProductDataMapper> { ProductDetailsDefinitions(10)(this, it) as StartPageProductDataMapper }
    factory<CategoryDataMapper> { ProductDetailsDefinitions(11)(this, it) as CategoryDataMapper }
    factory<SubjectTreeDataMapper> { ProductDetailsDefinitions(12)(this, it) as SubjectTreeDataMapper }
    // A factory like the mappers, so two gets never share a filter instance.
    factory<SubjectTreeFilter> { ProductDetailsDefinitions(13)(this, it) as SubjectTreeFilter }
    factory<FacetsDataMapper> { ProductDetailsDefinitions(14)(this, it) as FacetsDataMapper }
}
