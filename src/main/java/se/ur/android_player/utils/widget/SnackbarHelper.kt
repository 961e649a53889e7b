package se.ur.android_player.utils.widget

import air.se.urplay.android_player.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * duration defaults to 10000 and is assigned unchanged. Throws IllegalArgumentException when
 * neither view nor any ancestor gives a usable parent.
 */
fun makeSnackbar(context: Context, view: View, @StringRes messageRes: Int, duration: Int = 10000): Snackbar {
    // Get the text we want to display from the String resource
    val text = context.getString(messageRes)

    // Walks up from view. A CoordinatorLayout wins at once, and the FrameLayout with
    // android.R.id.content ends the search. Otherwise the FrameLayout met last, the highest one,
    // is kept. Returns null for a null view or a hierarchy with no FrameLayout.
    fun findSuitableParent(view: View?): ViewGroup? {
        var fallback: ViewGroup? = null
        var vw: View? = view
        do {
            if (vw is CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return vw
            } else if (vw is FrameLayout) {
                if (vw.id == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in
                    // the hierarchy, so use it.
                    return vw
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = vw
                }
            }

            if (vw != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                val parent = vw.parent
                // A parent that is not a View, such as the view root, ends the walk.
                vw = if (parent is View) parent else null
            }
        } while (vw != null)

        // If we reach here then we didn't find a CoL or the content view so we'll use the fallback
        return fallback
    }

        val parent = findSuitableParent(view)
        require(parent != null) { "No suitable parent found from the given view. Please provide a valid view." }

    val snackbar = Snackbar.make(parent, text, duration)
    // Resolved from the caller's context, not from the parent's.
    val actionTextColor = ContextCompat.getColor(context, R.color.deep_ocean)
    snackbar.setActionTextColor(actionTextColor)
    snackbar.show()
    // Return the non-null result
    return snackbar
}
