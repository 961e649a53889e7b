/*
 * Turns clicks and bottom sheet state changes on the product details screen into work, with an
 * action code choosing the path, so one function type can start the player, start the trailer or
 * update accessibility focus. Play clicks go to the two single-purpose handlers below, which read
 * the fragment's view model and activity result launcher at call time.
 */
package se.ur.android_player.presentation.productdetails

import android.view.accessibility.AccessibilityEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

/**
 * Any action other than 1 or 2 falls through to the bottom sheet branch, not only 0.
 */
class ProductDetailsClickHandler(private val fragment: ProductDetailsFragment, private val action: Int) :
        (Any?) -> Unit {
    /**
     * Action 1 starts the player and 2 the trailer, with the clicked button's text. Action 0 reacts
     * to bottom sheet state changes by moving accessibility focus to or from the sheet's title.
     */
    override fun invoke(stateId: Any?) {
        when (action) {
            // The argument must be a non-null String here, or the cast throws.
            1 -> return ProductDetailsPlayButtonClickHandler(fragment)(stateId as String)
            2 -> return ProductDetailsTrailerPlayButtonClickHandler(fragment)(stateId as String)
        }
        // A null argument takes the else branch, and any other non-Int value makes the cast throw.
        val id = (stateId as Int?)
        val binding = fragment.binding!!

        when(id) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                binding.bottomSheetBinding.headerBinding.headerTitle.run {
                    clearFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
                }
            }
            // Dragging, settling and any other states leave focus unchanged.
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.bottomSheetBinding.headerBinding.headerTitle.run {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            else -> Unit
        }


    }
}

class ProductDetailsPlayButtonClickHandler(private val fragment: ProductDetailsFragment) :
        (String) -> Unit {
    override fun invoke(clickText: String) {
        fragment.viewModel.startPlayer2(clickText, fragment.activityResultLauncher)
    }
}

class ProductDetailsTrailerPlayButtonClickHandler(private val fragment: ProductDetailsFragment) :
        (String) -> Unit {
    override fun invoke(clickText: String) {
        val viewModel = fragment.viewModel
        val activityLauncher = fragment.activityResultLauncher
        val playButtonViewModel = viewModel.playButtonViewModel
        Timber.d("Starting player")
        // Only the first trailer is used. Missing details, no focused product or an empty trailer
        // list all give null.
        val trailer = playButtonViewModel.productDetails.value?.viewFocusedProduct?.trailers?.firstOrNull()
        if (trailer != null) {
            playButtonViewModel.trackPlayClick(clickText, trailer)
            playButtonViewModel.launcher.play(trailer, activityLauncher)
        } else {
            Timber.e("Invalid state: No trailer to play when clicking trailer button.")
        }
    }
}
