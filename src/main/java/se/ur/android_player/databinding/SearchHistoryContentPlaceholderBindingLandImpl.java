/*
 * Binds the land variant of the search history placeholder layout in the same way: there are no
 * variables or observed fields, so executeBindings only clears the pending flag.
 */
package se.ur.android_player.databinding;

import android.view.View;

public class SearchHistoryContentPlaceholderBindingLandImpl extends SearchHistoryContentPlaceholderBinding  {

    public long dirtyFlags;

    public SearchHistoryContentPlaceholderBindingLandImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; it keeps hasPendingBindings true until the next rebind.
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
        // Always false, since nothing observable is ever registered.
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
        // Returning false for every id signals that this layout declares no variables to set.
        return false;
    }
}
