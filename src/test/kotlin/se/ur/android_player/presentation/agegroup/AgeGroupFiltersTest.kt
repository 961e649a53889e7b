package se.ur.android_player.presentation.agegroup

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.compose.LazyPagingItems
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.service.SearchNetworkService
import se.ur.android_player.api.typeadapter.SearchResultTypeAdapter
import se.ur.android_player.api.typeadapter.mapper.FacetsDataMapper
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.data.datasource.StartPageDataSource
import se.ur.android_player.data.datasource.TranslationsDataSource
import se.ur.android_player.data.provider.network.SearchUrlBuilder
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.SearchResponse
import se.ur.android_player.domain.model.TranslationSet
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.repository.ChildWorldRepositoryImpl
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.presentation.startpage.StartPageListBuilder
import se.ur.android_player.statistics.managers.AgeGroupTrackingManager
import se.ur.android_player.test.espresso.IdlingResource
import stubs.content.ContentServer
import java.lang.reflect.Proxy

/**
 * The plain Application replaces the app's own, so the view model's collaborators come only from
 * what viewModel builds here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgeGroupFiltersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = ContentServer.start()

    /** LazyPagingItems works on Compose's main-thread dispatcher, shared by every test: what it posted runs before the next test's looper starts empty. */
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        server.stop()
    }

    /** Stands in for collaborators the age-group page only stores; flows are empty, the rest null. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == kotlinx.coroutines.flow.Flow::class.java) emptyFlow<Any>() else null
    } as T

    /**
     * Two Gson instances: models parses the API models with their date format, and gson uses
     * models inside the adapter that turns a whole search response into SearchResponse.
     */
    private fun api(): ApiRestService {
        // The app's date format, for the API models the adapter reads.
        val models = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create()
        val gson = GsonBuilder()
            .registerTypeAdapter(SearchResponse::class.java, SearchResultTypeAdapter(models, ProductDataMapper(), FacetsDataMapper()))
            .create()
        return Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(ApiRestService::class.java)
    }

    /** The page for one age group: search and language facets from the content stand-in, no featured row. */
    private fun viewModel(ageGroup: String): AgeGroupViewModel {
        // One child-world store is passed to the search service, the search repository and the
        // translations repository, so all of them read the same preferences file.
        val childWorld = ChildWorldRepositoryImpl(context.getSharedPreferences("agegroup", Context.MODE_PRIVATE))
        val api = api()
        // Only the languages are given; both age-range lookups return null. Four codes are named
        // here, yet the test expects two of them offered, swe and eng.
        val languages = object : TranslationsDataSource {
            override suspend fun getTypicalAgeRanges() = null
            override suspend fun getTypicalChildAgeRanges() = null
            override suspend fun getLanguages() = TranslationSet.LanguagesTranslationSet(
                linkedMapOf("eng" to "Engelska", "fin" to "Finska", "sgn-SWE" to "Svenskt teckenspråk", "swe" to "Svenska")
            )
        }
        // With no start page for any age group and no recommendations, the page has no featured
        // row. refreshStartPages throws, so any call to it fails the test.
        val noStartPage = object : StartPageDataSource {
            override suspend fun getStartPageForAgeGroup(ageGroup: String) = null
            override suspend fun getRecommendations() = emptyList<Product>()
            override suspend fun refreshStartPages() = throw UnsupportedOperationException()
        }
        val viewModel = AgeGroupViewModel(
            ageGroup = ageGroup,
            title = "Mellanstadiet",
            startPageRepository = StartPageRepository(noStartPage, unused(), unused(), unused()),
            searchRepository = SearchRepository(SearchNetworkService(childWorld, api, SearchUrlBuilder()), api, unused(), childWorld, unused()),
            translationsRepository = TranslationsRepository(languages, languages, childWorld),
            startPageListBuilder = StartPageListBuilder(unused()),
            trackingManager = AgeGroupTrackingManager(unused(), unused()),
            idlingResource = unused<IdlingResource>(),
        )
        // The content load runs on background threads (network), then sets the state on the main thread.
        while (viewModel.viewState.value !is ViewState.Success) {
            // Each pass sleeps 20 ms so the network threads can progress, then runs whatever they
            // posted to the main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel
    }

    /** The titles of the first page the grid's paging source loads for the current search parameters. */
    private fun AgeGroupViewModel.grid(): List<String?> = runBlocking {
        // The source is typed by cast. Refresh(null, 50, false) asks for the first page, 50 items,
        // without placeholders, and the cast to Page throws if the load returns an error result.
        @Suppress("UNCHECKED_CAST")
        val source = SearchAction(this@grid, 0).invoke() as PagingSource<Int, Product>
        (source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data.map { it.title }
    }

    @Test
    fun filterChoicesBecomeSearchParametersAndChangeTheGrid() {
        val viewModel = viewModel("primary4-6")
        // The handlers take paging items, so an empty flow is passed; the grid is read through
        // grid() rather than from these items.
        val items = LazyPagingItems(flowOf(PagingData.empty<Product>()))
        // params is fetched once and read again after each change, so the handlers must update
        // this same map.
        val params = viewModel.searchParams
        // Defaults: watch, Swedish, most viewed, no accessibility filter; only languages with hits are offered.
        assertEquals(listOf("primary4-6"), params["typical_age_range"])
        // The two accessibility flags hold Booleans, while format, language and sort hold strings
        // and the age range is a one-item list.
        assertEquals(listOf("video", "swe", "most_viewed", false, false),
            listOf(params["format"], params["language"], params["sort"], params["is_audio_described"], params["is_sign_language_interpreted"]))
        val languages = viewModel.filterState.languageFilter
        assertEquals("swe", languages.selectedOption.searchValue)
        assertEquals(listOf("swe", "eng"), languages.options.map { it.searchValue })
        // The grid holds the age group's seasons: the two of Språkresan.
        assertEquals(listOf("Språkresan", "Språkresan"), viewModel.grid())

        // The same handler serves every choice below: a filter key plus one of that filter's
        // options.
        val select = FilterSelectionHandler(0, viewModel, items)
        select("language", languages.options.first { it.searchValue == "eng" })
        assertEquals("eng", params["language"])
        assertEquals("eng", languages.selectedOption.searchValue)
        assertEquals(listOf("Språkresan", "Språkresan"), viewModel.grid())

        // The last sort option is the title sort.
        select("sort", viewModel.filterState.sortFilter.options.last())
        assertEquals("title", params["sort"])
        select("format", viewModel.filterState.formatFilter.options.first { it.searchValue == "audio" })
        assertEquals("audio", params["format"])
        // Audio gives no hits for this age group. The next line puts video back, so the toggles
        // below run on the default format.
        assertEquals(emptyList<String>(), viewModel.grid())
        select("format", viewModel.filterState.formatFilter.options.first { it.searchValue == "video" })

        // Sign language and audio description exclude each other until the chosen one is turned off.
        val filters = viewModel.filterState
        // Toggle index 1 is the sign-language filter, as the parameter shows. Calling it twice
        // turns it on and then off again.
        BooleanFilterToggle(viewModel, items, 1).invoke()
        assertEquals(true, params["is_sign_language_interpreted"])
        assertTrue(filters.signLanguageFilter.isChecked)
        assertFalse(filters.audioDescribedFilter.isEnabled)
        // Sign-language interpretation also leaves this age group's grid empty.
        assertEquals(emptyList<String>(), viewModel.grid())
        BooleanFilterToggle(viewModel, items, 1).invoke()
        assertEquals(false, params["is_sign_language_interpreted"])
        // With sign language off, neither accessibility filter is disabled any longer.
        assertTrue(filters.audioDescribedFilter.isEnabled && filters.signLanguageFilter.isEnabled)
    }
}
