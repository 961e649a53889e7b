/*
 * Fills a link card from a LinkBlockViewModel. setModel stores the model, sets dirty bit 0 and
 * asks for a rebind; executeBindings later copies the model's title and url into the title and
 * subtitle views. The dirty mask is shared under the object lock, so a change made while a pass
 * runs is kept for the next pass. A null model blanks both texts.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.startpage.viewmodel.LinkBlockViewModel;

public class StartpageLinkBlockBindingImpl extends StartpageLinkBlockBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The arrow has an id but no binding expression, so this table places it in slot 3; slots 0 to
    // 2 hold the card, title and subtitle.
    sViewsWithIds.put(R.id.link_card_arrow, 3);
  }

  public long mDirtyFlags = -1L;

  public StartpageLinkBlockBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private StartpageLinkBlockBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2] 
    , (ConstraintLayout) bindings[0] 
    , (TextView) bindings[1] 
    );
  ImageView arrowView = (ImageView) bindings[3];
  this.subtitleView.setTag(null);
this.cardLayout.setTag(null);
this.titleView.setTag(null);
root.setTag(R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void invalidateAll() {
synchronized(this) {
// Bit 1, value 2, is the invalidate-all bit; bit 0 belongs to the model, and executeBindings tests
// both with mask 3.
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
public final void setModel(LinkBlockViewModel Model) {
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
    // Taking and clearing the flags under the lock lets a setModel that arrives during this pass
    // set a bit for the next one.
    mDirtyFlags = 0;
  }
  String modelTitle = null;
  String modelUrl = null;
  LinkBlockViewModel model = mModel;

  if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.title
        modelTitle = model.title;
        // read model.url
        modelUrl = model.url;
      }
  }
  if ((dirtyFlags & 0x3L) != 0) {

    // The model's url is what the subtitle shows.
    TextViewBindingAdapter.setText(this.subtitleView, modelUrl);
    TextViewBindingAdapter.setText(this.titleView, modelTitle);
  }
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setModel((LinkBlockViewModel) variable);
            return true;
        }
        return false;
    }
}
