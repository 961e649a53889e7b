package se.ur.android_player.mediaplayer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.mediaplayer.ui.ProgressButton;

/**
 * Holds the two buttons of the play-next view. Both fields are fixed at construction.
 */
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
    // 0 local fields, which must stay equal to LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }
}
