/*
 * Binding for the keyword button with no variables. The root view is itself the button, and each
 * pass only clears the dirty flag that invalidateAll() set.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;

public class SearchqueryKeywordButtonBindingImpl extends SearchqueryKeywordButtonBinding {

    public long mDirtyFlags = -1L;

    public SearchqueryKeywordButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot the bindings array holds only the root, so the root view is the keyword
        // button.
        super(bindingComponent, root, (Button) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.keywordButton.setTag((Object) null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flag makes hasPendingBindings() return
            // false.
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
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
