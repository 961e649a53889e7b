/*
 * Shows or hides the show-all button from a ShowAllProgramsItemViewModel. setModel stores the
 * model, sets dirty bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings
 * takes and clears both bits under the lock and, if either was set, passes hasPrograms to
 * setVisible for the button.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.startpage.viewmodel.ShowAllProgramsItemViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class StartpageShowAllProgramsItemBindingImpl extends StartpageShowAllProgramsItemBinding {

  public long mDirtyFlags = -1L;

  public StartpageShowAllProgramsItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two slots: the root layout at 0 and the button at 1, both found by their binding tags, so no
    // id table is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private StartpageShowAllProgramsItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1] 
    );
this.showAllButton.setTag(null);
((ConstraintLayout) bindings[0]).setTag(null);
root.setTag(R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void invalidateAll() {
synchronized(this) {
mDirtyFlags = 2L;
}
requestRebind();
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
public final void setModel(ShowAllProgramsItemViewModel Model) {
  this.mModel = Model;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(9);
  super.requestRebind();
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

@Override
public final void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
  }
  // With a null model this stays false, so setVisible receives false.
  boolean modelHasPrograms = false;
  ShowAllProgramsItemViewModel model = mModel;

  if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.hasPrograms
        modelHasPrograms = model.hasPrograms;
      }
  }
  if ((dirtyFlags & 0x3L) != 0) {

    BindingAdaptersKt.setVisible(this.showAllButton, modelHasPrograms);
  }
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is the model; any other id returns false and changes nothing.
        if (variableId == 9) {
            setModel((ShowAllProgramsItemViewModel) variable);
            return true;
        }
        return false;
    }
}
