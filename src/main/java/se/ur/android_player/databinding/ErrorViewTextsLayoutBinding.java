/*
 * Base binding for the error texts layout, holding the title and message TextViews and the
 * ErrorViewModel that setViewModel assigns. The count 2 reserves local field slots for the two
 * observed LiveData texts.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.errorview.ErrorViewModel;

public abstract class ErrorViewTextsLayoutBinding extends ViewDataBinding {
  public final TextView messageView;
  public final TextView titleView;
  public ErrorViewModel mViewModel;

  public ErrorViewTextsLayoutBinding(DataBindingComponent _bindingComponent, View _root, TextView messageView, TextView titleView) {
    super(_bindingComponent, _root, 2);
    this.messageView = messageView;
    this.titleView = titleView;
  }
  public abstract void setViewModel(ErrorViewModel viewModel);
}
