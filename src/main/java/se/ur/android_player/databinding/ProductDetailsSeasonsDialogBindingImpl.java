/*
 * Binds SeasonSelectorViewModel to the seasons dialog. A click on the frame or on the button calls
 * toggle(), and the frame's visibility follows the view model's open-state LiveData. Changes are
 * recorded as bits in mDirtyFlags: 1 when the LiveData changed, 2 when a view model is set and 4
 * for a full rebind. executeBindings applies them together in one pass. The LiveData is watched
 * through slot 0, so a new value comes back through onFieldChange, sets bit 1 and schedules
 * another pass.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import air.se.urplay.android_player.R;
import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsSeasonsDialogBindingImpl extends ProductDetailsSeasonsDialogBinding implements se.ur.android_player.generated.callback.OnClickListener.Listener {

    /**
     * Gives views that have no binding expressions a slot in the bindings array by id: the header
     * goes to slot 3 and the list to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback6;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.season_header, 3);
        sViewsWithIds.put(R.id.recycler_view_season_list, 4);
    }

    public ProductDetailsSeasonsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array. The root takes slot 0, the frame 1, the button 2,
        // and the two views from sViewsWithIds take 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductDetailsSeasonsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4],
                (FrameLayout) bindings[1],
                (Button) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.seasonsFrame.setTag((Object) null);
        this.seasonsButton.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as sourceId in onViewClicked, which is how one handler tells
        // the frame from the button.
        this.mCallback5 = new OnClickListener(this, 1);
        this.mCallback6 = new OnClickListener(this, 2);
        // Sets bit 4, so the first pass attaches the click listeners and reads the open state.
        this.invalidateAll();
    }

    /**
     * Both sources do the same thing and toggle the selector. A click that arrives before
     * setViewModel has been called finds mViewModel null and is ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                SeasonSelectorViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggle();
                }
                break;
            }
            case 2: {
                SeasonSelectorViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggle();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A change made while the pass
        // runs sets new bits and schedules another pass, so it is not wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean viewModelExpandedBoolean = null;
        SeasonSelectorViewModel viewModel = this.mViewModel;
        // Mask 7 covers bits 1, 2 and 4. The open state is read again after a LiveData change, a
        // new view model or a full rebind.
        long dirtyFlagsOrViewModelDirtyFlags = dirtyFlags & 7;
        if (dirtyFlagsOrViewModelDirtyFlags != 0) {
            LiveData<Boolean> expanded = null;
            if (viewModel != null) {
                expanded = viewModel.isSelectorOpen();
            }
            // Points slot 0 at the current LiveData. With a null view model null is passed here,
            // which drops the previous registration.
            this.updateLiveDataRegistration(0, expanded);

            if (expanded != null) {
                viewModelExpandedBoolean = expanded.getValue();
            }
        }

        // Listeners are attached only on a full rebind (bit 4). The constructor's invalidateAll()
        // makes sure the first pass is one.
        if ((dirtyFlags & 4) != 0) {
            this.seasonsFrame.setOnClickListener(this.mCallback5);
            this.seasonsButton.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlagsOrViewModelDirtyFlags) != 0) {
            // safeUnbox turns a null value, or a missing view model, into false, so setVisible
            // gets false until the LiveData holds true.
            BindingAdaptersKt.setVisible(this.seasonsFrame, ViewDataBinding.safeUnbox(viewModelExpandedBoolean));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelExpanded((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A change reported for the whole LiveData (field id 0) marks bit 1. Returning true tells the
     * base class that a rebind is needed. Any other field id is ignored.
     */
    private boolean onChangeViewModelExpanded(MutableLiveData<Boolean> ViewModelExpanded, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SeasonSelectorViewModel ViewModel) {
        // Bit 2 marks a new view model. The next pass registers slot 0 again against that view
        // model's LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Id 9 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (variableId == 9) {
            setViewModel((SeasonSelectorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
