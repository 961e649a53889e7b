/*
 * Binds a quick search result card's title, subtitle and detail texts to a
 * QuickSearchCardViewModel. Construction maps four slots, clears their tags and invalidates.
 * setModel sets bit 0x1 and requests a rebind, and each executeBindings pass copies the three
 * values into the views. The title and subtitle collapse when they have no text; the detail view's
 * visibility is left unchanged.
 */
package se.ur.android_player.databinding

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import se.ur.android_player.presentation.productlist.QuickSearchCardViewModel
import se.ur.android_player.utils.bindingadapters.setSpannableText

class ProductCardQuickSearchInfoLayoutBindingImpl : ProductCardQuickSearchInfoLayoutBinding {

    /**
     * 0x1 means the model was set and 0x2 means invalidate all. Both pass the 0x3 mask in
     * executeBindings.
     */
    @JvmField
    var mDirtyFlags = 0L

    /** Slot 0 is the root; the title, subtitle and detail texts carry tags binding_1 to binding_3. */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent,
        root,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[3] as TextView
    ) {
        (bindings[0] as View).tag = null
        titleText.tag = null
        subtitleText.tag = null
        detailText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View, titleText: TextView,
        subtitleText: TextView,
        detailText: TextView
    ) : super(
        bindingComponent, root,
        titleText, subtitleText, detailText
    ) {
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var modelStyledTitle: CharSequence? = null
        var modelHighlightedSubtitle: CharSequence? = null
        var modelHighlightedTitle: SpannableString? = null

        val model = mModel
        if ((dirtyFlags and 0x3L) != 0L) {
            if (model != null) {
                modelStyledTitle = model.styledTitle
                modelHighlightedSubtitle = model.highlightedSubtitle
                modelHighlightedTitle = model.highlightedTitle
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.titleText.text = modelStyledTitle

            // Example: a styled title of "" or null gives GONE, so the view takes no space, while
            // any text of one or more characters shows it. A null model therefore hides both the
            // title and the subtitle.
            this.titleText.visibility = if ((if (modelStyledTitle == null) false else modelStyledTitle.isNotEmpty())) View.VISIBLE else View.GONE
            this.subtitleText.text = modelHighlightedSubtitle

            this.subtitleText.visibility = if ((if (modelHighlightedSubtitle == null) false else modelHighlightedSubtitle.isNotEmpty())) View.VISIBLE else View.GONE
            // Unlike the other two views, the detail view has no visibility change here; it only
            // gets highlightedTitle through the setSpannableText adapter.
            this.detailText.setSpannableText(modelHighlightedTitle)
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
            // Assigning 2 replaces pending bits and still passes the 0x3 mask.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 3) {
            setModel(variable as QuickSearchCardViewModel?)
            return true
        }
        return false
    }

    override fun setModel(model: QuickSearchCardViewModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
}
