/*
 * Builds, from one function type, the value chosen by the index fixed at construction. Indexes 0–2
 * only cast their two arguments and return Unit, and index 3 maps a StartPageItem to its
 * identifier. Every other index reads a Scope and a ParametersHolder, ignores the parameters and
 * resolves its dependencies with scope.get(). The type adapters feed the Gson instances. Those
 * Gson instances and the scope's OkHttpClient, which index 23 can build, feed the Retrofit
 * services, so all of them must be resolvable from the same scope before a service index runs.
 */
package se.prinotix.android_player.composables.screens.productdetails

import android.content.Context

import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.MediaApi
import se.ur.android_player.api.URASApi
import se.ur.android_player.api.converter.VttFileConverterFactory
import se.ur.android_player.api.interceptor.AnalyticsTrackerInterceptor
import se.ur.android_player.api.interceptor.AuthInterceptor
import se.ur.android_player.api.interceptor.FirebasePerformanceInterceptor
import se.ur.android_player.api.model.RelatedPrograms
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
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.ContinuePlayingList
import se.ur.android_player.domain.model.File
import se.ur.android_player.domain.model.ProgramInfo
import se.ur.android_player.domain.model.SearchResponse
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.StreamingSources
import se.ur.android_player.domain.model.SubjectTree
import se.ur.android_player.domain.model.TrailerInfo
import se.ur.android_player.domain.model.TranslationSet
import se.ur.android_player.domain.model.Version
import se.ur.android_player.domain.model.startpage.StartPage
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.configuration.SettingKey
import se.ur.android_player.statistics.interfaces.ErrorAnalyticsTracker
import se.ur.android_player.test.espresso.IdlingResource

/**
 * index never changes, so one instance always runs the same branch. Values 0–28 pick a listed
 * branch, and any other value, negatives included, falls through to the last one.
 */
