/*
 * Declares the info text view and the AnnouncementViewModel of a layout whose binding logic lives
 * in AnnouncementInfoBindingImpl.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.announcement.AnnouncementViewModel;

public abstract class AnnouncementInfoBinding extends ViewDataBinding {
  public final TextView infoText;

  public AnnouncementViewModel mViewModel;

  public AnnouncementInfoBinding(DataBindingComponent _bindingComponent, View _root,
      TextView infoText) {
    // One observable field is tracked: the descriptions LiveData, which the subclass registers as
    // field 0.
    super(_bindingComponent, _root, 1);
    this.infoText = infoText;
  }

  public abstract void setViewModel(AnnouncementViewModel viewModel);
}
