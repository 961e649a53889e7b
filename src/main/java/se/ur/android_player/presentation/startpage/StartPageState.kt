/*
 * Holds the start page's loading flag as Compose state.
 */
package se.ur.android_player.presentation.startpage

import androidx.compose.runtime.mutableStateOf

class StartPageState {
    val loadingState = mutableStateOf(false)
}
