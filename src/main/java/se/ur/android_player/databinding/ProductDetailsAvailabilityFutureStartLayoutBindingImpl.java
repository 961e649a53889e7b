/*
 * Shows the future-start primary and secondary texts of an AvailabilityInfoViewModel. Setting the
 * model, or a change in either text LiveData, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then snapshots the bits, re-reads and re-registers only the affected LiveData,
 * and writes each value to its TextView. Bits: 0x1 primary text, 0x2 secondary text, 0x4 model,
 * 0x8 full invalidation.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel;

public class ProductDetailsAvailabilityFutureStartLayoutBindingImpl extends ProductDetailsAvailabilityFutureStartLayoutBinding {

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
     * full-invalidation bit.
     */
    public long dirtyFlags = -1L;

    public ProductDetailsAvailabilityFutureStartLayoutBindingImpl(
            final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    @SuppressWarnings({"unchecked", "this-escape"})
    private ProductDetailsAvailabilityFutureStartLayoutBindingImpl(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent,root
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        final ConstraintLayout mboundView0;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks in executeBindings, so the next pass refreshes both
                // texts.
                dirtyFlags = 8L;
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
    public final void setAvailabilityInfoViewModel(final AvailabilityInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        // Uses the same variable id that setVariable accepts, so property-change listeners on this
        // binding see the new model.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTextData1(fieldId);
        }
        return false;
    }

    private boolean onChangeTextData(final LiveData<String> TextData, final int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is not treated as a change and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextData1(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String textDataFirst = null;
        androidx.lifecycle.LiveData<java.lang.String> textData = null;
        androidx.lifecycle.LiveData<java.lang.String> textData1 = null;
        java.lang.String textDataSecond = null;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel availabilityInfoViewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers full invalidation, the model or the primary LiveData. Example: a change
            // in only the secondary LiveData leaves dirtyFlags at 0x2, so this block is skipped
            // and the primary text stays as it is, while the 0xe block below runs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (availabilityInfoViewModel != null) {
                    // read availabilityInfoViewModel.getFutureStartPrimaryText()
                    textData = availabilityInfoViewModel.getFutureStartPrimaryText();
                }
                // Registers the current LiveData in slot 0, so its changes come back through
                // onFieldChange as case 0. A null model registers null, which drops any earlier
                // observation.
                updateLiveDataRegistration(0, textData);


                if (textData != null) {
                    // read availabilityInfoViewModel.getFutureStartPrimaryText().getValue()
                    textDataFirst = textData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (availabilityInfoViewModel != null) {
                        // read availabilityInfoViewModel.getFutureStartSecondaryText()
                        textData1 = availabilityInfoViewModel.getFutureStartSecondaryText();
                    }
                    // Does the same for the secondary text in slot 1, which is reported as case 1.
                    updateLiveDataRegistration(1, textData1);


                    if (textData1 != null) {
                        // read availabilityInfoViewModel.getFutureStartSecondaryText().getValue()
                        textDataSecond = textData1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.primaryText, textDataFirst);
        }
        // When the model or its LiveData is null, the text is set to null, which empties the view.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.secondaryText, textDataSecond);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the model, and a value of another type throws ClassCastException. Other ids
        // return false, so the caller knows the variable was not taken.
        if (variableId == 9) {
            setAvailabilityInfoViewModel((AvailabilityInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
