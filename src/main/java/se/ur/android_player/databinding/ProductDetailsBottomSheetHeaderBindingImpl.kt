/*
 * Binds a BottomSheetViewModel to the product details bottom sheet header: the title and subtitle
 * text views and the progress of the root MotionLayout. Each LiveData owns one dirty bit
 * (productTitle 0x1, slideOffset 0x2, productSubtitle 0x4), a new view model sets 0x8 and a full
 * invalidation sets 0x10. Setters and LiveData callbacks only set bits under the lock and request
 * a rebind, and executeBindings later consumes them. A click on the root comes back through
 * mCallback24 into onViewClicked.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import se.ur.android_player.generated.callback.OnClickListener
import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.ur.android_player.utils.bindingadapters.setTextOrHide

class ProductDetailsBottomSheetHeaderBindingImpl
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ProductDetailsBottomSheetHeaderBinding(
        bindingComponent,
        root,
        bindings[3] as View?,
        bindings[4] as LinearLayout?,
        bindings[1] as TextView?,
        bindings[2] as TextView?
    ),
    OnClickListener.Listener {
    private var mDirtyFlags: Long = -1L
    private val motionLayout: MotionLayout
    private val mCallback24: OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    // Runs after the primary constructor has handed the mapped views to the base class;
    // mCallback24 must exist before invalidateAll, because the first executeBindings installs it
    // as the root's click listener.
    init {
        headerTitle.tag = null
        motionLayout = bindings[0] as MotionLayout
        motionLayout.tag = null
        headerSubtitle.tag = null
        setRootTag(root)
        mCallback24 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setViewModel(viewModel: BottomSheetViewModel?) {
        this.mViewModel = viewModel
        // Bit 0x8 makes all three value blocks in executeBindings re-read and re-register their
        // LiveData from the new view model.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 16 }
        super.requestRebind()
    }

    // Slots match the updateLiveDataRegistration calls in executeBindings, whatever the handler
    // names say: 0 is productTitle, 1 is slideOffset, 2 is productSubtitle. Returning true lets
    // the base class schedule a rebind, and unknown slots return false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelDescriptionVisible(`object` as LiveData<String?>?, fieldId)
            1 -> onChangeViewModelKeywordSelection(`object` as LiveData<Float?>?, fieldId)
            2 -> onChangeViewModelTitleVisible(`object` as LiveData<String?>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelDescriptionVisible(
        ViewModelDescriptionVisible: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelKeywordSelection(
        ViewModelKeywordSelection: LiveData<Float?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTitleVisible(
        ViewModelTitleVisible: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var viewModelDescriptionVisibleValue: String? = null
        var viewModelKeywordSelectionValue = 0f
        var viewModelTitleVisibleValue: String? = null
        var dirtyFlags = 0L
        // Flags are copied and cleared together, so a change that lands while the views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // Each mask pairs one LiveData bit with 0x8 and 0x10. For example, a slideOffset emission
        // leaves only 0x2 set, so only the 0x1a blocks and setProgress run, and the two text views
        // are not touched.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelDescriptionVisible = viewModel?.productTitle
                // Moves the slot 0 observer onto the current LiveData; with a null view model the
                // slot is cleared and the title becomes null.
                updateLiveDataRegistration(0, viewModelDescriptionVisible)
                viewModelDescriptionVisibleValue = viewModelDescriptionVisible?.value
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelKeywordSelection = viewModel?.slideOffset
                updateLiveDataRegistration(1, viewModelKeywordSelection)
                viewModelKeywordSelectionValue = viewModelKeywordSelection?.value ?: 0f
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewModelTitleVisible = viewModel?.productSubtitle
                updateLiveDataRegistration(2, viewModelTitleVisible)
                viewModelTitleVisibleValue = viewModelTitleVisible?.value
            }
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(
                this.headerTitle,
                viewModelDescriptionVisibleValue
            )
        }
        // Only a full invalidation sets the listener; a later view model swap needs no new one
        // because onViewClicked reads mViewModel at click time.
        if (dirtyFlags and 0x10L != 0L) {
            this.motionLayout.setOnClickListener(mCallback24)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            this.motionLayout.setProgress(viewModelKeywordSelectionValue)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            this.headerSubtitle.setTextOrHide(viewModelTitleVisibleValue)
        }
    }

    // Without a view model the click does nothing. Otherwise collapsedItemCount is set to 5 on
    // every click, but the navigation event is only tracked once productDetails holds a value.
    override fun onViewClicked(viewId: Int, view: View) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.collapsedItemCount.value = 5
            viewModel.productDetails.value?.apply {
                val screenLabel =
                    viewModel.resources.getString(R.string.more_info_button_program)

                viewModel.trackingManager.usageTracker.trackNavigation(
                    AppActionEvent.NavigationEvent(
                        ProductDetailsTrackingManager.buildProductLabel(this),
                        ProductDetailsTrackingManager.getScreenTypeName(this),
                        "drag_bar",
                        screenLabel,
                        "close",
                    )
                )
            }
        }
    }

    // Only variable id 3, the id setViewModel announces, belongs to this layout; any other id
    // returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 3) {
            setViewModel(variable as BottomSheetViewModel?)
            return true
        }
        return false
    }

    companion object {
        /**
         * Gives views that have ids but no binding expressions their slots 3 to 5 in the array
         * that mapBindings fills; slot 5 is mapped but not passed to the base class.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.expandedBackground, 3)
            sViewsWithIds.put(R.id.header, 4)
            sViewsWithIds.put(R.id.topHandle, 5)
        }
    }
}
