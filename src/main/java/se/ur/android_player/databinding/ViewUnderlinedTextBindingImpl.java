/*
 * Binds the underlined text layout, which has no variables or observed data. invalidateAll raises
 * the single pending bit, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view. The link text, underline frame and content layout are changed directly
 * through the fields of the base binding.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ViewUnderlinedTextBindingImpl extends ViewUnderlinedTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Static table filled once when the class loads, pairing R.id.linkText with 1 and
        // R.id.underline with 2.
        sViewsWithIds.put(R.id.linkText, 1);
        sViewsWithIds.put(R.id.underline, 2);
    }

    public ViewUnderlinedTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView linkText, FrameLayout underlineFrame,
            LinearLayout contentLayout) {
        super(bindingComponent, root, linkText, underlineFrame, contentLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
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
        // Always false, since no fields are registered for observation.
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
        // Every variable id is rejected, because the layout declares none.
        return false;
    }
}
