/*
 * Binds a rounded horizontal card that wraps the content binding, a check box and a clickable card
 * view. The constructor maps the inflated views into four slots, registers the content binding as
 * a child, creates the listeners and calls invalidateAll. That way the first executeBindings
 * attaches the listeners and pushes the model. setModel stores the model under the lock and sets
 * the model bit. executeBindings copies the model and flags together, clears and hides the check
 * box, passes the model down, then rebinds the content child.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.generated.callback.OnCheckedChangeListener;
import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductCardHorizontalRoundedBindingImpl extends ProductCardHorizontalRoundedBinding implements OnCheckedChangeListener.Listener,OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the constraint layout, holds the content layout as an include in slot 3.
        sIncludes.setIncludes(1, new String[] {"product_card_horizontal_content"}, new int[] {3}, new int[] {air.se.urplay.android_player.R.layout.product_card_horizontal_content});
    }
    // listeners
    public final OnCheckedChangeListener mCallback1;
    public final OnClickListener mCallback2;
    /**
     * Written and read only inside synchronized blocks, together with mDirtyFlags.
     */
    private se.ur.android_player.presentation.productlist.ProductCardViewModel mBoundModel;

    public ProductCardHorizontalRoundedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the view tree: 0 the card view, 1 the constraint
        // layout, 2 the check box and 3 the content binding. No views are looked up by id, so null
        // is passed for that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ProductCardHorizontalRoundedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[2], (ProductCardHorizontalContentBinding) bindings[3]
            , (CardView) bindings[0]
            );
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.checkBox.setTag(null);
        ViewDataBinding containedBinding = this.contentBinding;
        // The content binding is registered as a child of this binding only if slot 3 produced
        // one.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnCheckedChangeListener();
        mCallback2 = new OnClickListener(this, 1);
        // Runs last, so the listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full refresh is bit 0x4 here, and assigning it replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(se.ur.android_player.presentation.productlist.ProductCardViewModel Model) {
        synchronized(this) {
            // The model and its bit are set in one locked step, so executeBindings never sees one
            // without the other.
            mBoundModel = Model;
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductCardContentContainer((se.ur.android_player.databinding.ProductCardHorizontalContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCardContentContainer(se.ur.android_player.databinding.ProductCardHorizontalContentBinding ProductCardContentContainer, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        se.ur.android_player.presentation.productlist.ProductCardViewModel model;
        synchronized(this) {
            model = mBoundModel;
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x6 is the model bit 0x2 plus the full-refresh bit 0x4. For flags 0x1 from a
        // content change, 0x1 & 0x6 = 0, so the check box and the model are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // uncheck the box only when it is checked
            CompoundButton button = this.checkBox;
            if (button.isChecked()) {
                button.setChecked(false);
            }
            // Every model or full pass hides the check box with the false flag and clears its
            // checked state, whatever the model holds.
            BindingAdaptersKt.setVisible(this.checkBox, false);
            // A null model is passed on unchanged.
            this.contentBinding.setViewModel(model);
        }
        // Listeners are attached only on a full refresh (bit 0x4), so setModel alone does not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkBox.setOnCheckedChangeListener(mCallback1);
            this.cardView.setOnClickListener(mCallback2);
        }
        executeBindingsOn(contentBinding);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View view) {}
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 3, the id also sent by notifyPropertyChanged in setModel. Other ids
        // return false.
        if (variableId == 3) {
            setModel((se.ur.android_player.presentation.productlist.ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
