/*
 * Concrete binding for fragment_mediaplayer: the layout declares no variables or observed fields,
 * so the only state is mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, the
 * resulting executeBindings resets it to 0 with nothing else to update, and hasPendingBindings
 * reports whether it is nonzero.
 */
package se.ur.android_player.mediaplayer.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import se.ur.android_player.mediaplayer.ui.PlayNextView;

public class FragmentMediaplayerBindingImpl extends FragmentMediaplayerBinding {

  /**
   * Child view id to slot number in the mapBindings array, e.g. video_view to 1 and dialog_overlay
   * to 8; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.video_view, 1);
    VIEW_ID_MAP.put(R.id.audio_view, 2);
    VIEW_ID_MAP.put(R.id.progressBar, 3);
    VIEW_ID_MAP.put(R.id.video_watermark_logo, 4);
    VIEW_ID_MAP.put(R.id.playNext, 5);
    VIEW_ID_MAP.put(R.id.chromeCastButton, 6);
    VIEW_ID_MAP.put(R.id.closeButton, 7);
    VIEW_ID_MAP.put(R.id.dialog_overlay, 8);
  }

  /**
   * Set to -1 by the mapper right after construction, then to 1 by invalidateAll.
   */
  public long mDirtyFlags;

  public FragmentMediaplayerBindingImpl(
    DataBindingComponent _bindingComponent,
    View _root,
    PlayerControlView playerControlView,
    MediaRouteButton routeButton,
    ImageButton closeButton,
    ComposeView composeView,
    PlayNextView playNextView,
    ProgressBar progressBar,
    PlayerView playerView,
    ImageView watermarkLogo
  ) {
    super(_bindingComponent, _root, playerControlView,routeButton,closeButton,composeView,playNextView,progressBar,playerView,watermarkLogo);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int i, Object o, int i1) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }

    requestRebind();

  }

}
