/*
 * Holds My page state: a flow of the currently playing program and an observable list of
 * collections that starts empty.
 */
package se.prinotix.android_player.composables.screens.mypage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.startpage.StartPageItem

data class MyPageState(
    val currentlyPlaying: Flow<Program?>,
) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy.
     */
    val items: MutableState<List<StartPageItem.Collection>> =
        mutableStateOf(emptyList())

}
