/*
 * Binds the product details content layout to a season selector view model and a product details
 * view model. Setters, the LiveData callback and child-layout changes only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits and does just the work
 * each bit calls for. The product details model fans out to the header, info and action includes
 * and, through its play button model, to the play include, while the season model drives the
 * episodes include and its visibility. Each pass ends by running the pending bindings of all five
 * includes.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.PlayButtonViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonSelectorViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsContentBindingImpl extends ProductDetailsContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root, which includes the header, play, info, action and
        // episodes layouts at slots 1 to 5; slots 6 to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"product_details_header_layout", "product_details_play_layout", "product_details_info_layout", "product_details_action_layout", "product_details_episodes_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {air.se.urplay.android_player.R.layout.product_details_header_layout,
                            air.se.urplay.android_player.R.layout.product_details_play_layout,
                            air.se.urplay.android_player.R.layout.product_details_info_layout,
                            air.se.urplay.android_player.R.layout.product_details_action_layout,
                            air.se.urplay.android_player.R.layout.product_details_episodes_layout});
        // divider and relatedContentContainer take slots 8 and 9 during mapping, but the
        // constructor keeps no field for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.itemInfoHeader, 6);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.versions, 7);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.divider, 8);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.relatedContentContainer, 9);
    }

    public ProductDetailsContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductDetailsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: action is slot 4, header 1, info 3, play 2, episodes
        // 5, and the Compose views 6 and 7.
        super(bindingComponent, root
            , (ProductDetailsActionLayoutBinding) bindings[4]
            , (ProductDetailsHeaderLayoutBinding) bindings[1]
            , (ProductDetailsInfoLayoutBinding) bindings[3]
            , (ComposeView) bindings[6]
            , (ProductDetailsPlayLayoutBinding) bindings[2]
            , (ProductDetailsEpisodesLayoutBinding) bindings[5]
            , (ComposeView) bindings[7]
            );
        // Attaching each include makes its rebind requests go through this binding.
        setContainedBinding(this.actionLayout);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.infoLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.playLayout);
        setContainedBinding(this.seasonEpisodeSelectorLayout);
        // Tags the root so the binding can be found from the view; invalidateAll then replaces the
        // all-ones initial flags with 0x100 so the first pass binds everything.
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Slot 5 handler. Only field id 0 counts; other ids return false. Bits 0x2 to 0x20 set by the
     * include handlers cause a rebind pass, but no mask in executeBindings tests them, so that
     * pass only runs the includes' own bindings.
     */
    public final boolean onChangeHeaderLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfoLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeasonEpisodeSelectorLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonSelectorViewModel seasonSelectorViewModel = mSeasonSelectorViewModel;
        ProductDetailsViewModel productDetailsViewModel = mProductDetailsViewModel;
        boolean seasonSelectorViewModelShowSeasonSelectorGetValue = false;
        PlayButtonViewModel productDetailsViewModelPlayButtonViewModel = null;

        // 0x141 is invalidate-all, a new season model or a new showSeasonSelector value. Example:
        // a LiveData update alone gives 0x1, so this block and the visibility update run while the
        // 0x180 and 0x140 blocks are skipped.
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData<java.lang.Boolean> seasonSelectorViewModelShowSeasonSelector = null;
            if (seasonSelectorViewModel != null) {
                // read seasonSelectorViewModel.getShowSeasonSelector()
                seasonSelectorViewModelShowSeasonSelector = seasonSelectorViewModel.getShowSeasonSelector();
            }
            // Observes the LiveData in slot 0 in place of any earlier one, so its value changes
            // reach onFieldChange case 0.
            updateLiveDataRegistration(0, seasonSelectorViewModelShowSeasonSelector);
            // read seasonSelectorViewModel.getShowSeasonSelector().getValue()
            seasonSelectorViewModelShowSeasonSelectorGetValue = ViewDataBinding.safeUnbox(seasonSelectorViewModelShowSeasonSelector != null ? seasonSelectorViewModelShowSeasonSelector.getValue() : null);
        }
        // 0x180 is invalidate-all or a new product details model; a null model hands null to the
        // play include.
        if ((dirtyFlags & 0x180L) != 0 && productDetailsViewModel != null) {
                // read productDetailsViewModel.playButtonViewModel
                productDetailsViewModelPlayButtonViewModel = productDetailsViewModel.getPlayButtonViewModel();
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // Includes get their models here, before their own bindings run at the end of this
                // pass.
                this.actionLayout.setProductDetailsViewModel(productDetailsViewModel);
                this.headerLayout.setProductDetailsViewModel(productDetailsViewModel);
                this.infoLayout.setProductDetailsViewModel(productDetailsViewModel);
                this.playLayout.setViewModel(productDetailsViewModelPlayButtonViewModel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // safeUnbox turns a missing model, missing LiveData or null value into false.
            BindingAdaptersKt.setVisible(this.seasonEpisodeSelectorLayout.getRoot(), seasonSelectorViewModelShowSeasonSelectorGetValue);
        }
        // 0x140 omits 0x1, so a new LiveData value changes only visibility. Example:
        // setSeasonSelectorViewModel gives 0x40, which matches 0x141 and 0x140 but not 0x180.
        if ((dirtyFlags & 0x140L) != 0) {
            this.seasonEpisodeSelectorLayout.setSeasonSelectorViewModel(seasonSelectorViewModel);
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(playLayout);
        executeBindingsOn(infoLayout);
        executeBindingsOn(actionLayout);
        executeBindingsOn(seasonEpisodeSelectorLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if any dirty bit is set here or any include still has work; stops at the first
        // hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (playLayout.hasPendingBindings()) {
            return true;
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        if (actionLayout.hasPendingBindings()) {
            return true;
        }
        if (seasonEpisodeSelectorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone suffices, as every mask in executeBindings
                // contains it.
                mDirtyFlags = 0x100L;
        }
        headerLayout.invalidateAll();
        playLayout.invalidateAll();
        infoLayout.invalidateAll();
        actionLayout.invalidateAll();
        seasonEpisodeSelectorLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the showSeasonSelector LiveData; slots 1 to 5 are the play, info, action,
        // episodes and header includes. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                // seasonSelectorViewModel.getShowSeasonSelector() changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePlayLayout(fieldId);
            case 2 :
                return onChangeInfoLayout(fieldId);
            case 3 :
                return onChangeActionLayout(fieldId);
            case 4 :
                return onChangeSeasonEpisodeSelectorLayout(fieldId);
            case 5 :
                return onChangeHeaderLayout(fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes observe LiveData under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        playLayout.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
        actionLayout.setLifecycleOwner(lifecycleOwner);
        seasonEpisodeSelectorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSeasonSelectorViewModel(SeasonSelectorViewModel SeasonSelectorViewModel) {
        // The model is stored before flagging 0x40 so the next pass reads it; 7 is the id
        // setVariable routes here.
        this.mSeasonSelectorViewModel = SeasonSelectorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setProductDetailsViewModel(ProductDetailsViewModel ProductDetailsViewModel) {
        // Same pattern with bit 0x80 and variable id 9.
        this.mProductDetailsViewModel = ProductDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final boolean onChangeActionLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // dirty flags: 0x1 showSeasonSelector, 0x2 playLayout, 0x4 infoLayout, 0x8 actionLayout,
    // 0x10 seasonEpisodeSelectorLayout, 0x20 headerLayout, 0x40 seasonSelectorViewModel,
    // 0x80 productDetailsViewModel, 0x100 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 7 and 9 are accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (variableId == 7) {
            setSeasonSelectorViewModel((SeasonSelectorViewModel) variable);
        } else if (variableId == 9) {
            setProductDetailsViewModel((ProductDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
