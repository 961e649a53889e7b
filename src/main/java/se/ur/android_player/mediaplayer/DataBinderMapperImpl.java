/*
 * Turns an inflated layout root into its binding object for this module's three layouts.
 * getDataBinder maps the framework layout id to a local number through LAYOUT_IDS, checks the
 * root's tag, gathers child views into an array with ViewDataBinding.mapBindings and builds the
 * matching BindingImpl from it, then marks it dirty and requests a rebind. getLayoutId runs the
 * other way, from tag string to layout id, and collectDependencies lists the other modules'
 * mappers.
 */
package se.ur.android_player.mediaplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.ur.android_player.mediaplayer.databinding.ActivityMediaplayerBindingImpl;
import se.ur.android_player.mediaplayer.databinding.FragmentMediaplayerBindingImpl;
import se.ur.android_player.mediaplayer.databinding.ViewPlayNextBindingImpl;
import se.ur.android_player.mediaplayer.ui.PlayNextView;
import se.ur.android_player.widget.ProgressButton;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Framework layout id to local number 1 to 3; an absent id reads as 0, meaning not handled here.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(air.se.urplay.android_player.R.layout.activity_mediaplayer, 1);
    LAYOUT_IDS.put(air.se.urplay.android_player.R.layout.fragment_mediaplayer, 2);
    LAYOUT_IDS.put(air.se.urplay.android_player.R.layout.view_play_next, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Eight mappers from other modules, consulted by the framework for layouts missing from
    // LAYOUT_IDS.
    ArrayList<DataBinderMapper> list = new ArrayList<>(8);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new se.ur.android_player.api.DataBinderMapperImpl());
    list.add(new se.ur.android_player.database.DataBinderMapperImpl());
    list.add(new se.ur.android_player.domain.DataBinderMapperImpl());
    list.add(new se.ur.android_player.statistics.DataBinderMapperImpl());
    list.add(new se.ur.android_player.utils.DataBinderMapperImpl());
    list.add(new se.prinotix.android_player.designsystem.DataBinderMapperImpl());
    list.add(new se.prinotix.android_player.resources.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A result of 0 skips every branch and returns null for a layout this mapper does not own.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // Only the exact string "layout/activity_mediaplayer_0" passes; any other tag value throws
        // IllegalArgumentException.
        if (!"layout/activity_mediaplayer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_mediaplayer is invalid. Received: " + tag);
        }
        Object viewIds = ActivityMediaplayerBindingImpl.VIEW_ID_MAP;
        // Size 4 is the root at slot 0 plus the three ids of VIEW_ID_MAP at slots 1 to 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            ActivityMediaplayerBindingImpl.VIEW_ID_MAP);
        FragmentContainerView chromecastErrorHandlerFragment = (FragmentContainerView) bindings[3];
        FragmentContainerView continuePlayingFragment = (FragmentContainerView) bindings[2];
        FragmentContainerView mediaPlayerFragment = (FragmentContainerView) bindings[1];
        ActivityMediaplayerBindingImpl impl = new ActivityMediaplayerBindingImpl(component, view, 0);
        // -1 sets every dirty bit; invalidateAll below then stores 1 and requests a rebind.
        impl.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      if (localizedLayoutId == 2) {
        if (!"layout/fragment_mediaplayer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_mediaplayer is invalid. Received: " + tag);
        }
        Object viewIds = FragmentMediaplayerBindingImpl.VIEW_ID_MAP;
        // Size 9 covers the root at slot 0 and eight mapped ids at slots 1 to 8, e.g. video_view
        // in slot 1 becomes the PlayerView.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
            FragmentMediaplayerBindingImpl.VIEW_ID_MAP);
        PlayerControlView audioView = (PlayerControlView) bindings[2];
        MediaRouteButton chromeCastButton = (MediaRouteButton) bindings[6];
        ImageButton closeButton = (ImageButton) bindings[7];
        ComposeView dialogOverlay = (ComposeView) bindings[8];
        PlayNextView playNext = (PlayNextView) bindings[5];
        ProgressBar progressBar = (ProgressBar) bindings[3];
        PlayerView videoView = (PlayerView) bindings[1];
        ImageView videoWatermarkLogo = (ImageView) bindings[4];
        // Arguments follow constructor order, not slot order: slot 2 comes first and slot 1 near
        // the end.
        FragmentMediaplayerBindingImpl impl = new FragmentMediaplayerBindingImpl(component, view, audioView,
            chromeCastButton, closeButton, dialogOverlay, playNext, progressBar, videoView, videoWatermarkLogo);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      if (localizedLayoutId == 3) {
        if (!"layout/view_play_next_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_play_next is invalid. Received: " + tag);
        }
        Object viewIds = ViewPlayNextBindingImpl.VIEW_ID_MAP;
        // Size 3 is the root plus cancel_button in slot 1 and continue_button in slot 2.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            ViewPlayNextBindingImpl.VIEW_ID_MAP);
        Button cancelButton = (Button) bindings[1];
        ProgressButton continueButton = (ProgressButton) bindings[2];
        ViewPlayNextBindingImpl impl = new ViewPlayNextBindingImpl(component, view, cancelButton, continueButton);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no root tag to check, so null is returned at once.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and this path returns null for every layout.
    if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks: each expected root tag string to its framework layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_mediaplayer_0", air.se.urplay.android_player.R.layout.activity_mediaplayer);
      sKeys.put("layout/fragment_mediaplayer_0", air.se.urplay.android_player.R.layout.fragment_mediaplayer);
      sKeys.put("layout/view_play_next_0", air.se.urplay.android_player.R.layout.view_play_next);
    }
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; "layout/view_play_next_0" gives R.layout.view_play_next.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; other ids return null.
    return InnerBrLookup.sKeys.get(localId);
  }
}
