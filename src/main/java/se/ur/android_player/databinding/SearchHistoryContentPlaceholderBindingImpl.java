/*
 * Binds the search history placeholder layout, which has no variables and no observed fields, so a
 * rebind only clears the pending flag. hasPendingBindings reports true between invalidateAll and
 * the next executeBindings.
 */
package se.ur.android_player.databinding;

import android.view.View;

public class SearchHistoryContentPlaceholderBindingImpl extends SearchHistoryContentPlaceholderBinding  {

    public long dirtyFlags;

    public SearchHistoryContentPlaceholderBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered fields, so no change can ever trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, which tells callers that this layout takes no variables.
        return false;
    }
}
