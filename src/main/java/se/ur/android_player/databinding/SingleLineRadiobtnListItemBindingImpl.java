/*
 * Binds the radio button list item, which has nothing to bind. The dirty flag only records that a
 * rebind is pending, and executeBindings just clears it. Inputs are refused: setVariable rejects
 * every id, and onFieldChange never asks for a rebind.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;

public class SingleLineRadiobtnListItemBindingImpl extends SingleLineRadiobtnListItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // This static table is filled once when the class loads and shared by all instances. It
        // pairs R.id.radio_button with index 1.
        sViewsWithIds.put(R.id.radio_button, 1);
    }

    public SingleLineRadiobtnListItemBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning the single bit 0x1 is enough, because it is the only flag.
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
        // Always false, because no observable fields exist for this layout.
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
        return false;
    }
}
