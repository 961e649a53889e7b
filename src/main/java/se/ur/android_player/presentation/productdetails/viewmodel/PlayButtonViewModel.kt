package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.SavedItem
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager

/**
 * The product page's play button (product_details_play_layout): its label, icon and enabled state
 * for the program the page plays, and whether that program is the one playing now.
 */
class PlayButtonViewModel(
    val resources: Resources,
    val productDetails: LiveData<ProductDetails?>,
    savedItem: (programId: Int) -> Flow<SavedItem?>,
    currentProgram: Flow<Program?>,
    private val trackingManager: ProductDetailsTrackingManager,
    /** Starts the player. */
    val launcher: MediaPlayerManager,
) {

    enum class PlayStatus { NOT_STARTED, STARTED, PLAYED }

    /**
     * The program the button plays and how far the profile has watched it.
     */
    data class PlayInfo(val program: Program, val playStatus: PlayStatus)

    val currentProgram: LiveData<Program?> = currentProgram.asLiveData()

    /**
     * Null while the page has no program to play.
     */
    val playInfo: LiveData<PlayInfo?> = productDetails.switchMap { details ->
        val program = details?.playButtonProgram
        if (program == null) {
            MutableLiveData(null)
        } else {
            savedItem(program.programId).map { saved -> PlayInfo(program, playStatus(program, saved)) }.asLiveData()
        }
    }

    /**
     * True while the page's program is the one in the player.
     */
    val isPlaying: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun update() {
            val programId = playInfo.value?.program?.programId
            value = programId != null && programId == this@PlayButtonViewModel.currentProgram.value?.programId
        }
        addSource(playInfo) { update() }
        addSource(this@PlayButtonViewModel.currentProgram) { update() }
    }

    /**
     * Only a program that is available now can be played.
     */
    val enabled: LiveData<Boolean> = playInfo.map { info ->
        info?.program?.availability?.toAvailabilityStatus() == AvailabilityStatus.Available
    }

    val icon: LiveData<Int> = enabled.map { playable ->
        if (playable) R.drawable.ic_media_controls_play_24 else R.drawable.ic_not_available_24
    }

    val text: LiveData<Spannable> = playInfo.map { info -> label(info) }

    /** A play button's click, with the text the button showed. */
    fun trackPlayClick(clickText: String, program: Program) = trackingManager.trackQuery("play", program, clickText)

    /**
     * The action in bold ("Play", "Continue", "Play again"), then " · " and the trailer or episode
     * text when there is one: "Continue · Episode 3".
     */
    fun label(info: PlayInfo?): Spannable {
        val action = resources.getString(
            when (info?.playStatus) {
                PlayStatus.STARTED -> R.string.product_details_continue_playing
                PlayStatus.PLAYED -> R.string.product_details_play_again
                else -> R.string.product_details_play
            }
        )
        val program = info?.program
        val detail = when {
            program == null -> null
            program.isTrailer -> resources.getString(R.string.product_details_trailer)
            (program.episodeNumber ?: 0) > 0 -> resources.getString(R.string.product_details_episode, program.episodeNumber)
            else -> null
        }
        val text = if (detail == null) action else "$action · $detail"
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, action.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /**
         * From this share of its length on, a program counts as watched.
         */
        const val PLAYED_FRACTION = 0.95

        fun playStatus(program: Program, saved: SavedItem?): PlayStatus {
            val position = saved?.currentPositionMs ?: 0L
            return when {
                position <= 0L -> PlayStatus.NOT_STARTED
                program.durationMs > 0 && position >= program.durationMs * PLAYED_FRACTION -> PlayStatus.PLAYED
                else -> PlayStatus.STARTED
            }
        }
    }
}
