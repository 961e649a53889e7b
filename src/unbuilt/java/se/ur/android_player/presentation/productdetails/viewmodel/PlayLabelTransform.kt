/*
 * Turns a LiveData value into a play button label or a series description, with the branch picked
 * by an integer mode set in the constructor.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import androidx.lifecycle.MediatorLiveData
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season

/**
 * Each instance keeps the view model and the target MediatorLiveData it was built with, and invoke
 * casts both to the types its mode expects.
 */
class PlayLabelTransform : Function1<Any?, Any?> {
    val mode: Int
    val result: MediatorLiveData<*>
    val viewModel: Any

    /**
     * Always mode 2, where result holds the season rather than a label.
     */
    constructor(seasonLiveData: MediatorLiveData<*>, bottomSheetViewModel: BottomSheetViewModel) {
        mode = 2
        result = seasonLiveData
        viewModel = bottomSheetViewModel
    }

    constructor(playButtonViewModel: PlayButtonViewModel, playLabel: MediatorLiveData<String>, mode: Int) {
        this.mode = mode
        viewModel = playButtonViewModel
        result = playLabel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Modes 0 and 1 build the same label: each takes one input from its argument and reads the
        // other from the view model, so a change to either recomputes it.
        return when (mode) {
            0 -> {
                val playLabelLiveData = p1 as Boolean
                val playInfo = (viewModel as PlayButtonViewModel).playInfo.value
                (result as MediatorLiveData<String>).value = when {
                    // A hidden label is the empty string whatever the play status.
                    playLabelLiveData -> ""
                    playInfo?.playStatus == PlayButtonViewModel.PlayStatus.PLAYED -> "\ue013"
                    else -> "\ue009"
                }
                Unit
            }
            1 -> {
                val playInfo = p1 as PlayButtonViewModel.PlayInfo?
                val hideLabel = (viewModel as PlayButtonViewModel).hideLabel.value ?: false
                (result as MediatorLiveData<String>).value = when {
                    hideLabel -> ""
                    playInfo?.playStatus == PlayButtonViewModel.PlayStatus.PLAYED -> "\ue013"
                    else -> "\ue009"
                }
                Unit
            }
            else -> {
                val focusedItem = p1 as Product
                // Only a Program gets a description, and only when the season in result has one;
                // otherwise this returns null.
                val seasonDescription = if (focusedItem is Program) (result.value as Season?)?.description else null
                if (seasonDescription != null) {
                    val title = (viewModel as BottomSheetViewModel).resources.getString(R.string.about_the_series)
                    BottomSheetViewModel.Description(title, seasonDescription)
                } else {
                    null
                }
            }
        }
    }

}
