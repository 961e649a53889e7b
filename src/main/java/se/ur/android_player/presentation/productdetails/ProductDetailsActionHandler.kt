package se.ur.android_player.presentation.productdetails

// action 0 scrolls the bottom sheet content to the top, any other value retries loading
class ProductDetailsActionHandler(private val fragment: ProductDetailsFragment, private val action: Int) :
        () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Must only run while the fragment's view exists. The !! throws otherwise.
                val binding = fragment.binding!!

                binding.bottomSheetBinding.scrollView.scrollTo(0, 0)
            }
            else -> fragment.viewModel.retry()
        }
    }
}
