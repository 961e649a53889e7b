package se.ur.android_player.mediaplayer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.CastButtonFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.ur.android_player.domain.model.ProgramFormat
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.mediaplayer.databinding.FragmentMediaplayerBinding
import se.ur.android_player.utils.bindingadapters.setVisible

/**
 * The player screen: Media3's PlayerView for video or PlayerControlView for audio, the watermark,
 * the buffering indicator, the play-next view, the route and close buttons.
 */
class MediaPlayerFragment : Fragment() {

    val mediaPlayerManager: MediaPlayerManager by inject()

    /** Holds the track groups, speed, chapters and the pending dialog of the Compose overlay. */
    val viewModel: MediaPlayerViewModel by viewModel()

    var mediaPlayerBinding: FragmentMediaplayerBinding? = null
        private set

    /** The program format named by the "programFormat" argument. */
    val programFormat: Lazy<ProgramFormat> = lazy { FragmentStateAction(this, 0).invoke() as ProgramFormat }

    /** The layout holding the player controls; the guidelines are laid out against it. */
    val playerControlsLayout: ConstraintLayout
        get() = mediaPlayerBinding!!.root as ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMediaplayerBinding.inflate(inflater, container, false)
        mediaPlayerBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mediaPlayerBinding ?: return
        binding.lifecycleOwner = viewLifecycleOwner

        val isVideo = programFormat.value == ProgramFormat.VIDEO
        binding.playerView.setVisible(isVideo)
        binding.watermarkLogo.setVisible(isVideo)
        binding.playerControlView.setVisible(!isVideo)
        // The overlay's view model listens before the player is attached, so it hears the track
        // groups the attach reports.
        viewModel.trackGroups
        mediaPlayerManager.getLocalPlayer()?.let { player ->
            if (isVideo) player.attachPlayerView(binding.playerView) else player.attachControlView(binding.playerControlView)
        }

        binding.closeButton.setOnClickListener(PlayerViewClickListener(this, 0))
        CastButtonFactory.setUpMediaRouteButton(requireContext().applicationContext, binding.routeButton)

        binding.playNextView.setOnCancelClickListener { PlayNextLambda(this, 0).invoke(it) }
        binding.playNextView.setOnContinueClickListener { PlayNextLambda(this, 1).invoke(it) }
        mediaPlayerManager.playNextCountdown.state.observe(viewLifecycleOwner) { PlayNextLambda(this, 2).invoke(it) }

        FragmentStateAction(this, 1).invoke()

        // The Compose overlay: the speed, subtitle/audio and chapters buttons, and the dialog a
        // button leaves pending; closing the dialog clears it.
        binding.composeView.setContent {
            UrTheme.mediaPlayerTheme {
                PlayerOverlay(viewModel)
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @androidx.compose.runtime.Composable
    private fun PlayerOverlay(viewModel: MediaPlayerViewModel) {
        val windowSizeClass = calculateWindowSizeClass(requireActivity())
        Box(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.align(Alignment.TopCenter), verticalAlignment = Alignment.CenterVertically) {
                PlayerSettings(viewModel)
                ChaptersButton(viewModel)
            }
            showDialog(viewModel, windowSizeClass) { viewModel.pendingSelection.value = null }
        }
    }

    override fun onDestroyView() {
        mediaPlayerBinding = null
        super.onDestroyView()
    }
}
