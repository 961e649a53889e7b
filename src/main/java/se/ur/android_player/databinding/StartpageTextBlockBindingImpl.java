/*
 * Fills a text block from a TextBlockViewModel. setModel stores the model and marks bit 0 dirty,
 * invalidateAll marks bit 1, and each triggers a rebind. executeBindings reads the mask under the
 * lock, and when either bit is set it writes the model's title and text into the title and body
 * views; both are null when there is no model.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.startpage.viewmodel.TextBlockViewModel;

public class StartpageTextBlockBindingImpl extends StartpageTextBlockBinding {

  public long mDirtyFlags = -1L;

  public StartpageTextBlockBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root at 0, the title view at 1 and the body view at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private StartpageTextBlockBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2] 
    , (TextView) bindings[1] 
    );
this.bodyView.setTag(null);
((ConstraintLayout) bindings[0]).setTag(null);
this.titleView.setTag(null);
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
public final void setModel(TextBlockViewModel Model) {
  this.mModel = Model;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  // Property id 9 matches the id setVariable accepts, so listeners on that property hear of the
  // change.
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
    // Zeroing under the lock means a setModel made during this pass sets bit 0 again and is bound
    // next time, not lost.
    mDirtyFlags = 0;
  }
  String modelTitle = null;
  String modelText = null;
  TextBlockViewModel model = mModel;

  // Mask 3 covers both bits: after construction the flags are 2, after setModel alone they are 1,
  // and after both they are 3; in each case the texts are rewritten.
  if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.title
        modelTitle = model.title;
        // read model.text
        modelText = model.text;
      }
  }
  if ((dirtyFlags & 0x3L) != 0) {

    TextViewBindingAdapter.setText(this.bodyView, modelText);
    TextViewBindingAdapter.setText(this.titleView, modelTitle);
  }
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setModel((TextBlockViewModel) variable);
            return true;
        }
        return false;
    }
}
