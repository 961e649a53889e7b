package se.ur.android_player.mediaplayer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity layout. It exposes no view fields.
 */
public abstract class ActivityMediaplayerBinding extends ViewDataBinding {
  public ActivityMediaplayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
