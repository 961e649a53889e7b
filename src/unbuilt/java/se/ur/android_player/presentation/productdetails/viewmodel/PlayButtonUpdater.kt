/*
 * Recomputes one Boolean from the view model's current LiveData values and writes it into the
 * given MediatorLiveData; caseIndex chooses which Boolean. It returns Unit, and the LiveData write
 * is its only effect.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import androidx.lifecycle.MediatorLiveData
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.toAvailabilityStatus

class PlayButtonUpdater(
    val viewModel: PlayButtonViewModel,
    val liveData: MediatorLiveData<Boolean>,
    val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val availability = viewModel.playInfo.value?.program?.availability?.toAvailabilityStatus()
                val currentProgramId = viewModel.currentProgram.value?.programId
                // Gives true only when the play-info program is Available and its id differs from
                // the current program's id; a null current program also counts as different.
                val value = if (availability == AvailabilityStatus.Available) {
                    val playInfoProgram = viewModel.playInfo.value?.program
                    playInfoProgram?.programId != currentProgramId
                } else {
                    false
                }
                liveData.value = value
            }

            else -> {
                val value: Boolean
                val productDetails = viewModel.productDetails.value?.viewFocusedProduct
                val hasSelectedFilters = viewModel.hasSelectedFilters.value == true
                val subjects = productDetails?.subjects
                // Gives true only when the focused product has at least one subject and filters
                // are selected; a null hasSelectedFilters counts as false.
                value = !subjects.isNullOrEmpty() && hasSelectedFilters
                liveData.value = value
            }
        }
        return Unit
    }
}
