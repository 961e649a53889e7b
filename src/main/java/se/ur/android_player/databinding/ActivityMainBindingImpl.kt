/*
 * Binds the main activity layout to a MainViewModel, so the header image follows the view model's
 * app bar background resource. The public constructor maps the layout's views into a twelve-slot
 * array, and the private one casts them for the base binding and calls invalidateAll. setViewModel
 * sets a dirty bit and requests a rebind, and executeBindings later reads and clears the bits
 * under the lock before it touches views. appBarBackgroundRes is read once per pass and is not
 * observed, so a later change to it shows only after another setViewModel or invalidateAll.
 */
package se.ur.android_player.databinding

import air.se.urplay.android_player.R
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import se.ur.android_player.presentation.main.MainViewModel

class ActivityMainBindingImpl : ActivityMainBinding {

    /**
     * Bit 0x1 means the view model was set and bit 0x2 means everything is invalid.
     * executeBindings acts when either bit survives the 0x3 mask.
     */
    @JvmField
    var mDirtyFlags = 0L

    companion object {

        /**
         * Maps each view ID to its slot in the bindings array; slots 2 to 11 come from here.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.announcement, 2)
            sViewsWithIds.put(R.id.mainCoordinatorLayout, 3)
            sViewsWithIds.put(R.id.mainAppbar, 4)
            sViewsWithIds.put(R.id.collapsingToolbarLayout, 5)
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.mainNavigationHost, 7)
            sViewsWithIds.put(R.id.castMiniControllerFrame, 8)
            sViewsWithIds.put(R.id.bottom_navigation, 9)
            sViewsWithIds.put(R.id.continuePlayingFragment, 10)
            sViewsWithIds.put(R.id.chromecastErrorHandlerFragment, 11)

        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    /**
     * Slot 0 is the root and slot 1 the header image (tag binding_1); the others come from
     * sViewsWithIds.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent,
        root,
        bindings[9] as BottomNavigationView,
        bindings[8] as FrameLayout,
        bindings[1] as ImageView,
        bindings[5] as CollapsingToolbarLayout,
        bindings[4] as AppBarLayout,
        bindings[0] as ConstraintLayout,
        bindings[6] as MaterialToolbar
    ) {
        // Clearing the tags removes the binding markers once mapBindings has found the views.
        headerImage.tag = null
        constraintLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bottomNavigation: BottomNavigationView,
        contentFrame: FrameLayout,
        headerImage: ImageView,
        collapsingToolbar: CollapsingToolbarLayout,
        appBar: AppBarLayout,
        container: ConstraintLayout,
        toolbar: MaterialToolbar
    ) : super(
        bindingComponent, root,
        bottomNavigation,
        contentFrame,
        headerImage,
        collapsingToolbar,
        appBar,
        container,
        toolbar
    ) {
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing the flags under the lock means a setViewModel call during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelAppBarBackgroundRes = 0

        val viewModel = mViewModel
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelAppBarBackgroundRes = viewModel.appBarBackgroundRes
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // A resource ID of 0, which is also the result when the view model is null, leaves
            // whatever image was shown before.
            if (viewModelAppBarBackgroundRes > 0) {
                this.headerImage.setImageResource(viewModelAppBarBackgroundRes)
            }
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
            // Assigning 2 replaces any pending bits, and 2 on its own passes the 0x3 check, so the
            // next pass rereads the view model.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable ID 3 is the one setViewModel reports through notifyPropertyChanged. Any other
        // ID is refused by returning false.
        if (variableId == 3) {
            setViewModel(variable as MainViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewmodel: MainViewModel?) {
        this.mViewModel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
}
