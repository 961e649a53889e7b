/*
 * Copies a HeaderViewModel into two views: the description goes to the message, and the count is
 * passed to the icon's setImageResource adapter. Bit 1 in mDirtyFlags marks a new view model and
 * bit 2 a full rebind. executeBindings reads both bits once under the lock and sets both views
 * together. StartpageFeaturedCollectionBindingImpl gives this binding its own view model and then
 * runs this binding's pass.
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
import se.ur.android_player.presentation.startpage.viewmodel.HeaderViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class StartpageEmptyCollectionViewBindingImpl extends StartpageEmptyCollectionViewBinding {

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 2.
     */
    public long mDirtyFlags = -1L;

    public StartpageEmptyCollectionViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the icon at 1 and the message at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StartpageEmptyCollectionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.iconImage.setTag((Object) null);
        this.emptyMessage.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only two bits exist here: 1 for view model set and 2 for full rebind. That is why mask 3
     * covers both and invalidateAll() sets 2, not 4.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a change made during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelDescriptionString = null;
        HeaderViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelCount = null;
        long dirtyFlagsOrViewModelDirtyFlags = dirtyFlags & 3L;
        if (dirtyFlagsOrViewModelDirtyFlags != 0) {

            // With a null view model both values stay null, so the message is set to null text.
            if (viewModel != null) {
                viewModelDescriptionString = viewModel.description;
                viewModelCount = viewModel.count;
            }
        }
        if ((dirtyFlagsOrViewModelDirtyFlags) != 0) {
            // safeUnbox turns a null count into 0. For example, a view model whose count is null
            // still passes 0 to the adapter.
            BindingAdaptersKt.setImageResource(this.iconImage, ViewDataBinding.safeUnbox(viewModelCount));
            TextViewBindingAdapter.setText(this.emptyMessage, viewModelDescriptionString);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever arrives through this path.
        return false;
    }

    @Override
    public final void setViewModel(HeaderViewModel ViewModel) {
        // Sets bit 1 under the lock. The views change only when executeBindings() next runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same variable id that setVariable accepts.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is handled. Any other id returns false.
        if (variableId == 9) {
            setViewModel((HeaderViewModel) variable);
            return true;
        }
        return false;
    }
}
