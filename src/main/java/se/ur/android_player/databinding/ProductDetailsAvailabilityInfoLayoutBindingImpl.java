/*
 * Binds the availability info container, which includes the info-text and future-start layouts, to
 * an AvailabilityInfoViewModel. The model is pushed into both sub-bindings, and three Boolean
 * LiveData values from it drive visibility: availability data shows or hides the whole root
 * layout, future-start data sets the info-text root's visibility, and isFutureData sets the
 * future-start root's visibility. Bits in dirtyFlags: 0x1 future-start sub-binding, 0x2
 * availability, 0x4 future-start data, 0x8 isFutureData, 0x10 info-text sub-binding, 0x20 model,
 * 0x40 full invalidation. Invalidation, pending checks, the lifecycle owner and each binding pass
 * are all forwarded to both sub-bindings.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsAvailabilityInfoLayoutBindingImpl extends ProductDetailsAvailabilityInfoLayoutBinding  {

    /**
     * Root slot 0 includes the two layouts by name into slots 1 and 2. mapBindings builds them as
     * bindings of their own and places those objects in the array, which is why the constructor
     * can cast slots 1 and 2 to binding classes.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"product_details_availability_info_text_layout", "product_details_availability_future_start_layout"}, new int[] {1, 2},
                    new int[] {air.se.urplay.android_player.R.layout.product_details_availability_info_text_layout, air.se.urplay.android_player.R.layout.product_details_availability_future_start_layout});
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ProductDetailsAvailabilityInfoLayoutBindingImpl(
            final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    @SuppressWarnings({"unchecked", "this-escape"})
    private ProductDetailsAvailabilityInfoLayoutBindingImpl(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent,root
                , (ProductDetailsAvailabilityInfoTextLayoutBinding) bindings[1]
                , (ProductDetailsAvailabilityFutureStartLayoutBinding) bindings[2]
        );
        // Makes this binding the parent of each sub-binding, so a rebind that a child requests
        // runs through this binding's pass.
        setContainedBinding(this.infoTextBinding);
        setContainedBinding(this.futureStartBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask in executeBindings, so the next pass recomputes all
                // three visibilities and sends the model again.
                dirtyFlags = 0x40L;
        }
        // Each child gets its own full invalidation, so its views are rebuilt in the same pass.
        infoTextBinding.invalidateAll();
        futureStartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, because its views are refreshed only through
        // executeBindingsOn at the end of this binding's pass.
        if (infoTextBinding.hasPendingBindings()) {
            return true;
        }
        if (futureStartBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setAvailabilityInfoViewModel(final AvailabilityInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the LiveData the children register is observed against the
        // same lifecycle as this binding's.
        this.infoTextBinding.setLifecycleOwner(lifecycleOwner);
        this.futureStartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFutureStartBinding((ProductDetailsAvailabilityFutureStartLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAvailabilityData(fieldId);
            case 2 :
                return onChangeFutureStartData(fieldId);
            case 3 :
                return onChangeIsFutureData(fieldId);
            case 4 :
                return onChangeTextBinding(fieldId);
        }
        return false;
    }

    private boolean onChangeFutureStartBinding(final ProductDetailsAvailabilityFutureStartLayoutBinding FutureStartBinding, final int fieldId) {
        // Each handler below sets only its own bit, and only for field id 0, the id used for
        // whole-object changes. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAvailabilityData(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFutureStartData(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsFutureData(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextBinding(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> isFutureData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> futureStartData = null;
        // Copies and clears the flags under the lock. A change during this pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isFutureStartGetValue3 = null;
        java.lang.Boolean isFutureStartGetValue2 = null;
        boolean getAsBoolean2 = false;
        boolean getAsBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> availabilityData = null;
        int availabilityDataGetValue = 0;
        java.lang.Boolean availabilityDataGetValue2 = null;
        boolean getAsBoolean1 = false;
        se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvailabilityData()
                        availabilityData = viewModel.getAvailabilityData();
                    }
                    // Each read re-registers its LiveData in a slot (1 here, 2 and 3 below), so
                    // later changes come back through onFieldChange. A null model registers null.
                    updateLiveDataRegistration(1, availabilityData);


                    // A null model or a null value unboxes to false through safeUnbox.
                    if (availabilityData != null) {
                        // read viewModel.getAvailabilityData().getValue()
                        availabilityDataGetValue2 = availabilityData.getValue();
                    }


                    // read safeUnbox(viewModel.getAvailabilityData().getValue())
                    getAsBoolean2 = ViewDataBinding.safeUnbox(availabilityDataGetValue2);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (getAsBoolean2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(viewModel.getAvailabilityData().getValue()) ? View.GONE : View.VISIBLE
                availabilityDataGetValue = ((getAsBoolean2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x64 covers full invalidation, the model or future-start data. This value sets the
            // info-text root's visibility below.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFutureStartData()
                        futureStartData = viewModel.getFutureStartData();
                    }
                    updateLiveDataRegistration(2, futureStartData);


                    if (futureStartData != null) {
                        // read viewModel.getFutureStartData().getValue()
                        isFutureStartGetValue3 = futureStartData.getValue();
                    }


                    // read safeUnbox(viewModel.getFutureStartData().getValue())
                    getAsBoolean1 = ViewDataBinding.safeUnbox(isFutureStartGetValue3);
            }
            // 0x68 covers full invalidation, the model or isFutureData. Example: a change in
            // isFutureData alone leaves dirtyFlags at 0x8, so only this block and the future-start
            // visibility update run, and the root and info-text visibilities stay as they were.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFutureData()
                        isFutureData = viewModel.isFutureData();
                    }
                    updateLiveDataRegistration(3, isFutureData);


                    if (isFutureData != null) {
                        // read viewModel.isFutureData().getValue()
                        isFutureStartGetValue2 = isFutureData.getValue();
                    }


                    // read safeUnbox(viewModel.isFutureData().getValue())
                    getAsBoolean = ViewDataBinding.safeUnbox(isFutureStartGetValue2);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            BindingAdaptersKt.setVisible(this.infoTextBinding.getRoot(), getAsBoolean1);
        }
        // 0x60 matches only full invalidation or a new model, not LiveData changes, because only
        // the model reference is passed on here.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.infoTextBinding.setViewModel(viewModel);
            this.futureStartBinding.setAvailabilityInfoViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            BindingAdaptersKt.setVisible(this.futureStartBinding.getRoot(), getAsBoolean);
        }
        // The root layout becomes GONE when the availability value is true, and VISIBLE when it is
        // false or null. For example, a model with no availability LiveData gives VISIBLE.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.rootLayout.setVisibility(availabilityDataGetValue);
        }
        // The children run last, after the model was handed to them above, so they bind against
        // the new model within this same pass.
        executeBindingsOn(infoTextBinding);
        executeBindingsOn(futureStartBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the model, as in the future-start binding. Other ids return false.
        if (variableId == 9) {
            setAvailabilityInfoViewModel((AvailabilityInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
