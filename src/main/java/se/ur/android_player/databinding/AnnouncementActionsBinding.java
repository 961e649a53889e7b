/*
 * Declares the two buttons and the AnnouncementViewModel of the announcement actions layout;
 * AnnouncementActionsBindingImpl supplies the binding logic.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.announcement.AnnouncementViewModel;

public abstract class AnnouncementActionsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final Button dismissButton;

  public AnnouncementViewModel mViewModel;

  public AnnouncementActionsBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton, Button dismissButton) {
    // One observable field is tracked: the view model's links LiveData, which the subclass
    // registers as field 0.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
  }

  public abstract void setViewModel(AnnouncementViewModel viewModel);
}
