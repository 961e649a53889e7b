/*
 * Same binding logic as SavedItemsEmptyListLayoutBindingImpl over the same image and text views. A
 * new view model sets bit 1, invalidateAll sets bit 4, and executeBindings copies imageResId and
 * text from the view model whenever either bit is set. No field is observed, so values are read
 * only during a pass that one of those two calls scheduled.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.mypage.collection.EmptySavedItemsListViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class SavedItemsEmptyListLayoutBindingSw600dpImpl extends SavedItemsEmptyListLayoutBinding {

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public SavedItemsEmptyListLayoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the image at 1 and the text at 2. No view is mapped
        // by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SavedItemsEmptyListLayoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.emptyImage.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.emptyText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a change made during the pass
            // schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTextString = null;
        EmptySavedItemsListViewModel viewModel = this.mViewModel;
        // Mask 5 takes bit 1 (view model set) and bit 4 (full rebind), which are the only bits set
        // in this class.
        long dirtyFlagsOrViewModelDirtyFlags = dirtyFlags & 5;
        int viewModelImageResIdInt = 0;
        if (dirtyFlagsOrViewModelDirtyFlags != 0) {

            // With a null view model, image resource 0 and null text are applied.
            if (viewModel != null) {
                viewModelImageResIdInt = viewModel.imageResId;
                viewModelTextString = viewModel.text;
            }
        }
        if ((dirtyFlagsOrViewModelDirtyFlags) != 0) {
            BindingAdaptersKt.setImageResource(this.emptyImage, viewModelImageResIdInt);
            TextViewBindingAdapter.setText(this.emptyText, viewModelTextString);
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
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no change ever arrives through this path.
        return false;
    }

    @Override
    public final void setViewModel(EmptySavedItemsListViewModel ViewModel) {
        // Sets bit 1 under the lock. The views change only when executeBindings() next runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 3 matches the variable id that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is handled. Any other id returns false.
        if (variableId == 3) {
            setViewModel((EmptySavedItemsListViewModel) variable);
            return true;
        }
        return false;
    }
}
