/*
 * Binds the content of a quick search card: an included image layout, an included quick search
 * info layout, and a root constraint layout that reacts to clicks. The constructor maps the
 * inflated views into four slots, registers both includes as children, creates the click callback
 * and calls invalidateAll, so the first pass attaches the listener. A click reads the current
 * model and passes its product to the callable returned by getOwner. The model goes only to the
 * info child; the image child is invalidated and executed but is given no model here.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.generated.callback.OnClickListener;

public class ProductCardQuickSearchContentBindingImpl extends ProductCardQuickSearchContentBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Four slots. The root at slot 0 includes the image layout in slot 1 and the info layout
        // in slot 2, and the guideline view found by id fills slot 3.
        sIncludes.setIncludes(0, new String[] {"product_card_image_layout", "product_card_quick_search_info_layout"}, new int[] {1, 2}, new int[] {air.se.urplay.android_player.R.layout.product_card_image_layout, air.se.urplay.android_player.R.layout.product_card_quick_search_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.imageGuideline, 3);
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final OnClickListener mCallback1;

    public ProductCardQuickSearchContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills four slots using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductCardQuickSearchContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (se.ur.android_player.databinding.ProductCardImageLayoutBinding) bindings[1]
            , (se.ur.android_player.databinding.ProductCardQuickSearchInfoLayoutBinding) bindings[2]
            );
        // Each include is registered as a child only if its slot produced a binding.
        ViewDataBinding containedImageBinding = this.imageLayoutBinding;
        if (containedImageBinding != null) {
            setContainedBinding(containedImageBinding);
        }
        ViewDataBinding containedInfoBinding = this.infoLayoutBinding;
        if (containedInfoBinding != null) {
            setContainedBinding(containedInfoBinding);
        }
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last, after mCallback1 exists, so the first executeBindings can attach it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh. Assigning it replaces pending bits, and both
                // children are invalidated as well.
                mDirtyFlags = 0x8L;
        }
        imageLayoutBinding.invalidateAll();
        infoLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (infoLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(se.ur.android_player.presentation.productlist.QuickSearchCardViewModel Model) {
        // Written before the dirty bit. onViewClicked also reads this field directly.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the image child and 1 is the info child.
                return onChangeProductCardQuickSearchImageLayout((se.ur.android_player.databinding.ProductCardImageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProductCardQuickSearchInfoLayout((se.ur.android_player.databinding.ProductCardQuickSearchInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCardQuickSearchImageLayout(se.ur.android_player.databinding.ProductCardImageLayoutBinding ProductCardQuickSearchImageLayout, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only a whole-object change, field id 0, sets the image child's bit 0x1.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductCardQuickSearchInfoLayout(se.ur.android_player.databinding.ProductCardQuickSearchInfoLayoutBinding ProductCardQuickSearchInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ur.android_player.presentation.productlist.QuickSearchCardViewModel viewModel = mModel;

        // Mask 0xc covers the model bit 0x4 and the full refresh 0x8. A change from a child alone,
        // for example 0x2, gives 0x2 & 0xc = 0 and skips this step.
        if ((dirtyFlags & 0xcL) != 0) {

            this.infoLayoutBinding.setModel(viewModel);
        }
        // Only a full refresh reattaches the click listener, so setModel alone leaves it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The image child runs first, then the info child.
        executeBindingsOn(imageLayoutBinding);
        executeBindingsOn(infoLayoutBinding);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        se.ur.android_player.presentation.productlist.QuickSearchCardViewModel model = mModel;

        // A null model, for example before setModel is called, makes the click do nothing.
        if (model != null) {
            // hand the card's product to the owner callback
            model.getOwner().invoke(model.getProduct());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageLayoutBinding
        flag 1 (0x2L): infoLayoutBinding
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted; the cast throws ClassCastException for another type.
        if (variableId == 3) {
            setModel((se.ur.android_player.presentation.productlist.QuickSearchCardViewModel) variable);
            return true;
        }
        return false;
    }
}
