/*
 * Binds the swipe background layout of a product card. The public constructor maps the root and
 * five views into an array through the ID table, and the private one casts them into fields.
 * Afterwards the only state is a dirty mask, which invalidateAll() sets and executeBindings()
 * clears without touching any view.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the swipe background layout. It has no variables, so its only dirty state is the
 * single full-rebind bit that invalidateAll() sets.
 */
public class ProductCardSwipeBackgroundLayoutBindingImpl extends ProductCardSwipeBackgroundLayoutBinding  {

    /**
     * Maps each view ID to its slot in the array built by mapBindings(). Slot 0 is the root, so
     * the five IDs take slots 1 to 5, and the array size passed below is 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.swipeShareIcon, 2);
        sViewsWithIds.put(R.id.swipeShareText, 3);
        sViewsWithIds.put(R.id.swipeRemoveIcon, 4);
        sViewsWithIds.put(R.id.swipe_remove_text, 5);
    }

    public ProductCardSwipeBackgroundLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProductCardSwipeBackgroundLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot in sViewsWithIds. For example, swipeRemoveIcon was put at
        // 4, so bindings[4] is passed as the remove icon; a wrong slot swaps views or throws
        // ClassCastException.
        this(bindingComponent, root, (View) bindings[1], (ImageView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings() return true until the first executeBindings() run.
        invalidateAll();
    }

    public ProductCardSwipeBackgroundLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            View background, ImageView swipeRemoveIcon, TextView swipeRemoveText, ImageView swipeShareIcon,
            TextView swipeShareText) {
        super(bindingComponent, root, background, swipeRemoveIcon, swipeRemoveText, swipeShareIcon, swipeShareText);
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
