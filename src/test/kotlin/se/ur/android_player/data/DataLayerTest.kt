/*
 * Starts the content server and the app's Koin data, network, database and statistics modules
 * before each test. It then goes through data sources and repositories: start pages and products,
 * the subject tree with its cache, categories, paged search, translations, and per-profile user
 * data. stop ends Koin before stopping the server. The subject tree test stops the server itself,
 * so it assigns a freshly started one for stop to act on.
 */
package se.ur.android_player.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ur.android_player.api.di.apiNetworkModule
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.data.datasource.StartPageDataSource
import se.ur.android_player.database.di.databaseModule
import se.ur.android_player.di.modules.dataSourceModule
import se.ur.android_player.di.modules.idlingResourceModule
import se.ur.android_player.di.modules.networkModule
import se.ur.android_player.di.modules.prefsModule
import se.ur.android_player.di.modules.repositoryModule
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductIdentifier.ProductType
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.startpage.StartPage.ContentBlock
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.statistics.di.statisticsModule
import se.ur.android_player.startContentStandIn
import stubs.content.ContentServer

/**
 * The data layer as the app's Koin modules join it, against the content stand-in: the API client,
 * its type adapters and the repositories above them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    private lateinit var server: ContentServer
    private lateinit var koin: Koin

    @Before
    fun start() {
        server = startContentStandIn()
        val context = ApplicationProvider.getApplicationContext<Application>()
        koin = startKoin {
            androidContext(context)
            modules(apiNetworkModule, databaseModule, dataSourceModule, networkModule, prefsModule,
                repositoryModule, idlingResourceModule, statisticsModule)
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun startPageBlocksAndProductsComeFromTheApi() = runBlocking {
        val page = koin.get<StartPageDataSource>().refreshStartPages()
        // The first block is expected to be the featured block titled Utvalt, with at least one
        // item.
        val featured = page.blocks.first()
        assertEquals("Utvalt", featured.title)
        assertTrue(featured is ContentBlock.FeaturedBlock && featured.items.isNotEmpty())
        assertTrue(page.blocks.any { it is ContentBlock.ContinuePlayingBlock })

        val products = koin.get<ProductRepository>()
        val program = products.getProduct(ProductIdentifier(1011, ProductType.PROGRAM, null)) as Program
        assertEquals("Räven", program.title)
        // The parent series must list program 1011 in one of its seasons.
        val series = products.getParentProduct(program.productIdentifier, false)
        assertTrue(series is Series && series.seasons.any { season -> season.programs.any { it.programId == 1011 } })
    }

    @Test
    fun subjectTreeIsReadFromTheApiOnceThenFromTheCache() = runBlocking {
        val subjects = koin.get<SubjectTreeRepository>()
        // NO_PARENT asks for the top level of the subject tree.
        val top = subjects.getSubjects("NO_PARENT").orEmpty().map { it.name }
        assertTrue(top.contains("Naturvetenskap"))
        // With the server down, the second read can only come from what the repository kept from
        // the first read, so equal lists show the cache answered.
        server.stop()
        assertEquals(top, subjects.getSubjects("NO_PARENT").orEmpty().map { it.name })
        // Assigns a running server so that stop in @After has one to stop.
        server = ContentServer.start()
    }

    @Test
    fun categoryRelatedItemsSearchPagesAndTranslationsArriveAsDomainObjects() = runBlocking {
        val category = koin.get<CategoryRepository>().getCategoryBySlug("natur-och-miljo")
        assertEquals("Natur och miljö", category.title)
        assertTrue(category.startPage!!.blocks.isNotEmpty())
        assertTrue(koin.get<ProductRepository>().getRelatedContent(1011).isNotEmpty())

        val search = koin.get<SearchDataSource>()
        // A lambda, so each search call gets its own new map.
        val filters = { hashMapOf<String, Any>("product_type" to listOf("program"), "platform" to "prinotix") }
        // rows is the page size and start the offset: the first page covers hits 0 and 1, the
        // second page hits 2 and 3.
        val first = search.searchWithFilters(filters(), rows = 2, start = 0)
        val second = search.searchWithFilters(filters(), rows = 2, start = 2)
        // A total above 2 ensures the second page has results, and the empty intersection below
        // shows the two pages do not overlap.
        assertTrue(first.total > 2)
        assertEquals(2, first.results.size)
        assertTrue(first.results.all { it is Program } && second.results.all { it is Program })
        assertTrue(first.results.map { it.programNumber }.intersect(second.results.map { it.programNumber }.toSet()).isEmpty())

        val translations = koin.get<TranslationsRepository>()
        assertEquals("Svenska", translations.getLanguages()!!.translations["swe"])
        assertTrue(translations.getAllTypicalAgeRanges()!!.translations.containsKey("preschool"))
    }

    @Test
    fun savedItemProgressAndSearchHistoryPersistPerProfile() = runBlocking {
        val program = koin.get<ProductRepository>().getProduct(ProductIdentifier(1011, ProductType.PROGRAM, null)) as Program
        val user = koin.get<UserRepository>()
        // The active child id selects the profile that the following user calls read and write.
        user.setActiveChildId(0)
        user.setProductOwned(program, true)
        user.saveProgress(program, 30_000L)
        user.purchaseProduct(program)
        assertEquals(listOf(1011), user.refreshUser().map { it.productId })
        // fetchChildById(1011) returns the 30_000 ms progress saved for that program.
        assertEquals(30_000L, user.fetchChildById(1011))
        assertEquals(listOf(1011), user.getChildFlow().first().map { it.itemId })

        // After switching to profile 1, none of profile 0's owned items, children or flow entries
        // show.
        user.setActiveChildId(1)
        assertTrue(user.refreshUser().isEmpty() && user.loadChildren().isEmpty())
        assertTrue(user.getChildFlow().first().isEmpty())
    }
}
