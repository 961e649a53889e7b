/*
 * Drives the single button of the collection edit footer from a MyPageCollectionViewModel. Its
 * enabled state follows the actionButtonEnabled StateFlow, its text follows actionButtonText, and
 * a click calls onActionButtonClicked on the model. Setting the model, or a flow emission, sets a
 * bit in dirtyFlags and requests a rebind; executeBindings then snapshots the bits, re-reads and
 * re-registers only the affected flows, and updates the button. Bits: 0x1 enabled flow, 0x2 text
 * flow, 0x4 model, 0x8 full invalidation.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;

public class MyPageCollectionEditFooterBindingImpl extends MyPageCollectionEditFooterBinding implements se.ur.android_player.generated.callback.OnClickListener.Listener {

    /**
     * Created once in the constructor with source id 1, and routed back to
     * _internalCallbackOnClick. It is attached to the button only on a full-invalidation pass.
     */
    public final OnClickListener mCallback5;
    public long dirtyFlags = -1L;

    public MyPageCollectionEditFooterBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // Two slots: the root layout at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    @SuppressWarnings({"unchecked", "this-escape"})
    private MyPageCollectionEditFooterBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent,root
                , (Button) bindings[1]
        );
        this.actionButton.setTag(null);
        final ConstraintLayout mboundView0;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        // listeners
        this.mCallback5 = new se.ur.android_player.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both value masks and is the only bit that attaches the click listener,
                // so the first pass sets up everything.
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
    public final void setMyPageCollectionViewModel(final MyPageCollectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Case 0 is the enabled flow and case 1 is the text flow, matching the slots passed to
        // updateStateFlowRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatusFlow1(fieldId);
        }
        return false;
    }

    private boolean onChangeStatusFlow(final StateFlow<Boolean> StatusFlow, final int fieldId) {
        // Flow emissions arrive with field id 0. Other ids are not treated as changes.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusFlow1(final int fieldId) {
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
        StateFlow<Boolean> statusFlow1 = null;
        boolean getAsBoolean = false;
        StateFlow<String> statusFlow = null;
        // Copies and clears the flags under the lock, so an emission during this pass sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel myPageCollectionViewModel = mViewModel;
        java.lang.String statusFlowGetValue = null;
        java.lang.Boolean statusFlowGetValue2 = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers full invalidation, the model or the enabled flow. Example: after
            // setMyPageCollectionViewModel alone the flags are 0x4, so both value blocks run, but
            // the click listener is not set again because 0x4 lacks the 0x8 bit.
            if ((dirtyFlags & 0xdL) != 0) {

                if (myPageCollectionViewModel != null) {
                    // read myPageCollectionViewModel.actionButtonEnabled
                    statusFlow1 = myPageCollectionViewModel.actionButtonEnabled;
                }
                // Registers the flow in slot 0, so its emissions come back through onFieldChange.
                // With a null model, null is registered and the button ends up disabled, because
                // safeUnbox turns null into false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, statusFlow1);


                if (statusFlow1 != null) {
                    // read myPageCollectionViewModel.actionButtonEnabled.getValue()
                    statusFlowGetValue2 = statusFlow1.getValue();
                }


                // read safeUnbox(myPageCollectionViewModel.actionButtonEnabled.getValue())
                getAsBoolean = ViewDataBinding.safeUnbox(statusFlowGetValue2);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (myPageCollectionViewModel != null) {
                        // read myPageCollectionViewModel.actionButtonText
                        statusFlow = myPageCollectionViewModel.actionButtonText;
                    }
                    // Slot 1 holds the text flow. A null model or flow leaves the text null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, statusFlow);


                    if (statusFlow != null) {
                        // read myPageCollectionViewModel.actionButtonText.getValue()
                        statusFlowGetValue = statusFlow.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.actionButton.setEnabled(getAsBoolean);
        }
        // The listener stays attached across passes, so it is set only when everything is
        // invalidated.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.actionButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.actionButton, statusFlowGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myPageCollectionViewModel != null
        boolean myPageCollectionViewModelJavaLangObjectNull = false;
        // myPageCollectionViewModel
        se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel myPageCollectionViewModel = mViewModel;



        // A click while no model is set is ignored. sourceId is not checked, because 1 is the only
        // callback id this class creates.
        myPageCollectionViewModelJavaLangObjectNull = (myPageCollectionViewModel) != (null);
        if (myPageCollectionViewModelJavaLangObjectNull) {




            myPageCollectionViewModel.onActionButtonClicked();
        }
    }
}
