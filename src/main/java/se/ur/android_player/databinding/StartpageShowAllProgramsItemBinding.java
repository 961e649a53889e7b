/*
 * Base type for the show-all item. It keeps the show-all button and the current
 * ShowAllProgramsItemViewModel, while the subclass's setModel stores the model and schedules the
 * button's visibility update.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.startpage.viewmodel.ShowAllProgramsItemViewModel;

public abstract class StartpageShowAllProgramsItemBinding extends ViewDataBinding {
  public final Button showAllButton;
  public ShowAllProgramsItemViewModel mModel;
  public StartpageShowAllProgramsItemBinding(Object _bindingComponent, View _root,
      Button showAllButton) {
    super(_bindingComponent, _root, 0);
    this.showAllButton = showAllButton;
  }
  public abstract void setModel(ShowAllProgramsItemViewModel model);
}
