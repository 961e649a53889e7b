/*
 * Binds the product group fragment layout, which has no variables. The RecyclerView is itself the
 * root, and the dirty flags only track whether a pass is pending.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import air.se.urplay.android_player.R;

public class FragmentProductGroupBindingImpl extends FragmentProductGroupBinding {
    public long mDirtyFlags = -1L;

    public FragmentProductGroupBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects one view, and index 0 is the root, so the cast succeeds only when
        // the layout's root is a RecyclerView.
        super(component, root, (RecyclerView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.recyclerView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 because this layout has no variable bits; executeBindings() only clears
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