class ProductDetailsDefinitions(private val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts p1 and p2 even when it ignores them, so a null or wrongly typed argument
     * throws before anything is built. For example, index 3 called with a String as p1 fails even
     * though that Int is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                // Indexes 0–2 build nothing. Their only effect is these two casts, which throw if
                // the caller passes other types.
                p1 as Version
                p2 as String
                Unit
            }
            1 -> {
                p1 as File
                p2 as String
                Unit
            }
            2 -> {
                p1 as SettingKey
                p2 as Boolean
                Unit
            }
            3 -> {
                // The Int is cast but not read, so the result depends only on the item: two
                // positions holding items with equal identifiers give equal values.
                p1 as Int
                val item = p2 as StartPageItem
                item.identifier
            }
            4 -> {
                p1 as Scope
                p2 as ParametersHolder
                // A new factory is created on every call, and the Scope and parameters play no
                // part in it.
                KoinFragmentFactory()
            }
            5 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Both scope.get() calls resolve by the constructor's parameter types. If the
                // scope has no definition for one of them, Koin throws when this branch runs.
                ContinuePlayingTypeAdapter(scope.get(), scope.get())
            }
            6 -> {
                p1 as Scope
                p2 as ParametersHolder
                SearchQueryDeserializer()
            }
            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                TranslationsJsonParser(scope.get())
            }
            8 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // This value is resolved by the string qualifier, not by type, so the scope needs
                // a String definition under exactly that name. Retrofit rejects it at build() if
                // it is not a valid HTTP URL, or if it has a path that does not end in a slash.
                val baseUrl = scope.get<String>(StringQualifier("baseUrl"))

                // Because this client is the call factory, every ApiRestService request passes
                // through whatever interceptors the scope's client carries.
                val client: OkHttpClient = scope.get()

                val searchQueryDeserializer: SearchQueryDeserializer = scope.get()

                val ageRangesTypeAdapter: AgeRangesTypeAdapter = scope.get()
                val categoryTypeAdapter: CategoryTypeAdapter = scope.get()
                val languagesTypeAdapter: LanguagesTypeAdapter = scope.get()
                val programInfoTypeAdapter: ProgramInfoTypeAdapter = scope.get()
                val trailerInfoTypeAdapter: TrailerInfoTypeAdapter = scope.get()
                val relatedProgramsTypeAdapter: RelatedProgramsTypeAdapter = scope.get()
                val searchResultTypeAdapter: SearchResultTypeAdapter = scope.get()
                val seasonTypeAdapter: SeasonTypeAdapter = scope.get()
                val seriesTypeAdapter: SeriesTypeAdapter = scope.get()
                val startPageTypeAdapter: StartPageTypeAdapter = scope.get()
                val subjectTreeTypeAdapter: SubjectTreeTypeAdapter = scope.get()
                val continuePlayingTypeAdapter: ContinuePlayingTypeAdapter = scope.get()

                // Dates are read with this pattern, which has milliseconds and no time-zone part.
                // Each listed model type is handled by its registered adapter instead of Gson's
                // reflection.
                val gsonBuilder = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .registerTypeAdapter(HashMap::class.java, searchQueryDeserializer)
                    .registerTypeAdapter(TranslationSet.AgeRangesTranslationSet::class.java, ageRangesTypeAdapter)
                    .registerTypeAdapter(Category::class.java, categoryTypeAdapter)
                    .registerTypeAdapter(TranslationSet.LanguagesTranslationSet::class.java, languagesTypeAdapter)
                    .registerTypeAdapter(ProgramInfo::class.java, programInfoTypeAdapter)
                    .registerTypeAdapter(TrailerInfo::class.java, trailerInfoTypeAdapter)
                    .registerTypeAdapter(RelatedPrograms::class.java, relatedProgramsTypeAdapter)
                    .registerTypeAdapter(SearchResponse::class.java, searchResultTypeAdapter)
                    .registerTypeAdapter(Season::class.java, seasonTypeAdapter)
                    .registerTypeAdapter(Series::class.java, seriesTypeAdapter)
                    .registerTypeAdapter(StartPage::class.java, startPageTypeAdapter)
                    .registerTypeAdapter(SubjectTree::class.java, subjectTreeTypeAdapter)
                    .registerTypeAdapter(ContinuePlayingList::class.java, continuePlayingTypeAdapter)

                val gson: Gson = gsonBuilder
                    .create()

                // Gson is the only converter, so every request and response body type of
                // ApiRestService is written and read by this one instance.
                val restClient: Retrofit = Retrofit
                    .Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(baseUrl)
                    .callFactory(client)
                    .build()

                // create() returns a proxy. A method whose signature Retrofit cannot handle fails
                // when it is first called, not here.
                restClient.create(ApiRestService::class.java)
            }
            9 -> {
                p1 as Scope
                p2 as ParametersHolder
                ProductDataMapper()
            }
            10 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                StartPageProductDataMapper(scope.get())
            }
            11 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                CategoryDataMapper(scope.get())
            }
            12 -> {
                p1 as Scope
                p2 as ParametersHolder
                SubjectTreeDataMapper()
            }
            13 -> {
                p1 as Scope
                p2 as ParametersHolder
                SubjectTreeFilter()
            }
            14 -> {
                p1 as Scope
                p2 as ParametersHolder
                FacetsDataMapper()
            }
            15 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The client is resolved the same way as for index 8. This Gson, however,
                // registers only the StreamingSources adapter, so other MediaApi payload types are
                // mapped by Gson's default reflection using the same date pattern.
                val client: OkHttpClient = scope.get()

                val streamingSourcesTypeAdapter: StreamingSourcesTypeAdapter = scope.get()

                val gsonBuilder = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .registerTypeAdapter(
                        StreamingSources::class.java,
                        streamingSourcesTypeAdapter
                    )

                val gson: Gson = gsonBuilder
                    .create()

                val restClient: Retrofit = Retrofit
                    .Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://media-api.streaming.example")
                    .callFactory(client)
                    .build()

                restClient.create(MediaApi::class.java)
            }
            16 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val deserializer: SearchQueryDeserializer = scope.get()

                // This standalone Gson has the shared date pattern and the HashMap deserializer
                // only. Unlike the instance built for index 8, it has none of the model adapters,
                // so parsing those models with it falls back to reflection.
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .registerTypeAdapter(HashMap::class.java, deserializer)
                    .create()
            }
            17 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val client: OkHttpClient = scope.get()

                // Only the VTT converter factory is registered, so URASApi methods can only use
                // body types that factory handles. Retrofit reports an unsupported type when such
                // a method is first called. The fixed base URL has a path and ends in a slash,
                // which Retrofit requires.
                Retrofit
                    .Builder()
                    .addConverterFactory(VttFileConverterFactory())
                    .baseUrl("https://streaming.example/uras/")
                    .callFactory(client)
                    .build()
                    .create(URASApi::class.java)
            }
            18 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                AgeRangesTypeAdapter(scope.get(), scope.get())
            }
            19 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                CategoryTypeAdapter(scope.get(), scope.get())
            }
            20 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                LanguagesTypeAdapter(scope.get())
            }
            21 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                ProgramInfoTypeAdapter(scope.get(), scope.get())
            }
            22 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                TrailerInfoTypeAdapter(scope.get(), scope.get())
            }
            23 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // androidContext() throws if Koin was started without an Android context.
                val context: Context = scope.androidContext()

                val errorAnalyticsTracker: ErrorAnalyticsTracker = scope.get()

                val idlingResource: IdlingResource = scope.get()

                val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

                // ProviderInstaller.installIfNeeded blocks, so it runs on its own thread. The
                // thread is started and never joined, so build() below returns without waiting for
                // it. Any exception it throws is dropped inside the thread.
                val queue = Thread {
                    // Install the security provider in the background.
                    try {
                        ProviderInstaller.installIfNeeded(context)
                    } catch (e: Exception) {}
                }
                queue.start()

                // This is an application interceptor: it runs once per call, before OkHttp's own
                // retry and redirect handling, and also for responses served from cache.
                okHttpClientBuilder.addInterceptor(AuthInterceptor())

                // Network interceptors for performance tracing and error analytics
                okHttpClientBuilder.networkInterceptors().add(FirebasePerformanceInterceptor())

                okHttpClientBuilder.networkInterceptors().add(
                    AnalyticsTrackerInterceptor(context, errorAnalyticsTracker)
                )

                // Each call builds a new client with its own connection pool. Whether one client
                // is shared depends on how the result is stored.
                okHttpClientBuilder.build()
            }
            24 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                RelatedProgramsTypeAdapter(scope.get(), scope.get())
            }
            25 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Three dependencies are resolved by parameter type, so the scope must define each
                // one. A missing one throws when this branch runs.
                SearchResultTypeAdapter(scope.get(), scope.get(), scope.get())
            }
            26 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                SeasonTypeAdapter(scope.get(), scope.get())
            }
            27 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                SeriesTypeAdapter(scope.get(), scope.get())
            }
            28 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                StartPageTypeAdapter(scope.get(), scope.get())
            }
            else -> {
                // Any index outside 0–28, such as 29 or -1, builds this adapter.
                val scope = p1 as Scope
                p2 as ParametersHolder
                SubjectTreeTypeAdapter(scope.get(), scope.get(), scope.get())
            }
        }
    }
}
