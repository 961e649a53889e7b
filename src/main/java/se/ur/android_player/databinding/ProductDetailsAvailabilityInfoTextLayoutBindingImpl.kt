/*
 * Binds an availability-info block, a title TextView and an underlined subtitle view, to an
 * AvailabilityInfoViewModel, and turns a tap on the subtitle into a link event. The title and
 * subtitle LiveData are observed under ids 0 and 1. Their changes and setViewModel set bits in
 * dirtyFlags and request a rebind. executeBindings clears the bits and refreshes only the affected
 * views. The click listener is attached on the pass that follows invalidateAll in init.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import se.ur.android_player.domain.model.Platform
import se.ur.android_player.generated.callback.OnClickListener
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.presentation.productdetails.viewmodel.AvailabilityInfoViewModel
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.widget.UnderlinedTextView

open class ProductDetailsAvailabilityInfoTextLayoutBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProductDetailsAvailabilityInfoTextLayoutBinding(component, view, bindings[2] as UnderlinedTextView
, bindings[1] as TextView
), OnClickListener.Listener {
    // Bit 0: title, bit 1: subtitle, bit 2: view model, bit 3: initial binding.
    var dirtyFlags: Long = -1
    /**
     * onViewClicked does not read the index this callback carries, so every tap is handled the
     * same way.
     */
    val mCallback7: OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    init {
        this.underlinedTextView.setTag(null)
        this.textView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback7 = OnClickListener(this, 1)
        invalidateAll()
    }

    public final override fun executeBindings() {
        // Taking and clearing the flags under one lock keeps a change flagged during the update
        // for the next pass.
        val j: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        var title: String? = null
        var subtitle: String? = null
        // 13 means title, view model or initial, and 14 means subtitle, view model or initial. A
        // subtitle change alone (j = 2) skips the title read, since 2 and 13 is 0.
        if ((j and 15L) != 0L) {
            if ((j and 13L) != 0L) {
                val titleData = viewModel?.title
                // Id 0 here is the index that onFieldChange later receives for title changes; id 1
                // below is used for subtitle changes.
                updateLiveDataRegistration(0, titleData)
                title = titleData?.value
            }
            if ((j and 14L) != 0L) {
                val subtitleData = viewModel?.subtitle
                updateLiveDataRegistration(1, subtitleData)
                subtitle = subtitleData?.value
            }
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached once rather than on
        // every data change.
        if ((j and 8L) != 0L) {
            this.underlinedTextView.setOnClickListener(this.mCallback7)
        }
        if ((j and 14L) != 0L) {
            // Shows the subtitle and hides the view when there is none.
            val underlinedTextView = this.underlinedTextView
            underlinedTextView.text = subtitle
            // TextUtils.isEmpty is true for null or zero-length text, so a missing subtitle makes
            // the view GONE. This includes the case where no view model is set.
            underlinedTextView.setVisibility(if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE)
        }
        if ((j and 13L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title)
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
     * A title change (index 0, liveDataRef 0) sets bit 0, and index 1 is delegated to
     * onChangeSubtitle. Anything else returns false and leaves the flags alone.
     */
    public final override fun onFieldChange(index: Int, any: Any?, liveDataRef: Int): Boolean {
        var dirtyFlags = false
        if (index != 0) {
            if (index != 1) {
                return false
            }
            return onChangeSubtitle(liveDataRef)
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
     * Bit 4 forces both fields to be reread from the new view model before property id 9 is
     * notified and a rebind requested.
     */
    final override fun setViewModel(viewModel: AvailabilityInfoViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(9)
        this.requestRebind()
    }

    /**
     * The tap takes effect only when a view model and its current product details exist and the
     * availability platform is UR_ACCESS. The R.string.ur_access_info_url string is then resolved
     * and passed, wrapped in IntentActionRoute, as an OnLinkClicked event to
     * viewModel.productDetailsViewModel. Every other case ignores the tap.
     */
    final override fun onViewClicked(index: Int, any: View) {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            val details = viewModel.productDetails.getValue()
            if (details != null) {
                val product = details
                if (product != null) {
                    val availability = product.availability
                    if (availability != null && availability.platform == Platform.UR_ACCESS) {
                        val infoUrl = viewModel.resources.getString(R.string.ur_access_info_url)
                        viewModel.productDetailsViewModel.onViewEvent(ProductDetailsViewModel.ViewEvents.OnLinkClicked(IntentActionRoute(infoUrl)))
                    }
                }
            }
        }
    }

    /**
     * Only variable id 9 is accepted, and the value must cast to AvailabilityInfoViewModel or be
     * null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 9) {
            setViewModel(variable as AvailabilityInfoViewModel?)
            return true
        }
        return false
    }

    fun onChangeSubtitle(liveDataRef: Int): Boolean {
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
