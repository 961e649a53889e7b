package se.ur.android_player.presentation.productdetails

import android.view.accessibility.AccessibilityEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

class ProductDetailsClickHandler(private val fragment: ProductDetailsFragment) :
        (Any?) -> Unit {
    /**
     * Reacts to bottom sheet state changes by moving accessibility focus to or from the error
     * view.
     */
    override fun invoke(stateId: Any?) {
        // A non-null id that is not an Int throws ClassCastException. A null id falls to the
        // ignored else branch.
        val id = (stateId as Int?)
        val binding = fragment.binding!!

        when(id) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                binding.bottomSheetBinding.productDetailsView.error.run {
                    clearFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
                }
            }
            // Focusing the error view when the sheet settles lets screen readers announce it.
            // Dragging and settling states are ignored.
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.bottomSheetBinding.productDetailsView.error.run {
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
        fragment.viewModel.startPlayer(clickText, fragment.playerLauncher)
    }
}

class ProductDetailsTrailerPlayButtonClickHandler(private val fragment: ProductDetailsFragment) :
        (String) -> Unit {
    override fun invoke(clickText: String) {
        val viewModel = fragment.viewModel
        val activityLauncher = fragment.playerLauncher
        val playButtonViewModel = viewModel.playButtonViewModel
        Timber.d("Starting player")
        // Only the first trailer is ever played. The click is tracked before the player starts.
        val trailer = playButtonViewModel.productDetails.value?.product?.trailers?.firstOrNull()
        if (trailer != null) {
            playButtonViewModel.trackClick(clickText, trailer)
            playButtonViewModel.playerStarter.startPlayer(trailer, activityLauncher)
        } else {
            Timber.e("Invalid state: No trailer to play when clicking trailer button.")
        }
    }
}
