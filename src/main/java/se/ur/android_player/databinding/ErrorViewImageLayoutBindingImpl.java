/*
 * Binding for the image layout that has no variables and observes nothing. invalidateAll marks a
 * bit so that hasPendingBindings stays true until executeBindings runs, and executeBindings only
 * clears that bit.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ErrorViewImageLayoutBindingImpl extends ErrorViewImageLayoutBinding {

    public ErrorViewImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Reports every variable id as set but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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

    /**
     * Zero until invalidateAll sets 0x2; the error view bindings call that from their own
     * invalidateAll.
     */
    public long mDirtyFlags;
}
