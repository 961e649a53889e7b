package handlers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import se.ur.android_player.domain.model.getSeasonList
import se.ur.android_player.presentation.productdetails.ProductDetailsFragment

/**
 * The player's result on the product details page. The player reports the program it played last,
 * which is a later episode when play next moved on; the page then focuses that episode.
 */
class ActivityResultHandler(private val fragment: ProductDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val programId = result.data?.getIntExtra("LAST_PLAYED_PROGRAM_ID", 0) ?: return
        val details = fragment.viewModel.productDetails.value ?: return
        details.parentProduct.getSeasonList().flatMap { it.programs }
            .firstOrNull { it.programId == programId && it != details.viewFocusedProduct }
            ?.let { fragment.viewModel.onProductSelected(it) }
    }
}
