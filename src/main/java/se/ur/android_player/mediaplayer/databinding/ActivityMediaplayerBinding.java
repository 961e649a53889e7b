/*
 * Abstract binding type for the activity_mediaplayer layout; both static helpers delegate to
 * DataBindingUtil, which reaches the module's mapper to build the concrete
 * ActivityMediaplayerBindingImpl.
 */
package se.ur.android_player.mediaplayer.databinding;

import air.se.urplay.android_player.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMediaplayerBinding extends ViewDataBinding {
  public ActivityMediaplayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityMediaplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_mediaplayer, root, attachToRoot);
  }

  /**
   * A root not tagged "layout/activity_mediaplayer_0" is rejected by the mapper.
   */
  public static ActivityMediaplayerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
