package se.ur.android_player.presentation.category

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import se.prinotix.android_player.composables.screens.startpage.StartPageState
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.idleUntil
import se.ur.android_player.startContentStandIn

/**
 * J6: the category page's view model, as the app's Koin gives it to the category fragment, loads
 * the category from the content stand-in: its title becomes the screen name and its start page
 * blocks the page's items.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryPageTest {

    private val server = startContentStandIn()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun categoryPageShowsTheCategorysBlocksUnderItsName() {
        val viewModel = GlobalContext.get().get<CategoryViewModel> { parametersOf("natur-och-miljo") }
        idleUntil { viewModel.getViewState() is ViewState.Success }
        val state = viewModel.getViewState() as ViewState.Success<StartPageState>
        assertTrue(state.data.startPageList.isNotEmpty())
        viewModel.screenName.observeForever { }
        assertEquals("Natur och miljö", viewModel.screenName.value)
    }
}
