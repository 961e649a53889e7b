/*
 * Holds the start page entries and nav bar type as data, plus a currently playing flow that by
 * default completes without emitting.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.model.startpage.StartPageNavBarType

data class StartPageState(
    val startPageList: List<StartPageItem>,
    val navBarType: StartPageNavBarType?,
    val currentlyPlaying: Flow<Program?> = flow { },
) {
    // These states are declared in the body, so they are left out of equals and copy, and a copy
    // starts empty and not loading.
    val programs = mutableStateOf<List<ProductListItem>>(emptyList())
    val categories = mutableStateOf<List<ProductListItem>>(emptyList())
    val loading = mutableStateOf(false)
}
