/*
 * Extends the Material AppBarLayout behavior so that nested scrolling can be switched off at
 * runtime.
 */
package se.ur.android_player.presentation.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The JvmOverloads constructors include the (Context, AttributeSet) form that CoordinatorLayout
 * uses when a behavior is named in a layout.
 */
class AppBarBehaviour @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    /**
     * When false, nested scrolls are declined, so scrolling content no longer moves the app bar.
     */
    var scrollEnabled = true

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ) = if(scrollEnabled) {
        super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
    } else {
        false
    }
}
