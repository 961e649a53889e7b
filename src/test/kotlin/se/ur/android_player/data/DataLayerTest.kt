package se.ur.android_player.data

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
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
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.statistics.di.statisticsModule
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
        server = ContentServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", server.baseUrl()).commit()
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
        val featured = page.blocks.first()
        assertEquals("Utvalt", featured.title)
        assertTrue(featured is ContentBlock.FeaturedBlock && featured.items.isNotEmpty())
        assertTrue(page.blocks.any { it is ContentBlock.ContinuePlayingBlock })

        val products = koin.get<ProductRepository>()
        val program = products.getProduct(ProductIdentifier(1011, ProductType.PROGRAM, null)) as Program
        assertEquals("Räven", program.copyright)
        val series = products.getParentProduct(program.productIdentifier, false)
        assertTrue(series is Series && series.seasons.any { season -> season.programs.any { it.programId == 1011 } })
    }

    @Test
    fun subjectTreeIsReadFromTheApiOnceThenFromTheCache() = runBlocking {
        val subjects = koin.get<SubjectTreeRepository>()
        val top = subjects.getSubjects("NO_PARENT").orEmpty().map { it.name }
        assertTrue(top.contains("Naturvetenskap"))
        server.stop()
        assertEquals(top, subjects.getSubjects("NO_PARENT").orEmpty().map { it.name })
        server = ContentServer.start()
    }
}
