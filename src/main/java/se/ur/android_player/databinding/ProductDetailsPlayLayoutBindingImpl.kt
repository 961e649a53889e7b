/*
 * Binds a play button and its Lottie animation to a PlayButtonViewModel. Four LiveData fields are
 * observed: icon, enabled, isPlaying and text, registered under ids 0 to 3. Changes to them, and
 * setViewModel, set bits in dirtyFlags and schedule a rebind. executeBindings clears the bits and
 * updates just the parts tied to those bits. The animation starts or stops from isPlaying, while
 * the button takes its icon, text and enabled state from the other fields.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R

import android.text.Spannable
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

import se.ur.android_player.presentation.productdetails.viewmodel.PlayButtonViewModel
import se.ur.android_player.utils.bindingadapters.bindEnabled
import se.ur.android_player.utils.bindingadapters.setSpannableText

open class ProductDetailsPlayLayoutBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProductDetailsPlayLayoutBinding(component, view, bindings[2] as LottieAnimationView
, bindings[1] as Button
) {
    // Bit 0: icon, bit 1: enabled, bit 2: isPlaying, bit 3: text, bit 4: view model, bit 5: initial binding.
    var dirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    init {
        this.playAnimation.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.playButton.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reached from onFieldChange for id 1; it sets bit 1 only when liveDataRef is 0.
     */
    fun onChangeEnabled(liveDataRef: Int): Boolean {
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

    public final override fun executeBindings() {
        // Clearing the flags inside the same lock that reads them keeps a change raised mid-update
        // for the next pass.
        val j: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        var icon: Int? = null
        var enabled = false
        // The nullable isPlaying is kept apart from the unboxed copy because the animation code
        // must tell an unknown state from false.
        var isPlaying: Boolean? = null
        var isPlayingUnboxed = false
        var text: Spannable? = null
        // Each field mask is its own bit plus bit 4 (view model) and bit 5 (initial). So 49 = 32 +
        // 16 + 1 for icon, 50 for enabled, 52 for isPlaying, 56 for text, and 63 covers all. For
        // example, an isPlaying change gives j = 4, so only the isPlaying branch passes.
        if ((j and 63L) != 0L) {
            if ((j and 49L) != 0L) {
                val iconData = viewModel?.icon
                updateLiveDataRegistration(0, iconData)
                icon = iconData?.value
            }
            if ((j and 50L) != 0L) {
                val enabledData = viewModel?.enabled
                updateLiveDataRegistration(1, enabledData)
                enabled = ViewDataBinding.safeUnbox(enabledData?.value)
            }
            if ((j and 52L) != 0L) {
                val isPlayingData = viewModel?.isPlaying
                updateLiveDataRegistration(2, isPlayingData)
                isPlaying = isPlayingData?.value
                isPlayingUnboxed = ViewDataBinding.safeUnbox(isPlaying)
            }
            if ((j and 56L) != 0L) {
                val textData = viewModel?.text
                updateLiveDataRegistration(3, textData)
                text = textData?.value
            }
        }
        if ((j and 52L) != 0L) {
            // Starts the animation when playing begins and resets it when playing stops.
            val animationView = this.playAnimation
            // A null isPlaying leaves the animation as it is. Starting is skipped when it is
            // already running. Cancelling also rewinds progress to 0, so the next start begins
            // from the first frame.
            if (isPlaying != null) {
                if (isPlaying && !animationView.isAnimating) {
                    animationView.playAnimation()
                } else if (!isPlaying && animationView.isAnimating) {
                    animationView.cancelAnimation()
                    animationView.setProgress(0f)
                }
            }
            // bindEnabled receives false when isPlaying is null, because safeUnbox maps null to
            // false.
            this.playAnimation.bindEnabled(isPlayingUnboxed)
        }
        if ((j and 49L) != 0L) {
            val button = this.playButton
            // A null icon keeps the current icon. The resource is applied only when the button is
            // a MaterialButton; a plain Button is left as is.
            if (icon != null) {
                if (button is MaterialButton) {
                    button.setIconResource(icon)
                }
            }
        }
        if ((j and 56L) != 0L) {
            this.playButton.setSpannableText(text)
        }
        if ((j and 50L) != 0L) {
            this.playButton.bindEnabled(enabled)
        }
    }

    /**
     * 32 is the initial-binding bit, and with it every mask in executeBindings passes, so all four
     * fields are read and applied.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Ids 0 to 3 set bits 1, 2, 4 and 8, each only when liveDataRef is 0; any other id returns
     * false.
     */
    public final override fun onFieldChange(index: Int, any: Any?, liveDataRef: Int): Boolean {
        var dirtyFlags = false
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return false
                    }
                    return onChangeText(liveDataRef)
                }
                return onChangeIsPlaying(liveDataRef)
            }
            return onChangeEnabled(liveDataRef)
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
     * Bit 16 makes every field mask pass on the next rebind, so all four LiveData registrations
     * move to the new view model.
     */
    final override fun setViewModel(viewModel: PlayButtonViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16L
        }
        this.notifyPropertyChanged(9)
        this.requestRebind()
    }

    /**
     * Only variable id 9 is handled; other ids return false so the caller knows the variable was
     * not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 9) {
            setViewModel(variable as PlayButtonViewModel?)
            return true
        }
        return false
    }

    fun onChangeText(liveDataRef: Int): Boolean {
        var dirtyFlags: Boolean
        if (liveDataRef == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
            }
            dirtyFlags = true
        } else {
            dirtyFlags = false
        }
        return dirtyFlags
    }

    fun onChangeIsPlaying(liveDataRef: Int): Boolean {
        var dirtyFlags: Boolean
        if (liveDataRef == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
            }
            dirtyFlags = true
        } else {
            dirtyFlags = false
        }
        return dirtyFlags
    }
}
