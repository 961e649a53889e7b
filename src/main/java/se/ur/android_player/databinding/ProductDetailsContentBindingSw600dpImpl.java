/*
 * Keeps the product details content views in step with a season selector model and a product
 * details model. Setting a model, a LiveData value change or an include change only records a bit
 * in mDirtyFlags and asks for a rebind. executeBindings consumes those bits, hands the product
 * details model to the header, info and action includes and its play button model to the play
 * include, and gives the season model to the episodes include while driving that include's
 * visibility. Every pass finishes by executing the pending bindings of the five includes.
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

public class ProductDetailsContentBindingSw600dpImpl extends ProductDetailsContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; it includes the header, play, info, action and episodes layouts as
        // slots 1 through 5, and slots 6 through 9 hold views looked up by id, for ten slots in
        // all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"product_details_header_layout", "product_details_play_layout", "product_details_info_layout", "product_details_action_layout", "product_details_episodes_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {air.se.urplay.android_player.R.layout.product_details_header_layout,
                            air.se.urplay.android_player.R.layout.product_details_play_layout,
                            air.se.urplay.android_player.R.layout.product_details_info_layout,
                            air.se.urplay.android_player.R.layout.product_details_action_layout,
                            air.se.urplay.android_player.R.layout.product_details_episodes_layout});
        // Slots 8 and 9 (divider, relatedContentContainer) are filled by mapping but not kept in
        // any field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.itemInfoHeader, 6);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.versions, 7);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.divider, 8);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.relatedContentContainer, 9);
    }

    public ProductDetailsContentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductDetailsContentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 is action, 1
        // header, 3 info, 2 play, 5 episodes, 6 and 7 the Compose views.
        super(bindingComponent, root
            , (ProductDetailsActionLayoutBinding) bindings[4]
            , (ProductDetailsHeaderLayoutBinding) bindings[1]
            , (ProductDetailsInfoLayoutBinding) bindings[3]
            , (ComposeView) bindings[6]
            , (ProductDetailsPlayLayoutBinding) bindings[2]
            , (ProductDetailsEpisodesLayoutBinding) bindings[5]
            , (ComposeView) bindings[7]
            );
        // Contained includes forward their rebind requests to this binding.
        setContainedBinding(this.actionLayout);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.infoLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.playLayout);
        setContainedBinding(this.seasonEpisodeSelectorLayout);
        // The view tag lets this binding be retrieved from the root; invalidateAll overwrites the
        // all-ones initial flags with 0x100, so the first pass applies every value.
        root.setTag(air.se.urplay.android_player.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Slot 5 handler: field id 0 sets 0x20 and returns true, any other id returns false. The
     * include bits 0x2 through 0x20 trigger a pass, yet no mask in executeBindings checks them, so
     * such a pass just runs the includes' bindings.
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
        // The flags are read and zeroed in one locked step; anything that changes during the pass
        // raises new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonSelectorViewModel seasonSelectorViewModel = mSeasonSelectorViewModel;
        ProductDetailsViewModel productDetailsViewModel = mProductDetailsViewModel;
        boolean seasonSelectorViewModelShowSeasonSelectorGetValue = false;
        PlayButtonViewModel productDetailsViewModelPlayButtonViewModel = null;

        // Matches 0x100, 0x40 or 0x1. Example: a freshly set season model leaves 0x40; 0x40 &
        // 0x141 is nonzero, so the LiveData is re-read here.
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData<java.lang.Boolean> seasonSelectorViewModelShowSeasonSelector = null;
            if (seasonSelectorViewModel != null) {
                // read seasonSelectorViewModel.getShowSeasonSelector()
                seasonSelectorViewModelShowSeasonSelector = seasonSelectorViewModel.getShowSeasonSelector();
            }
            // Slot 0 now watches this LiveData, dropping any earlier one, so value changes come
            // back through onFieldChange case 0.
            updateLiveDataRegistration(0, seasonSelectorViewModelShowSeasonSelector);
            // read seasonSelectorViewModel.getShowSeasonSelector().getValue()
            seasonSelectorViewModelShowSeasonSelectorGetValue = ViewDataBinding.safeUnbox(seasonSelectorViewModelShowSeasonSelector != null ? seasonSelectorViewModelShowSeasonSelector.getValue() : null);
        }
        // Matches invalidate-all or a new product details model; without a model the play include
        // is given null.
        if ((dirtyFlags & 0x180L) != 0 && productDetailsViewModel != null) {
                // read productDetailsViewModel.playButtonViewModel
                productDetailsViewModelPlayButtonViewModel = productDetailsViewModel.getPlayButtonViewModel();
        }
        // Models reach the includes before executeBindingsOn runs them below, within the same
        // pass.
        if ((dirtyFlags & 0x180L) != 0) {
                this.actionLayout.setProductDetailsViewModel(productDetailsViewModel);
                this.headerLayout.setProductDetailsViewModel(productDetailsViewModel);
                this.infoLayout.setProductDetailsViewModel(productDetailsViewModel);
                this.playLayout.setViewModel(productDetailsViewModelPlayButtonViewModel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // With no season model, no LiveData or a null value, safeUnbox yields false for
            // setVisible.
            BindingAdaptersKt.setVisible(this.seasonEpisodeSelectorLayout.getRoot(), seasonSelectorViewModelShowSeasonSelectorGetValue);
        }
        // A LiveData change alone (0x1) fails this mask, so it updates visibility without
        // re-setting the episodes model; 0x40 passes it but fails the 0x180 mask above.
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
        // Returns true at the first dirty bit here or first include with pending work; false only
        // when all are clean.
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
                // Plain assignment is enough: every executeBindings mask includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // The includes are reset as well, so their next bindings apply all their values.
        headerLayout.invalidateAll();
        playLayout.invalidateAll();
        infoLayout.invalidateAll();
        actionLayout.invalidateAll();
        seasonEpisodeSelectorLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids: 0 is showSeasonSelector's LiveData, 1 play, 2 info, 3 action, 4 episodes, 5
        // header. A true result makes the base class schedule a rebind.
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
        // Every include shares the owner so its LiveData bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        playLayout.setLifecycleOwner(lifecycleOwner);
        infoLayout.setLifecycleOwner(lifecycleOwner);
        actionLayout.setLifecycleOwner(lifecycleOwner);
        seasonEpisodeSelectorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSeasonSelectorViewModel(SeasonSelectorViewModel SeasonSelectorViewModel) {
        // Stored first so the pass requested below reads the new model; id 7 matches setVariable.
        this.mSeasonSelectorViewModel = SeasonSelectorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setProductDetailsViewModel(ProductDetailsViewModel ProductDetailsViewModel) {
        // Bit 0x80 and id 9, matching the product details branch of setVariable.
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
        // Any id besides 7 and 9 is rejected with false and no state change; a non-null value of
        // the wrong type throws ClassCastException.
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
