/*
 * Binds a vertical product card to a ProductCardViewModel. setViewModel() stores the model, marks
 * bit 0x4 and requests a rebind. executeBindings() then reads the model once, sets visibility,
 * clickability and the click callback on the card's views, passes the model to both included
 * layouts and runs their pending bindings. A tap reaches onViewClicked(), which hands the model's
 * product item to its click handler.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.productlist.ProductCardViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductCardVerticalBindingImpl extends ProductCardVerticalBinding implements OnClickListener.Listener {

    /**
     * 8 slots, indices 0 to 7, the same count passed to mapBindings() below. The two includes sit at indices
     * 6 and 7 inside the layout at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    static {
        // Registers the two included layouts by name and resource under the card layout, so
        // mapBindings() builds their bindings into the slots the private constructor casts.
        sIncludes.setIncludes(
            1,
            new String[] {"product_card_image_layout", "product_card_info_layout"},
            new int[] {6, 7},
            new int[] {R.layout.product_card_image_layout,
                    R.layout.product_card_info_layout});
    }

    // Bits: 0x1 image layout, 0x2 info layout, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Single click callback with source ID 1; it routes card taps back into onViewClicked() on
     * this binding.
     */
    public final OnClickListener mCallback1;

    public ProductCardVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private ProductCardVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 0 is the root, 1 the card layout, 2 the footer, 3 the
        // image, 4 the Compose view, 5 the divider, and 6 and 7 the included bindings.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (ProductCardImageLayoutBinding) bindings[6]
            , (ProductCardInfoLayoutBinding) bindings[7]
            , (ComposeView) bindings[4]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.productImage.setTag(null);
        this.productDivider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links each included binding to this one, so a rebind requested by an include goes
        // through this binding and runs from executeBindings() via executeBindingsOn().
        setContainedBinding(this.imageLayout);
        setContainedBinding(this.infoLayout);
        this.productComposeView.setTag(null);
        this.productCardFooter.setTag(null);
        this.productCardLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() because executeBindings() hands mCallback1 to the card
        // layout. All flag bits start set (-1L) until invalidateAll() narrows them to 0x8.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so callers that wait on the card
        // also wait for the nested bindings.
        if (imageLayout.hasPendingBindings()) {
            return true;
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        imageLayout.invalidateAll();
        infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the image layout and 1 is the info layout; any other ID is not observed
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImageLayout((ProductCardImageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInfoLayout((ProductCardInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageLayout(ProductCardImageLayoutBinding ImageLayout, int fieldId) {
        // Only field ID 0, which the data binding library uses for an all-properties change, sets
        // a bit. Other IDs return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLayout(ProductCardInfoLayoutBinding InfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Null is accepted, and executeBindings() then binds the defaults.
     */
    @Override
    public final void setViewModel(ProductCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductCardViewModel viewModel = mViewModel;
        // 0xc combines the view-model bit 0x4 and the full-rebind bit 0x8. A change reported only
        // by an include, for example 0x1, gives 0x1 & 0xc = 0 and leaves the card's own views
        // untouched.
        long viewModelDirtyFlags = dirtyFlags & 0xcL;
        int footerVisibility;
        int composeVisibility;
        boolean selectionVisibility;
        boolean viewModelIsAvailableNow;
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            footerVisibility = viewModel.getSelectionVisibility();
            composeVisibility = viewModel.getBadgeVisibility();
            selectionVisibility = viewModel.isSelected();
            viewModelIsAvailableNow = viewModel.isAvailableNow();
        } else {
            footerVisibility = 0;
            composeVisibility = 0;
            selectionVisibility = false;
            viewModelIsAvailableNow = false;
        }
        if (viewModelDirtyFlags != 0) {
            BindingAdaptersKt.setVisible(this.productImage, selectionVisibility);
            BindingAdaptersKt.setVisible(this.productDivider, selectionVisibility);
            this.imageLayout.setModel(viewModel);
            this.infoLayout.setModel(viewModel);
            this.productComposeView.setVisibility(composeVisibility);
            this.productCardFooter.setVisibility(footerVisibility);
            // The listener is set before setClickable() because setOnClickListener() makes a view
            // clickable. In the other order every card would stay clickable whatever
            // isAvailableNow() returns.
            this.productCardLayout.setOnClickListener(mCallback1);
            this.productCardLayout.setClickable(viewModelIsAvailableNow);
        }
        // Runs the includes' pending bindings even when this binding's own mask skipped the block
        // above.
        executeBindingsOn(imageLayout);
        executeBindingsOn(infoLayout);
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        ProductCardViewModel viewModel = mViewModel;
        // Rechecks clickability and the model at tap time, so a tap is dropped once the model is
        // cleared or the card is made unclickable.
        if (callbackArg_0 != null && callbackArg_0.isClickable() && viewModel != null) {
            viewModel.getOnProductClicked().invoke(viewModel.getProductListItem());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
