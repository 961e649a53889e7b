/*
 * Binds the settings layout, which has no variables. The constructor maps three views, hands the
 * ComposeView at slot 1 to the parent class, and schedules one binding pass that only clears the
 * dirty mask.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Maps profile_buttons to slot 1, which the constructor casts to ComposeView, and
     * preferencesFragmentContainer to slot 2, which is not passed on.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
                VIEW_IDS.put(air.se.urplay.android_player.R.id.profile_buttons, 1);
                VIEW_IDS.put(air.se.urplay.android_player.R.id.preferencesFragmentContainer, 2);
    }

    public FragmentSettingsBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    @SuppressWarnings({"unchecked", "this-escape"})
    private FragmentSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent,root
                , (ComposeView) bindings[1]
        );
        final NestedScrollView mboundView0;
        // Slot 0 holds the layout root, which is a NestedScrollView here.
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs. Bit 2 is the only flag this class sets itself.
                dirtyFlags = 2L;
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void applyBindings() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because this binding has no settable variables.
        return false;
    }
}
