/*
 * Binds the product details bottom sheet to a BottomSheetViewModel. It drives the sheet's
 * BottomSheetBehavior state and peek height from LiveData, shows or hides the divider, makes a
 * click on the divider write a new state, and hands the same view model to the included header and
 * content bindings. Each observed LiveData and each included binding has a local field ID whose
 * change sets a dirty bit. executeBindings clears the bits under the lock, rereads the matching
 * streams, applies them to views and then runs both included bindings. A click writes into
 * collapsedItemCount, which comes back through the same LiveData path and reaches the behavior on
 * the next pass.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.ur.android_player.generated.callback.OnClickListener
import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel
import se.ur.android_player.utils.bindingadapters.setVisible
import timber.log.Timber

class ProductDetailsBottomSheetBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    ProductDetailsBottomSheetBinding(
        component, view, (bindings[1] as View), (bindings[0] as RelativeLayout), (bindings[5] as ProductDetailsBottomSheetContentBinding), (bindings[4] as ProductDetailsBottomSheetHeaderBinding), (bindings[3] as NestedScrollView), (bindings[2] as LinearLayout)
    ), OnClickListener.Listener {

    /**
     * Bits: 0x1 peekHeight LiveData, 0x2 content binding, 0x4 expandedVisibleCount, 0x8
     * collapsedItemCount, 0x10 header binding, 0x20 view model set, 0x40 invalidate all. Starting
     * at -1 sets every bit until the init block's invalidateAll replaces the value with 0x40.
     */
    var mDirtyFlags = -1L


    /**
     * Built in init with this binding as the listener and callback ID 1. The divider gets it only
     * on a full invalidation.
     */
    val viewClickListener: OnClickListener

    companion object {

        private val includes = ViewDataBinding.IncludedLayouts(6)

        init {
            // Header is included at binding index 4 inside view 2, content at index 5 inside view 3
            includes.setIncludes(
                2,
                arrayOf<String>("product_details_bottom_sheet_header"),
                intArrayOf(4),
                intArrayOf(R.layout.product_details_bottom_sheet_header)
            )
            includes.setIncludes(
                3,
                arrayOf<String>("product_details_bottom_sheet_content"),
                intArrayOf(5),
                intArrayOf(R.layout.product_details_bottom_sheet_content)
            )
        }
    }

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, mapBindings(component, view, 6, includes, null))

    init {
        this.bottomSheetDivider.setTag(null)
        this.bottomSheetLayout.setTag(null)
        // Marks the header and content bindings as contained in this one, so their rebinding is
        // driven from here.
        setContainedBinding(this.contentBinding)
        setContainedBinding(this.headerBinding)
        this.scrollView.setTag(null)
        this.bottomSheetContainer.setTag(null)
        setRootTag(view)
        // The listener is created before invalidateAll, so the first pass, which sees bit 0x40,
        // attaches a non-null listener.
        viewClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (contentBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 passes every mask in executeBindings, including the 0x40-only check that
            // attaches the click listener.
            mDirtyFlags = 0x40L
        }
        headerBinding.invalidateAll()
        contentBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // IDs 0, 2 and 3 match the updateLiveDataRegistration calls in executeBindings; IDs 1 and
        // 4 route to the content and header handlers.
        when (localFieldId) {
            0 -> return onChangeViewModelHasFilters(`object` as LiveData<*>, fieldId)
            1 -> return onChangeContentBinding(`object` as ProductDetailsBottomSheetContentBinding, fieldId)
            2 -> return onChangeViewModelExpandedVisibleCount(`object` as LiveData<*>, fieldId)
            3 -> return onChangeViewModelCollapsedItemCount(`object` as MutableLiveData<*>, fieldId)
            4 -> return onChangeHeaderBinding(`object` as ProductDetailsBottomSheetHeaderBinding, fieldId)
        }
        return false
    }

    /**
     * Fires for the LiveData registered under local ID 0, which executeBindings fills from
     * peekHeight.
     */
    private fun onChangeViewModelHasFilters(viewModelHasFilters: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeContentBinding(contentBinding: ProductDetailsBottomSheetContentBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelExpandedVisibleCount(viewModelExpandedVisibleCount: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollapsedItemCount(
        viewModelCollapsedItemCount: MutableLiveData<*>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderBinding(headerBinding: ProductDetailsBottomSheetHeaderBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
        contentBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(viewmodel: BottomSheetViewModel?) {
        this.mViewModel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 3) {
            setViewModel(variable as BottomSheetViewModel?)
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelHasFiltersValue: Int? = null
        var viewModelExpandedVisibleCountValue = false
        var viewModelCollapsedItemCountValue: Int? = null
        val viewModel = mViewModel
        // 0x6d is every bit except the included-binding bits 0x2 and 0x10, so a change inside the
        // header or content alone skips reading the view model.
        if ((dirtyFlags and 0x6dL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val viewModelHasFilters: LiveData<Int>?
                if (viewModel != null) {
                    viewModelHasFilters = viewModel.peekHeight
                } else {
                    viewModelHasFilters = null
                }
                updateLiveDataRegistration(
                    0,
                    viewModelHasFilters
                )

                // A null LiveData or a null value leaves the peek height untouched in the step
                // further down.
                if (viewModelHasFilters != null) {
                    viewModelHasFiltersValue = viewModelHasFilters.value
                }
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val viewModelExpandedVisibleCount: LiveData<Boolean>?
                if (viewModel != null) {
                    viewModelExpandedVisibleCount = viewModel.expandedVisibleCount
                } else {
                    viewModelExpandedVisibleCount = null
                }
                updateLiveDataRegistration(
                    2,
                    viewModelExpandedVisibleCount
                )

                // A null value unboxes to false, which hides the divider.
                viewModelExpandedVisibleCountValue = ViewDataBinding.safeUnbox(viewModelExpandedVisibleCount?.value)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val viewModelCollapsedItemCount: MutableLiveData<Int>?
                if (viewModel != null) {
                    viewModelCollapsedItemCount = viewModel.collapsedItemCount
                } else {
                    viewModelCollapsedItemCount = null
                }
                updateLiveDataRegistration(
                    3,
                    viewModelCollapsedItemCount
                )

                if (viewModelCollapsedItemCount != null) {
                    viewModelCollapsedItemCountValue = viewModelCollapsedItemCount.value
                }
            }
        }
        // Example: after only setViewModel (0x20) this block is skipped, and the listener attached
        // on the first pass stays.
        if ((dirtyFlags and 0x40L) != 0L) {

            this.bottomSheetDivider.setOnClickListener(viewClickListener)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            this.bottomSheetDivider.setVisible(viewModelExpandedVisibleCountValue)
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            // Both included bindings get the same view model instance, which may be null.
            contentBinding.setViewModel(viewModel)
            headerBinding.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            // Moves the bottom sheet to the requested state if it differs from the current one
            if (viewModelCollapsedItemCountValue != null) {
                try {
                    // BottomSheetBehavior.from throws IllegalArgumentException when the view is
                    // not a child of a CoordinatorLayout or has no BottomSheetBehavior. The catch
                    // logs the error and leaves the sheet as it is.
                    val behavior = BottomSheetBehavior.from(bottomSheetContainer)
                    // Comparing first skips setting a state the sheet already has; for example, a
                    // value equal to behavior.state does nothing.
                    if (behavior.state != viewModelCollapsedItemCountValue) {
                        behavior.state = viewModelCollapsedItemCountValue
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.d(e, "Couldn't get bottom sheet behaviour from view")
                }
            }
        }
        // The peek height is applied after the state, and each block fetches the behavior on its
        // own, so a failure in one block does not stop the other.
        if ((dirtyFlags and 0x61L) != 0L) {
            if (viewModelHasFiltersValue != null) {
                try {
                    val behavior = BottomSheetBehavior.from(bottomSheetContainer)
                    behavior.setPeekHeight(viewModelHasFiltersValue)
                } catch (e: IllegalArgumentException) {
                    Timber.d(e, "Couldn't get bottom sheet behaviour from view:")
                }
            }
        }
        // The included bindings run last, so they bind with the view model passed to them above in
        // this same pass.
        executeBindingsOn(headerBinding)
        executeBindingsOn(contentBinding)
    }

    /**
     * viewId is not checked; this class creates only one listener, with ID 1.
     */
    override fun onViewClicked(viewId: Int, view: View) {
        val viewmodel = mViewModel

        // With no view model the click does nothing.
        if (viewmodel != null) {

            // 5 is BottomSheetBehavior.STATE_HIDDEN
            viewmodel.collapsedItemCount.value = 5
        }
    }
}
