/*
 * Holds the loaded profiles and an observable selected profile id, which starts as null.
 */
package se.ur.android_player.presentation.profileselection

import androidx.compose.runtime.mutableStateOf

import se.ur.android_player.domain.model.Profile

data class ProfileSelectionState(
    val profiles: List<Profile>
) {
    val selectedProfileId = mutableStateOf<Int?>(null)
}
