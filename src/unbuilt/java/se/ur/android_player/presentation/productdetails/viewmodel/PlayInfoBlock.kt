/*
 * Builds the play button's info inside a LiveData builder scope and emits it: null when there is
 * no playable program, otherwise a PlayInfo combining a strategy chosen from the focused product,
 * the program and a status fetched from the view model.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import androidx.lifecycle.LiveDataScope
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.isNewsSeason
import se.ur.android_player.domain.model.productpage.PlayStrategy
import se.ur.android_player.domain.model.productpage.ProductDetails
import timber.log.Timber

internal suspend fun LiveDataScope<PlayButtonViewModel.PlayInfo?>.playInfoBlock(
    program: Program?,
    details: ProductDetails,
    model: PlayButtonViewModel
) =
    if (program == null) {
        // Without a playable program, observers receive null.
        emit(null)
    } else {
        val product = details.viewFocusedProduct
        // News seasons play the latest episode and other seasons the next one; any non-season
        // product plays the selected program.
        val playStrategy = if (product is Season) {
            if (product.isNewsSeason) {
                PlayStrategy.PLAY_LATEST
            } else {
                PlayStrategy.PLAY_NEXT
            }
        } else {
            PlayStrategy.PLAY_SELECTED
        }

        val playStatus = model.getPlayStatus(
            product = product,
            playableProgram = program
        )

        val playInfo = PlayButtonViewModel.PlayInfo(
            playStrategy = playStrategy,
            playableProgram = program,
            playStatus = playStatus
        )
        Timber.d("Play button info: $playInfo")

        emit(playInfo)
    }
