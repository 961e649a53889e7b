/*
 * Shows a HeaderViewModel as a featured collection. executeBindings sets the button's text from
 * title and sets its end arrow and enabled state from showBadge. It passes isEmpty to the included
 * empty view's visibility, gives that include the same view model, and then runs the include's
 * pass. Dirty bits are 1 for an include change, 2 for a new view model and 4 for a full rebind,
 * and only bits 2 and 4 change this level's views. invalidateAll and hasPendingBindings also cover
 * the include.
 */
package se.ur.android_player.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.startpage.viewmodel.HeaderViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class StartpageFeaturedCollectionBindingImpl extends StartpageFeaturedCollectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayouts = {"startpage_empty_collection_view"};
        int[] layoutRes = new int[]{R.layout.startpage_empty_collection_view};
        // The 4 matches the bindings array length. The root in slot 0 contains the
        // startpage_empty_collection_view include, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, includedLayouts, new int[]{2}, layoutRes);
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expressions, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.startPageCollectionRecyclerView, 3);
    }

    public long mDirtyFlags = -1L;

    public StartpageFeaturedCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: the root at 0, the button at 1, the include at 2 and the list at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StartpageFeaturedCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (StartpageEmptyCollectionViewBinding) bindings[2],
                (Button) bindings[1],
                (RecyclerView) bindings[3]);
        // link the included binding back to this one
        ViewDataBinding binding = this.emptyCollectionBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.actionButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4 and invalidates the include, so the first pass binds every view at both
        // levels.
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
        Drawable actionButtonDrawable = null;
        String viewModelTitleString = null;
        HeaderViewModel viewModel = this.mViewModel;
        boolean viewModelShowBadgeBoolean = false;
        boolean viewModelIsEmptyBoolean = false;
        // Mask 6 is bit 2 (view model set) plus bit 4 (full rebind).
        long dirtyFlagsOrViewModelDirtyFlags = dirtyFlags & 6L;
        if (dirtyFlagsOrViewModelDirtyFlags != 0) {

            // With a null view model the defaults apply: no badge, not empty and a null title. The
            // button then gets no end drawable, is disabled and shows null text, and the empty
            // view gets false.
            if (viewModel != null) {
                viewModelShowBadgeBoolean = viewModel.showBadge;
                viewModelIsEmptyBoolean = viewModel.isEmpty;
                viewModelTitleString = viewModel.title;
            }
            if (dirtyFlagsOrViewModelDirtyFlags != 0) {
                dirtyFlags |= viewModelShowBadgeBoolean ? 0x10L : 0x8L;
            }
            if (viewModelShowBadgeBoolean) {
                // For example, when showBadge is true the arrow drawable is loaded and the button
                // is enabled. When it is false the drawable stays null, which clears any earlier
                // end drawable, and the button is disabled.
                actionButtonDrawable = AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.ic_action_arrow_right_16);
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // isEmpty controls the included view's root through setVisible.
            BindingAdaptersKt.setVisible(this.emptyCollectionBinding.getRoot(), viewModelIsEmptyBoolean);
            // The include gets the same HeaderViewModel, and its views update in its own pass
            // through executeBindingsOn below.
            this.emptyCollectionBinding.setViewModel(viewModel);
            TextView view = this.actionButton;

            if (actionButtonDrawable != null) {
                // setCompoundDrawablesRelative draws each drawable with the bounds it already has,
                // so they are set here to the drawable's intrinsic size.
                actionButtonDrawable.setBounds(0, 0,
                        actionButtonDrawable.getIntrinsicWidth(),
                        actionButtonDrawable.getIntrinsicHeight());
            }

            // replace only the end drawable, keeping the others
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            // The array runs start, top, end, bottom, so the new drawable goes into the end
            // position.
            view.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    actionButtonDrawable, compoundDrawablesRelative[3]);
            this.actionButton.setEnabled((viewModelShowBadgeBoolean));
            TextViewBindingAdapter.setText(this.actionButton, viewModelTitleString);
        }
        // Runs on every pass, including one scheduled only by bit 1 from the include.
        executeBindingsOn(this.emptyCollectionBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A pending include alone is enough to return true.
        if (emptyCollectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Resets the include as well, so a full rebind here also redraws the empty-collection
        // view.
        emptyCollectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEmptyCollectionBinding((StartpageEmptyCollectionViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyCollectionBinding(StartpageEmptyCollectionViewBinding EmptyCollectionBinding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is outside mask 6, so it only schedules a pass, and in that pass
                // executeBindingsOn updates the include.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(HeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Id 9 is the same variable id that setVariable accepts for the view model.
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
