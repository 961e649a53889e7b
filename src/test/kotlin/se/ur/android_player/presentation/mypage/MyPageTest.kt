package se.ur.android_player.presentation.mypage

import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.prinotix.android_player.composables.screens.mypage.MyPageState
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import stubs.content.ContentServer

/**
 * J14: after saving two programs and playing one, my page's view model (from the app's Koin) shows
 * them in its saved row and its history row, with the products from the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    private val server = ContentServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun savedAndPlayedProgramsFillTheTwoRows() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", server.baseUrl()).commit()
        val koin = GlobalContext.get()
        runBlocking {
            val products = koin.get<ProductRepository>()
            val user = koin.get<UserRepository>()
            val fox = products.getProduct(ProductIdentifier(1011, ProductIdentifier.ProductType.PROGRAM, null)) as Program
            val moose = products.getProduct(ProductIdentifier(1012, ProductIdentifier.ProductType.PROGRAM, null)) as Program
            user.setProductOwned(fox, true)
            user.setProductOwned(moose, true)
            user.saveProgress(fox, 60_000L)
        }
        val viewModel = koin.get<MyPageViewModel>()
        fun rows() = ((viewModel.viewState.value as? ViewState.Success<*>)?.data as? MyPageState)?.items?.value.orEmpty()
            .map { row -> row.collectionItems.map { (it as StartPageItem.SingleProductItem).productItem.productId }.toSet() }
        val end = System.currentTimeMillis() + 5000
        while (rows().let { it.size < 2 || it[0].size < 2 } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(setOf(1011, 1012), setOf(1011)), rows())
    }
}
