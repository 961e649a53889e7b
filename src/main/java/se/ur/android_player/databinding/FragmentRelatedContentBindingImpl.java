/*
 * Binds the related-content fragment layout, which has no variables or observed data. The
 * constructor maps three views, hands the list and the root layout to the parent class, and marks
 * everything dirty; executeBindings then only clears that mark.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentRelatedContentBindingImpl extends FragmentRelatedContentBinding {

    /**
     * Maps the header and list view ids to their slots in the array that mapBindings fills; slot 0
     * holds the layout root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.header, 1);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.relatedContentList, 2);
    }

    public long mDirtyFlags;

    public FragmentRelatedContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRelatedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        // Storing the binding under the dataBinding id lets ViewDataBinding.getBinding find it
        // again from the root view.
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there is no data to push into the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
