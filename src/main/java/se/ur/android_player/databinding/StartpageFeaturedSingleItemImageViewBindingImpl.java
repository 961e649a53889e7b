/*
 * Binds the featured image layout, which declares no variables. The constructor maps the root and
 * the id-tagged image into a two-slot array, registers itself on the root and requests a full
 * rebind. executeBindings then only clears the dirty flag, so after the first pass
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;

public class StartpageFeaturedSingleItemImageViewBindingImpl extends StartpageFeaturedSingleItemImageViewBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The image has an id but no binding tag, so this table places it in slot 1; slot 0 is the
    // root layout.
    sViewsWithIds.put(R.id.featured_single_image, 1);
  }

  public long mDirtyFlags = -1L;

  public StartpageFeaturedSingleItemImageViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private StartpageFeaturedSingleItemImageViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root);
  ImageView featuredImage = (ImageView) bindings[1];
((ConstraintLayout) bindings[0]).setTag(null);
root.setTag(R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void invalidateAll() {
synchronized(this) {
// Bit 1, value 2, is the invalidate-all bit; no variable bit exists below it.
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
