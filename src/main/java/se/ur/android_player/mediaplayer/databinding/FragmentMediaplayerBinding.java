/*
 * Abstract binding for fragment_mediaplayer exposing its eight child views as final fields, set
 * once by the constructor from views the mapper found by id. The static inflate and bind helpers
 * return the concrete binding through DataBindingUtil and the module's mapper.
 */
package se.ur.android_player.mediaplayer.databinding;

import air.se.urplay.android_player.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import se.ur.android_player.mediaplayer.ui.PlayNextView;

public abstract class FragmentMediaplayerBinding extends ViewDataBinding {
  /**
   * Declared 0, matching the local field count passed to the superclass constructor.
   */
  public static final int LOCAL_FIELD_COUNT;
  /**
   * Filled from mapper slots: playerControlView from audio_view (2), routeButton from
   * chromeCastButton (6), composeView from dialog_overlay (8), playNextView from playNext (5),
   * playerView from video_view (1), watermarkLogo from video_watermark_logo (4).
   */
  public final PlayerControlView playerControlView;
  public final MediaRouteButton routeButton;
  public final ImageButton closeButton;
  public final ComposeView composeView;
  public final PlayNextView playNextView;
  public final ProgressBar progressBar;
  public final PlayerView playerView;
  public final ImageView watermarkLogo;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentMediaplayerBinding(DataBindingComponent _bindingComponent, View _root,
        PlayerControlView playerControlView,
        MediaRouteButton routeButton,
        ImageButton closeButton,
        ComposeView composeView, PlayNextView playNextView,
        ProgressBar progressBar, PlayerView playerView,
        ImageView watermarkLogo) {
    super(_bindingComponent, _root, 0);
    this.playerControlView = playerControlView;
    this.routeButton = routeButton;
    this.closeButton = closeButton;
    this.composeView = composeView;
    this.playNextView = playNextView;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.watermarkLogo = watermarkLogo;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may supply layout
   * parameters either way.
   */
  public static FragmentMediaplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mediaplayer, root, attachToRoot);
  }

  public static FragmentMediaplayerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
