/*
 * Binds a product-details row of three buttons to a ProductDetailsViewModel. Setting the view
 * model, or a change in its moreInfoButtonText or isSavedData LiveData, ORs a bit into dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose bits are set. Taps pass through three OnClickListener callbacks,
 * which report an index to onViewClicked. onViewClicked maps each index to a view-model action.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R

import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import se.ur.android_player.generated.callback.OnClickListener
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.utils.bindingadapters.bindEnabled

/**
 * Slot 0 of bindings holds the root layout, which init untags; slots 1 to 3 are handed to the
 * parent as the three buttons.
 */
open class ProductDetailsActionLayoutBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProductDetailsActionLayoutBinding(component, view, bindings[2] as Button, bindings[3] as Button, bindings[1] as Button
), OnClickListener.Listener {
    // Bit 0: title, bit 1: selected, bit 2: view model, bit 3: initial binding.
    var dirtyFlags: Long = -1
    /**
     * Each callback carries the index onViewClicked receives: 2 is wired to firstButton, 3 to
     * secondButton and 1 to thirdButton.
     */
    val mCallback2: OnClickListener
    val mCallback3: OnClickListener
    val mCallback1: OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.firstButton.setTag(null)
        this.secondButton.setTag(null)
        this.thirdButton.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback2 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    public final override fun executeBindings() {
        // Reading and clearing the flags in one synchronized step means a change flagged while
        // views are being updated stays set for the next pass instead of being lost.
        val j: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        var localizedTitle: String? = null
        var hasTitle = false
        var selected = false
        // 15 covers all four bits. 13 is title, view model or initial, and 14 is selected, view
        // model or initial. For example, setViewModel leaves j = 4, which passes both inner
        // checks. A lone title change (j = 1) rereads only the title.
        if ((j and 15L) != 0L) {
            if ((j and 13L) != 0L) {
                val titleData = viewModel?.moreInfoButtonText
                // Registering under id 0 routes this LiveData's changes to onFieldChange with
                // index 0; with no view model, null is registered.
                updateLiveDataRegistration(0, titleData)
                localizedTitle = titleData?.value
                // The first button is enabled only when the title has a value.
                hasTitle = localizedTitle != null
            }
            if ((j and 14L) != 0L) {
                val selectedData = viewModel?.isSavedData
                updateLiveDataRegistration(1, selectedData)
                // safeUnbox turns a missing value into false, so with no view model the second
                // button shows as not activated.
                selected = ViewDataBinding.safeUnbox(selectedData?.value)
            }
        }
        // Listeners are attached only on a pass that follows invalidateAll, the only place bit 8
        // is set.
        if ((j and 8L) != 0L) {
            this.firstButton.setOnClickListener(this.mCallback2)
            this.secondButton.setOnClickListener(this.mCallback3)
            this.thirdButton.setOnClickListener(this.mCallback1)
        }
        if ((j and 13L) != 0L) {
            TextViewBindingAdapter.setText(this.firstButton, localizedTitle)
            this.firstButton.bindEnabled(hasTitle)
        }
        if ((j and 14L) != 0L) {
            this.secondButton.setActivated(selected)
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * index is the registration id used in executeBindings: 0 sets the title bit, and 1 goes to
     * onChangeSelected. Any other id, or a nonzero liveDataRef, changes nothing and returns false.
     * A true result means a rebind is needed.
     */
    public final override fun onFieldChange(index: Int, any: Any?, liveDataRef: Int): Boolean {
        var dirtyFlags = false
        if (index != 0) {
            if (index != 1) {
                return false
            }
            return onChangeSelected(liveDataRef)
        }
        if (liveDataRef == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
                dirtyFlags = true
            }
        }
        return dirtyFlags
    }

    /**
     * Bit 4 makes the next pass reread both LiveData fields from the new view model; property id 9
     * is then notified and the rebind scheduled.
     */
    final override fun setProductDetailsViewModel(viewModel: ProductDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(9)
        this.requestRebind()
    }

    /**
     * Index 1 shares, 2 opens info, and 3 toggles the saved state of the focused product. The
     * toggle passes true when isSavedData is false or null. Each path does nothing when no view
     * model is set, and index 3 also needs a focused product.
     */
    final override fun onViewClicked(index: Int, view: View) {
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    val productDetailsViewModel = this.mViewModel
                    if (productDetailsViewModel != null) {
                        productDetailsViewModel.productDetails.value?.viewFocusedProduct?.let {
                            productDetailsViewModel.updateProductState(it, productDetailsViewModel.isSavedData.value != true)
                        }
                    }
                }
            } else {
                val productDetailsViewModel = this.mViewModel
                if (productDetailsViewModel != null) {
                    productDetailsViewModel.onInfoClicked()
                }
            }
        } else {
            val productDetailsViewModel = this.mViewModel
            if (productDetailsViewModel != null) {
                productDetailsViewModel.onShareClicked()
            }
        }
    }

    /**
     * Only variable id 9 is accepted; a value of another type there fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 9) {
            setProductDetailsViewModel(variable as ProductDetailsViewModel?)
            return true
        }
        return false
    }

    fun onChangeSelected(liveDataRef: Int): Boolean {
        var dirtyFlags: Boolean
        if (liveDataRef == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }
            dirtyFlags = true
        } else {
            dirtyFlags = false
        }
        return dirtyFlags
    }
}
