/*
 * Binds a ProductListingHeaderViewModel to the listing header: a result-count text that
 * cross-fades on change, a sort action button whose text and visibility come from the view model,
 * and the visibility of the root layout. Four LiveData own the dirty bits 0x1 to 0x8, in the order
 * resultCountLabel, sortingVisible, sortingLabel and sortingLabelLiveData. A new view model sets
 * 0x10 and a full invalidation sets 0x20. Setters and LiveData callbacks only set bits under the
 * lock and request a rebind; executeBindings consumes the bits and updates only the views whose
 * mask matches.
 */
package se.ur.android_player.databinding

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel
import se.ur.android_player.utils.bindingadapters.setVisible

class ProductListingHeaderBindingImpl : ProductListingHeaderBinding {
    /**
     * Starts with all bits set; the constructor narrows it to 0x20 through invalidateAll.
     */
    private var dirtyFlags: Long = -1
    private val rootLayout: ConstraintLayout

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only id 3, the id setViewModel announces, is accepted.
        if (variableId == 3) {
            setViewModel(variable as ProductListingHeaderViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(pViewModel: ProductListingHeaderViewModel?) {
        mViewModel = pViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * mapBindings fills three slots: 0 is the root ConstraintLayout, 1 is the header text and 2 is
     * the action button.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        mapBindings(bindingComponent, view, 3, null, null)
    )

    /**
     * The body runs after the base class holds the text view and the button; invalidateAll comes
     * last so the first binding pass sees every view in place.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) :
        super(bindingComponent, root
            , bindings[1] as TextView?
            , bindings[2] as Button?
        ) {
        this.headerText.tag = null
        this.actionButton.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Slots match the updateLiveDataRegistration calls in executeBindings: 0 is resultCountLabel,
     * 1 is sortingVisible, 2 is sortingLabel and 3 is sortingLabelLiveData. Unknown slots return
     * false, so no rebind follows.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelResultCountLabel(`object` as LiveData<String?>?, fieldId)
            1 -> return onChangeViewModelSortingVisible(`object` as LiveData<Boolean?>?, fieldId)
            2 -> return onChangeViewModelSortingLabel(`object` as LiveData<Boolean?>?, fieldId)
            3 -> return onChangeViewModelSortingLabelLiveData(
                `object` as LiveData<String?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelResultCountLabel(
        ViewModelResultCountLabel: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSortingVisible(
        ViewModelSortingVisible: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSortingLabel(
        ViewModelSortingLabel: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSortingLabelLiveData(
        ViewModelSortingLabelLiveData: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // The local dirtyFlags shadows the field. Copying and zeroing under the lock means changes
        // during this pass set new bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelResultCountLabelGetValue: String? = null
        var viewModelSortingVisibleGetValueInt = 0
        var viewModelSortingVisibleAndroidDatabindingSafeUnboxViewModelSortingVisibleGetValue =
            false
        var viewModelSortingLabelAndroidDatabindingSafeUnboxViewModelSortingLabelGetValue =
            false
        var viewModelSortingLabelLiveDataGetValue: String? = null
        val viewModel = mViewModel
        // Masks combine one LiveData bit with 0x10 and 0x20. For example, a resultCountLabel
        // emission sets only 0x1, so just the 0x31 blocks run and the button keeps its state.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val viewModelResultCountLabelGet = viewModel?.resultCountLabel
                updateLiveDataRegistration(0, viewModelResultCountLabelGet)
                viewModelResultCountLabelGetValue = viewModelResultCountLabelGet?.value
            }
            if (dirtyFlags and 0x32L != 0L) {
                val viewModelSortingVisibleGet = viewModel?.sortingVisible
                updateLiveDataRegistration(1, viewModelSortingVisibleGet)
                // safeUnbox turns a null Boolean into false.
                viewModelSortingVisibleAndroidDatabindingSafeUnboxViewModelSortingVisibleGetValue =
                    ViewDataBinding.safeUnbox(viewModelSortingVisibleGet?.value)
                if (dirtyFlags and 0x32L != 0L) {
                    if (viewModelSortingVisibleAndroidDatabindingSafeUnboxViewModelSortingVisibleGetValue) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                // A false or missing value gives INVISIBLE, which keeps the button's space in the
                // layout, rather than GONE.
                viewModelSortingVisibleGetValueInt =
                    if (!viewModelSortingVisibleAndroidDatabindingSafeUnboxViewModelSortingVisibleGetValue) View.INVISIBLE else View.VISIBLE
            }
            if (dirtyFlags and 0x34L != 0L) {
                val viewModelSortingLabelGet = viewModel?.sortingLabel
                updateLiveDataRegistration(2, viewModelSortingLabelGet)
                // The Boolean sortingLabel, not the String one, is what decides the root layout's
                // visibility below.
                viewModelSortingLabelAndroidDatabindingSafeUnboxViewModelSortingLabelGetValue =
                    ViewDataBinding.safeUnbox(viewModelSortingLabelGet?.value)
            }
            if (dirtyFlags and 0x38L != 0L) {
                val viewModelSortingLabelLiveDataGet = viewModel?.sortingLabelLiveData
                updateLiveDataRegistration(3, viewModelSortingLabelLiveDataGet)
                viewModelSortingLabelLiveDataGetValue = viewModelSortingLabelLiveDataGet?.value
            }
        }
        if (dirtyFlags and 0x34L != 0L) {
            this.rootLayout.setVisible(viewModelSortingLabelAndroidDatabindingSafeUnboxViewModelSortingLabelGetValue)
        }
        if (dirtyFlags and 0x31L != 0L) {
            val view = this.headerText
            val newText = viewModelResultCountLabelGetValue
            // A null label leaves the current text in place and starts no animation. A non-null
            // label animates on every rebind that reaches here, even when the text is unchanged.
            if (newText != null) {
                val currentText = view.text
                if (currentText == null || currentText.length == 0) {
                    view.text = " "
                }
                // Fades the old text out and the new text back in
                val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                // Alpha runs from 1 to 0 over 200 ms; the single REVERSE repeat then runs from 0
                // to 1 over another 200 ms, 400 ms in all.
                animation.duration = 200L
                animation.repeatCount = 1
                animation.repeatMode = Animation.REVERSE
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {}

                    // The repeat callback fires at the midpoint, when the view is fully
                    // transparent, so the new text only shows as it fades back in.
                    override fun onAnimationRepeat(animation: Animation) {
                        view.text = newText
                    }
                })
                view.startAnimation(animation)
            }
        }
        if (dirtyFlags and 0x38L != 0L) {
            // The button text comes from the String sortingLabelLiveData; its visibility, set
            // next, comes from sortingVisible.
            TextViewBindingAdapter.setText(this.actionButton, viewModelSortingLabelLiveDataGetValue)
        }
        if (dirtyFlags and 0x32L != 0L) {
            this.actionButton.visibility = viewModelSortingVisibleGetValueInt
        }
    }
}
