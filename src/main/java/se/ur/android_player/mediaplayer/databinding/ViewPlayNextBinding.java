/*
 * Abstract binding for view_play_next holding its cancel button and progress continue button,
 * assigned once in the constructor; inflate and bind obtain the concrete binding through
 * DataBindingUtil.
 */
package se.ur.android_player.mediaplayer.databinding;

import air.se.urplay.android_player.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.widget.ProgressButton;

public abstract class ViewPlayNextBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;
  public final Button cancelButton;
  public final ProgressButton continueButton;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewPlayNextBinding(DataBindingComponent _bindingComponent, View _root,
        Button cancelButton,
        ProgressButton continueButton) {
    // Local field count 0: the binding observes no objects, consistent with LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  /**
   * The layout id passed on lets the mapper pick ViewPlayNextBindingImpl and check the root tag.
   */
  public static ViewPlayNextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_play_next, root, attachToRoot);
  }

  public static ViewPlayNextBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
