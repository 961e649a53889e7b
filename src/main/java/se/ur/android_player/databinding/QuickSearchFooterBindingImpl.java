/*
 * Pushes the text variable onto the search button. setText, or setVariable with id 1, stores
 * mText, sets a dirty bit and requests a rebind. executeBindings later copies mText into the
 * button whenever any bit is set.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class QuickSearchFooterBindingImpl extends QuickSearchFooterBinding  {

    /**
     * Bit 0x1 means the text was set, and 0x2 means all bindings are invalid. Both are covered by
     * the 0x3 mask in executeBindings.
     */
    public long dirtyFlags;

    public QuickSearchFooterBindingImpl(DataBindingComponent bindingComponent, View root, Button searchButton) {
        super(bindingComponent, root, searchButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public final void setText(String Text) {
        // The field is written before the flag is raised, so a rebind that starts right after sees
        // the new text.
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the footer registers no observable fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mText is read after the flags are taken, so the newest text from setText is applied even
        // if it arrived just before.
        String text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null text is passed straight to the standard adapter.
            TextViewBindingAdapter.setText(this.searchButton, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the text variable, the id setText notifies.
        if (variableId == 1) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
