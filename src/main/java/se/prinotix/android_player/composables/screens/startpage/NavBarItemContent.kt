/*
 * Renders a start page nav bar entry: Content passes the stored bar type, layout and callbacks to
 * showStartPageNavBar, and a sub-category click only sets dialogVisible to true.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.startpage.StartPageNavBarType

class NavBarItemContent(
    val navBarType: StartPageNavBarType,
    val configuration: ScreenConfiguration,
    val onNavigate: (String, String) -> Unit,
    val onCategoryClick: (Category) -> Unit,
    val dialogVisible: MutableState<Boolean>
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        // Keyed on dialogVisible, so one lambda is reused until a different state object arrives.
        val onSubCategoryClick = remember(dialogVisible) { { dialogVisible.value = true } }
        showStartPageNavBar(
            navBarType,
            configuration,
            onNavigate,
            onCategoryClick,
            onSubCategoryClick
        )
    }
}
