/*
 * Binding for the featured box, with nothing to bind. Its root view is the ComposeView, and a pass
 * only clears the single dirty bit that invalidateAll() sets.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;

public class StartpageFeaturedBoxBindingImpl extends StartpageFeaturedBoxBinding {

    public long mDirtyFlags = -1L;

    public StartpageFeaturedBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot the bindings array holds only the root, so the root view itself is cast to
        // ComposeView.
        super(bindingComponent, root, (ComposeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.composeView.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There is nothing to apply. Clearing bit 1 is all a pass does, so hasPendingBindings() then reports false.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
