/*
 * Binds the my-page fragment layout, which has no binding variables or expressions. The
 * constructor maps the root ConstraintLayout and the RecyclerView that is registered in
 * sViewsWithIds, and the dirty flags only record whether a pass is still pending.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import air.se.urplay.android_player.R;

public class FragmentMyPageBindingImpl extends FragmentMyPageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the RecyclerView's id in slot 1 of the bindings array, which the private
        // constructor casts to RecyclerView; slot 0 is the root.
        sViewsWithIds.put(R.id.myPageRecyclerView, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentMyPageBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentMyPageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // No binding expression reads these flags, because executeBindings() only clears them. The value 2 just
        // makes hasPendingBindings() report pending work until the next pass.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void bindContent() {
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so afterwards hasPendingBindings() returns
            // false until the next invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
