/*
 * Horizontal product card. The root FrameLayout gets a click listener, is made clickable only when
 * the view model reports isAvailableNow, and passes the view model down to the included content
 * binding. A click comes back through onViewClicked, which invokes the view model's
 * onProductClicked with its productListItem. Setters set dirty bits, and executeBindings applies
 * and clears them and then runs the content binding's pending work.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public class ProductCardHorizontalBindingImpl extends ProductCardHorizontalBinding implements se.ur.android_player.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Root slot 0 includes product_card_horizontal_content, whose binding is stored in slot 1
        // of the two-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"product_card_horizontal_content"},
            new int[] {1},
            new int[] {R.layout.product_card_horizontal_content});
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    public final se.ur.android_player.generated.callback.OnClickListener mCallback1;

    public ProductCardHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ProductCardHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (se.ur.android_player.databinding.ProductCardHorizontalContentBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The content binding is registered as contained only when one was found.
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        setRootTag(root);
        // Click callback number 1, which routes clicks on the root back into onViewClicked of this
        // binding.
        mCallback1 = new se.ur.android_player.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x6, so the next pass reapplies the listener, clickability
                // and content view model; the content binding is invalidated too.
                mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the content binding has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which is also inside mask 0x6, and requests a rebind.
     */
    @Override
    public final void setViewModel(ProductCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((se.ur.android_player.databinding.ProductCardHorizontalContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1. Mask 0x6 leaves it out, so only the content binding's own pending work
     * runs on that change.
     */
    private boolean onChangeContentBinding(se.ur.android_player.databinding.ProductCardHorizontalContentBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int errorView_buttonErrorViewClick, android.view.View callbackArg_0) {
        // viewModel
        se.ur.android_player.presentation.productlist.ProductCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, not bind time, so a click uses whichever model is
        // current. With none set the click does nothing, and the id argument is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // onProductClicked is a function object, invoked with the card's productListItem.
            viewModel.getOnProductClicked().invoke(viewModel.getProductListItem());
        }
    }
    /**
     * Snapshots and clears the flags under the lock before applying them.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAvailableNow = false;
        se.ur.android_player.presentation.productlist.ProductCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves isAvailableNow false, so the root ends up not
                // clickable.
                if (viewModel != null) {
                    // read viewModel.isAvailableNow
                    viewModelIsAvailableNow = viewModel.isAvailableNow();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Setting a click listener on a View also turns clickable on, so setClickable must
            // come after it for an unavailable product to stay non-clickable.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setClickable(viewModelIsAvailableNow);
            this.contentBinding.setViewModel(viewModel);
        }
        // Runs the content binding's pending bindings in this pass, after it received the view
        // model above.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the only variable accepted; others return false.
        if (variableId == 3) {
            setViewModel((ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
