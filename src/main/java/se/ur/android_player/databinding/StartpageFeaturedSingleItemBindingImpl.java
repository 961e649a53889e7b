/*
 * Binds the featured single-item layout, which has no variables. The constructor maps the views,
 * keeps the Compose host, registers itself on the root and marks everything dirty. After that,
 * executeBindings only clears the dirty state, so hasPendingBindings turns false after the first
 * pass.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;

public class StartpageFeaturedSingleItemBindingImpl extends StartpageFeaturedSingleItemBinding {

  public long mDirtyFlags = -1L;

  public StartpageFeaturedSingleItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The mapping has a single slot, index 0, and that slot is cast to the Compose host.
    super(bindingComponent, root, (ComposeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] 
    );
this.composeView.setTag(null);
root.setTag(R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void invalidateAll() {
synchronized(this) {
// The lone dirty bit, value 1, means everything must be rebound; executeBindings clears it.
mDirtyFlags = 1L;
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
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

@Override
public final void executeBindings() {
  synchronized(this) {
    mDirtyFlags = 0;
  }
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
