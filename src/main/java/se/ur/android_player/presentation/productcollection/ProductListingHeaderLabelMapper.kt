package se.ur.android_player.presentation.productcollection

import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.Sorting
import timber.log.Timber

// Mode 0 maps a sorting to its label; any other mode maps a result count to a hits label.
class ProductListingHeaderLabelMapper(
    private val headerViewModel: ProductListingHeaderViewModel,
    private val mode: Int,
) : (Any?) -> String {
    override fun invoke(value: Any?): String {
        when (mode) {
            0 -> {
                // Any value that isn't a Sorting throws ClassCastException.
                val sorting = value as Sorting
                return headerViewModel.resources.getString(sorting.titleRes) ?: ""
            }
            else -> {
                // Null or any non-Int value throws here.
                val resultCount = value as Int
                Timber.d("resultCount = $resultCount")
                // The count fills the format argument of R.string.x_hits.
                return headerViewModel.resources.getString(R.string.x_hits, resultCount)
            }
        }
    }
}
