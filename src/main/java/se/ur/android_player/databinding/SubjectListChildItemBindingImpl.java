/*
 * Binds the subject list child item, which has no variables or observed data. invalidateAll and
 * executeBindings only set and clear the pending bit, and the subject name view is filled by
 * whatever code holds the binding.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import se.ur.android_player.widget.UnderlinedTextView;

public class SubjectListChildItemBindingImpl extends SubjectListChildItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Static table filled when the class loads, pairing R.id.childSubjectName with index 1.
        sViewsWithIds.put(R.id.childSubjectName, 1);
    }

    public SubjectListChildItemBindingImpl(DataBindingComponent bindingComponent, View root, UnderlinedTextView childSubjectName) {
        super(bindingComponent, root, childSubjectName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it makes hasPendingBindings true until executeBindings
                // clears it.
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
        // Returns false because no field is ever registered.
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
        // Every id is rejected, since the layout declares no variables.
        return false;
    }
}
