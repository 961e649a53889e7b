/*
 * Keeps the select-all check box of the collection edit header in step with a
 * MyPageCollectionViewModel in both directions. The box's checked state follows the model's
 * allItemsSelected StateFlow through the dirty-flag pass. A click writes the new state into the
 * model's edit-mode selectAll flow and replaces selectedIds with either the product id of every
 * listed item or an empty list. Bits in dirtyFlags: 0x1 allItemsSelected, 0x2 model, 0x4 full
 * invalidation.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import se.ur.android_player.domain.model.ProductListItem;
import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.mypage.collection.EditModeViewModelImpl;
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;

public class MyPageCollectionEditHeaderBindingImpl extends MyPageCollectionEditHeaderBinding implements se.ur.android_player.generated.callback.OnClickListener.Listener {

    /**
     * Created with source id 1 in the constructor, and attached to the box only during a
     * full-invalidation pass.
     */
    public final OnClickListener mCallback3;
    public long dirtyFlags = -1L;

    public MyPageCollectionEditHeaderBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    @SuppressWarnings({"unchecked", "this-escape"})
    private MyPageCollectionEditHeaderBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent,root
                , (CheckBox) bindings[1]
        );
        this.selectAllBox.setTag(null);
        final ConstraintLayout mboundView0;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        // listeners
        this.mCallback3 = new se.ur.android_player.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in the value mask 0x7 and is the only bit that attaches the click
                // listener.
                dirtyFlags = 4L;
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
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusFlow(final StateFlow<Boolean> StatusFlow, final int fieldId) {
        // Flow emissions come in with field id 0. Other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Boolean statusFlowGetValue1 = null;
        boolean getAsBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> statusFlow = null;
        // Snapshots and clears the flags under the lock, so an emission during this pass sets new
        // bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel viewModel = mViewModel;
        // Any of the three bits re-reads the flow, because it is the only value this layout shows.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.allItemsSelected
                statusFlow = viewModel.allItemsSelected;
            }
            // Registers the flow in slot 0 for onFieldChange case 0. With no model, null is
            // registered and safeUnbox drives the box to unchecked.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, statusFlow);


            if (statusFlow != null) {
                // read viewModel.allItemsSelected.getValue()
                statusFlowGetValue1 = statusFlow.getValue();
            }


            // read safeUnbox(viewModel.allItemsSelected.getValue())
            getAsBoolean = ViewDataBinding.safeUnbox(statusFlowGetValue1);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            CompoundButton button = this.selectAllBox;
            // Calls setChecked only when the state differs, so rebinding an unchanged value does
            // not touch the box.
            if (button.isChecked() != getAsBoolean) {
                button.setChecked(getAsBoolean);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.selectAllBox.setOnClickListener(mCallback3);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel viewModel = mViewModel;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The clicked view is the select-all box, and a CheckBox toggles itself before its
            // click listener runs, so this reads the new state.
            Checkable checkable = (Checkable) callbackArg_0;
            if (checkable != null) {
                boolean checked = checkable.isChecked();
                EditModeViewModelImpl editMode = viewModel.editModeViewModel;
                // The box's own state is not set here; it is bound again only from
                // allItemsSelected in executeBindings.
                editMode.selectAll.setValue(checked);
                MutableStateFlow selectedIds = editMode.selectedIds;
                // Checking selects the id of every listed item, unchecking clears the selection
                if (checked) {
                    Iterable<ProductListItem> items = (Iterable<ProductListItem>) editMode.items.getValue();
                    // collectionSizeOrDefault returns the item count for a Collection and 10
                    // otherwise, and is used only as the initial list capacity. Example: items
                    // with product ids 4 and 9 produce selectedIds [4, 9].
                    ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (ProductListItem item : items) {
                        ids.add(Integer.valueOf(item.product.getId()));
                    }
                    selectedIds.setValue(ids);
                } else {
                    // The unchecked branch stores the shared empty list, however many items are
                    // listed.
                    selectedIds.setValue(EmptyList.INSTANCE);
                }
            }
        }
    }
}
