/*
 * Holds four transforms for the product details view model, chosen by an integer mode. One starts
 * loading details for a clicked product, one picks the "more info" button text, one builds the
 * subtitle line, and one observes the user's data for the focused program.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.utils.StringBuilderUtil

/**
 * Any mode other than 0, 1 or 2 takes the last branch and treats its input as ProductDetails.
 */
class ProductDetailsTransform(val viewModel: ProductDetailsViewModelImpl, val mode: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val clickOrigin = (p1 as ProductClickInfo)
                // The new LiveData is returned at once and stays empty until the launched
                // coroutine loads into it.
                MutableLiveData<ProductDetails>().also {
                    // The idling resource is raised before the coroutine starts, so the load
                    // counts as pending work from the moment it is launched.
                    viewModel.idlingResource.increment()
                    viewModel.viewModelScope.launch {
                        loadProductDetails(
                            viewModel = viewModel,
                            productIdentifier = clickOrigin.productIdentifier,
                            productClickInfo = clickOrigin,
                            liveData = it
                        )
                    }
                }
            }
            1 -> {
                val bottomSheetFocus = p1 as Product
                // Only Program and Season get a button text; any other product gives null.
                if (bottomSheetFocus is Program) {
                    viewModel.resources.getString(R.string.more_info_button_program)
                } else if (bottomSheetFocus is Season) {
                    viewModel.resources.getString(R.string.more_info_button_series)
                } else {
                    null
                }
            }
            2 -> {
                val productDetails = p1 as ProductDetails
                val product = productDetails.viewFocusedProduct
                // A trailer shows the trailer word joined with its trailer info, not duration or
                // extra info.
                if (product is Program && product.isTrailer) {
                    val stringBuilder = viewModel.stringBuilder
                    val trailer = stringBuilder.resources.getString(R.string.product_details_trailer)
                    StringBuilderUtil.join(stringBuilder.separator, trailer, product.trailerInfo)
                } else {
                    val stringBuilder = viewModel.stringBuilder
                    val separator = stringBuilder.separator
                    val productText = when (product) {
                        is Program -> StringBuilderUtil.join(
                            separator,
                            stringBuilder.formatDuration(product.duration),
                            product.extraInfo ?: ""
                        )
                        is Season -> product.seriesLabel ?: stringBuilder.resources.getString(R.string.series)
                        else -> null
                    }
                    // Whatever the product type, the text is joined again with the additional info
                    // from the string builder.
                    StringBuilderUtil.join(separator, productText, stringBuilder.getAdditionalInfo(product))
                }
            }
            else -> viewModel.userRepository.observeProductData(((p1 as ProductDetails).viewFocusedProduct.programNumber))
        }

    }


}
