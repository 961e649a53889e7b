/*
 * Binds a start-page featured item's info view (action button, title, subtitle and underlined
 * text) with no variables and no observed data. All work happens after invalidateAll sets the
 * initial-binding bit. executeBindings then sets all four texts to null and hides the underlined
 * view, since TextUtils.isEmpty(null) is true.
 */
package se.ur.android_player.databinding

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import se.ur.android_player.widget.UnderlinedTextView

open class StartpageFeaturedSingleItemInfoViewBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : StartpageFeaturedSingleItemInfoViewBinding(component, view, bindings[4] as Button
, bindings[3] as TextView
, bindings[1] as UnderlinedTextView
, bindings[2] as TextView
) {
    // Bit 1: initial binding.
    var dirtyFlags: Long = -1

    /**
     * mapBindings fills 5 slots: the root layout at 0 and the four views at 1 to 4.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))

    init {
        this.actionButton.setTag(null)
        this.titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.underlinedText.setTag(null)
        this.subtitleText.setTag(null)
        view.setTag(air.se.urplay.android_player.R.id.dataBinding, this)
        invalidateAll()
    }

    public final override fun executeBindings() {
        val j: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // Mask 3 tests bits 0 and 1. Only bit 1 is ever set, by invalidateAll, so this block runs
        // only on those passes.
        if ((j and 3L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, null)
            TextViewBindingAdapter.setText(this.titleText, null)
            val underlinedText = this.underlinedText
            underlinedText.text = null
            underlinedText.setVisibility(if (TextUtils.isEmpty(null)) View.GONE else View.VISIBLE)
            TextViewBindingAdapter.setText(this.subtitleText, null)
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Always false, so only invalidateAll ever schedules a rebind.
     */
    public final override fun onFieldChange(index: Int, any: Any?, liveDataRef: Int): Boolean {
        return false
    }

    /**
     * Every variable id is rejected, so no data can be attached to this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
