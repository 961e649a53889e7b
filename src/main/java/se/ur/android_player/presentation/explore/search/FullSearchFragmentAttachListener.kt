/*
 * Wires each PagedCollectionFragment attached under the watched FragmentManager to the full search
 * screen. It gets a product-selection handler and two update callbacks that push paging load
 * states and result counts back into the FullSearchFragment.
 */
package se.ur.android_player.presentation.explore.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import se.ur.android_player.presentation.productcollection.PagedCollectionFragment

class FullSearchFragmentAttachListener(
    private val fragment: FullSearchFragment
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is PagedCollectionFragment -> {
                fragment.listener =
                    FullSearchProductSelectedHandler(this.fragment)
                // Mode 1 handles CombinedLoadStates and mode 2 handles the Int result count. The
                // when has no else branch, so any other attached fragment type is left untouched.
                fragment.itemClickListener = FullSearchUpdateCallback(
                    this.fragment,
                    1
                )
                fragment.resultCountListener =
                    FullSearchUpdateCallback(
                        this.fragment,
                        2
                    )
            }
        }
    }
}
