package se.ur.android_player.presentation.mypage

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import se.prinotix.android_player.composables.screens.mypage.MyPageState
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.idleUntil
import se.ur.android_player.startContentStandIn

/**
 * J14: after saving two programs and playing one, my page's view model (from the app's Koin) shows
 * them in its saved row and its history row, with the products from the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun savedAndPlayedProgramsFillTheTwoRows() {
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
        idleUntil { rows().let { it.size == 2 && it[0].size == 2 } }
        assertEquals(listOf(setOf(1011, 1012), setOf(1011)), rows())
    }
}
