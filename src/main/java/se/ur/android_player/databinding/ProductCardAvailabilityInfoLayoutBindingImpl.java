/*
 * Shows a product card's availability. On each rebind it writes dayOfMonth and dateText into the
 * title and subtitle, and passes isUpcoming to setVisible for the root layout. Nothing is
 * observed, so the views update only after setViewModel or invalidateAll sets a dirty bit and a
 * rebind runs.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public class ProductCardAvailabilityInfoLayoutBindingImpl extends ProductCardAvailabilityInfoLayoutBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductCardAvailabilityInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title, 2 the subtitle; there are no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ProductCardAvailabilityInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // With the tags cleared above, root is linked to this binding and everything is marked
        // dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass rewrites all three views.
                mDirtyFlags = 0x2L;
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
    public final void setViewModel(ProductCardViewModel ViewModel) {
        // Getter values are read only at bind time, so if the model's values change later,
        // setViewModel or invalidateAll must be called again to show them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable slots exist, so there is never a field change to handle.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes and clears the flags under the lock, then works only from the snapshot.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDayOfMonth = null;
        java.lang.String viewModelDateText = null;
        boolean viewModelIsUpcoming = false;
        se.ur.android_player.presentation.productlist.ProductCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: both texts are null and isUpcoming is
                // false, and those are what get applied.
                if (viewModel != null) {
                    // read viewModel.dayOfMonth
                    viewModelDayOfMonth = viewModel.getDayOfMonth();
                    // read viewModel.dateText
                    viewModelDateText = viewModel.getDateText();
                    // read viewModel.isUpcoming
                    viewModelIsUpcoming = viewModel.isUpcoming();
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDayOfMonth);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDateText);
                    // Worked case: isUpcoming false passes false to setVisible for the whole root
                    // layout, which also contains both text views.
                    se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.mboundView0, viewModelIsUpcoming);
                }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the only variable; other ids return false.
        if (variableId == 3) {
            setViewModel((ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
