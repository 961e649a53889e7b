/*
 * Binds the quick search fragment layout to a QuickSearchViewModel. It switches the progress bar,
 * the image and text views, and the result list on and off from three LiveData streams, and it
 * hands the view model's errorViewModel to an included error view binding. Each LiveData is
 * registered under a local field ID, and a change reported through onFieldChange sets that ID's
 * dirty bit. executeBindings then rereads only the streams whose own bit, or the view model bit or
 * the full-invalidation bit, is set. The nested error binding is invalidated with this one,
 * receives the same lifecycle owner and is executed at the end of each pass.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.presentation.errorview.ErrorViewModel
import se.ur.android_player.domain.model.Error
import se.ur.android_player.presentation.explore.search.QuickSearchViewModel
import se.ur.android_player.presentation.viewstate.LoadState
import se.ur.android_player.utils.bindingadapters.setVisible

class FragmentQuickSearchBindingImpl : FragmentQuickSearchBinding {

    /**
     * Bits: 0x1 error LiveData, 0x2 error binding, 0x4 result LiveData, 0x8 view state LiveData,
     * 0x10 view model set, 0x20 invalidate all. Each view group tests its own bit together with
     * 0x10 and 0x20; for example, the progress bar uses 0x38 = 0x8 | 0x10 | 0x20.
     */
    @JvmField
    var mDirtyFlags = 0L

    companion object {

        @JvmField
        val includedLayouts = ViewDataBinding.IncludedLayouts(6)

        init {
            // The error view layout is included at binding index 5 inside view 0
            includedLayouts.setIncludes(
                0,
                arrayOf<String>("error_view"),
                intArrayOf(5),
                intArrayOf(R.layout.error_view)
            )
        }
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        errorBinding: ErrorViewBinding,
        progressBar: ProgressBar,
        imageView: ImageView,
        textView: TextView,
        recyclerView: RecyclerView
    ) : super(
        bindingComponent, root,
        errorBinding, progressBar, imageView, textView, recyclerView
    ) {
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelErrorViewModel: ErrorViewModel? = null
        var viewModelErrorLiveDataValue = false
        var viewModelResultLiveDataValue = false
        var viewModelViewStateLiveDataValue = false
        val viewModel = mViewModel
        // 0x3d covers every bit except 0x2, so a change reported only by the nested error binding
        // skips reading the view model.
        if ((dirtyFlags and 0x3dL) != 0L) {
            if ((dirtyFlags and 0x30L) != 0L) {
                if (viewModel != null) {
                    viewModelErrorViewModel = viewModel.errorViewModel
                }
            }
            if ((dirtyFlags and 0x31L) != 0L) {
                val viewModelErrorLiveData: LiveData<Error?>?
                if (viewModel != null) {
                    viewModelErrorLiveData = viewModel.errorLiveData
                } else {
                    viewModelErrorLiveData = null
                }
                // Registering under ID 0 moves observation to the current LiveData, or stops it
                // when that is null. Later changes then arrive through onFieldChange as local
                // field 0.
                updateLiveDataRegistration(0, viewModelErrorLiveData)

                // True while the view model's state holds no error; a missing LiveData gives false.
                viewModelErrorLiveDataValue = viewModelErrorLiveData != null && viewModelErrorLiveData.value == null
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val viewModelResultLiveData: LiveData<Boolean>?
                if (viewModel != null) {
                    viewModelResultLiveData = viewModel.resultLiveData
                } else {
                    viewModelResultLiveData = null
                }
                updateLiveDataRegistration(2, viewModelResultLiveData)

                // safeUnbox turns a null value into false, so the image and text stay hidden until
                // the result LiveData holds true.
                viewModelResultLiveDataValue = ViewDataBinding.safeUnbox(viewModelResultLiveData?.value)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val viewModelViewStateLiveData: LiveData<LoadState>?
                if (viewModel != null) {
                    viewModelViewStateLiveData = viewModel.viewStateLiveData
                } else {
                    viewModelViewStateLiveData = null
                }
                updateLiveDataRegistration(3, viewModelViewStateLiveData)

                // The progress bar shows while the state is loading or pre-loading.
                val loadState = viewModelViewStateLiveData?.value
                // Any other state, or a null value or LiveData, gives false and hides the bar.
                viewModelViewStateLiveDataValue = loadState == LoadState.Loading || loadState == LoadState.PreLoading
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // Passes null down when the view model is null, which clears the error view's model.
            this.errorBinding.setViewModel(viewModelErrorViewModel)
        }
        if ((dirtyFlags and 0x38L) != 0L) {

            this.progressBar.setVisible(viewModelViewStateLiveDataValue)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            this.imageView.setVisible(viewModelResultLiveDataValue)

            this.textView.setVisible(viewModelResultLiveDataValue)
        }
        if ((dirtyFlags and 0x31L) != 0L) {

            // INVISIBLE keeps the list's space in the layout. Example: a non-null error gives
            // false, so the list becomes INVISIBLE; with no error it shows.
            this.searchResultRecyclerView.visibility = if (viewModelErrorLiveDataValue) View.VISIBLE else View.INVISIBLE
        }
        // Running the included binding last lets it apply, in this same pass, the error view model
        // it received above.
        executeBindingsOn(errorBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included error view counts too, so a flush covers both bindings.
        if (errorBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 on its own passes every mask in executeBindings, which forces a full reread.
            mDirtyFlags = 0x20L
        }
        errorBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // IDs 0, 2 and 3 match the updateLiveDataRegistration calls in executeBindings; ID 1 is
        // routed to the error binding handler.
        when (localFieldId) {
            0 -> return onChangeViewModelErrorLiveData(`object` as LiveData<*>, fieldId)
            1 -> return onChangeErrorBinding(`object` as ErrorViewBinding, fieldId)
            2 -> return onChangeViewModelResultLiveData(`object` as LiveData<*>, fieldId)
            3 -> return onChangeViewModelViewStateLiveData(`object` as LiveData<*>, fieldId)
        }
        return false
    }

    private fun onChangeViewModelErrorLiveData(
        viewModelErrorLiveData: LiveData<*>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Field ID 0 is the whole-value change a LiveData reports. Returning true asks the
            // base class for a rebind.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeErrorBinding(errorBinding: ErrorViewBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelResultLiveData(
        viewModelResultLiveData: LiveData<*>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelViewStateLiveData(
        viewModelViewStateLiveData: LiveData<*>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passing the owner down lets the included error binding observe its own LiveData as well.
        errorBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 3) {
            setViewModel(variable as QuickSearchViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewmodel: QuickSearchViewModel?) {
        this.mViewModel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
}
