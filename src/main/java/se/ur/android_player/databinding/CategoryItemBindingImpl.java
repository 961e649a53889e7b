/*
 * Binds one Category to the title TextView. Setting a category sets a dirty bit and requests a
 * rebind; the later executeBindings() pass takes and clears the flags under the lock, then writes
 * the category's title, or null when no category is set, into the view. setVariable routes
 * variable id 2 to setCategory, the same id that setCategory passes to notifyPropertyChanged.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import air.se.urplay.android_player.R;
import se.ur.android_player.domain.model.Category;

public class CategoryItemBindingImpl extends CategoryItemBinding {
    /**
     * Bit 1 means the category changed and bit 2 is set by invalidateAll(); the -1 start value is replaced by
     * invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public CategoryItemBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects two views, and the private constructor casts them in order: index 0
        // is the root ConstraintLayout and index 1 is the title TextView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private CategoryItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root carries this binding under R.id.dataBinding, and invalidateAll() runs last so
        // that the first pass binds the title.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 2 from invalidateAll(), until
            // executeBindings() zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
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
    public final void setCategory(Category category) {
        mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        String str = null;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setCategory() that arrives
            // during the pass sets bit 1 again and causes another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Category category = this.mCategory;
        // Mask 3 covers both the category bit and the bit from invalidateAll(); a null category leaves str
        // null, which is still passed to the view.
        if ((mDirtyFlags & 3) != 0) {
            if (!(category == null)) {
                str = category.getTitle();
            }
        }
        if ((mDirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setCategory((se.ur.android_player.domain.model.Category) variable);
            return true;
        }
        return false;
    }
}
