/*
 * Binds a product card's info layout to a ProductCardViewModel, copying its selection flag onto
 * both text views and its two texts into them. The public constructor maps three slots, and the
 * private one casts slots 1 and 2, clears their tags and invalidates, so the first pass runs with
 * bit 0x2. setModel adds bit 0x1 and requests a rebind. The model's properties are read once per
 * pass and are not observed.
 */
package se.ur.android_player.databinding

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import se.ur.android_player.presentation.productlist.ProductCardViewModel

class ProductCardInfoLayoutBindingImpl : ProductCardInfoLayoutBinding {
    /**
     * 0x1 means the model was set and 0x2 means invalidate all. executeBindings runs when the 0x3
     * mask matches either one.
     */
    @JvmField
    var mDirtyFlags = 0L

    /** Slot 0 is the root; the title and description texts carry tags binding_1 and binding_2. */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent,
        root,
        bindings[1] as TextView,
        bindings[2] as TextView
    ) {
        (bindings[0] as View).tag = null
        titleText.tag = null
        descriptionText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        titleText: TextView,
        descriptionText: TextView
    ) : super(
        bindingComponent, root,
        titleText, descriptionText
    ) {
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var modelProductTitle: String? = null
        var modelTitleSpan: SpannableString? = null
        var modelIsSelected = false

        val model = mModel
        if ((dirtyFlags and 0x3L) != 0L) {
            if (model != null) {
                modelIsSelected = model.isSelected
                modelProductTitle = model.productTitle
                modelTitleSpan = model.titleSpan
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {

            // With a null model both views get false here and null text below.
            this.titleText.isSelected = modelIsSelected

            this.descriptionText.isSelected = modelIsSelected
            // The description view receives productTitle, while the title view receives titleSpan.
            TextViewBindingAdapter.setText(this.descriptionText, modelProductTitle)
            TextViewBindingAdapter.setText(this.titleText, modelTitleSpan)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops any pending bits, but it still passes the 0x3 mask, so the next
            // pass rereads the model.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // ID 3 matches the notifyPropertyChanged call in setModel. Any other ID returns false.
        if (variableId == 3) {
            setModel(variable as ProductCardViewModel?)
            return true
        }
        return false
    }

    override fun setModel(model: ProductCardViewModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
}
