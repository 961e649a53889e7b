/*
 * Shows a list of products related to the product identifier passed in the fragment's arguments,
 * and hides the whole block when that list is empty. onCreateView inflates the binding with a
 * themed inflater. onViewCreated then reads the identifier, builds the adapter, picks a grid or
 * linear layout from the view model's tablet flag, and observes the view model's LiveData. Each
 * emitted list goes through onRelatedContentChanged into the adapter. Item clicks are forwarded to
 * onItemClick, which the host sets. The binding is held only between onCreateView and
 * onDestroyView.
 */
package se.ur.android_player.presentation.relatedcontent

import air.se.urplay.android_player.R
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.databinding.FragmentRelatedContentBinding
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.presentation.productlist.ProductGridItemDecoration
import se.ur.android_player.widget.VerticalDividerDecoration
import timber.log.Timber

class RelatedContentFragment : Fragment() {
  private val viewModel by viewModel<RelatedContentViewModel>()

  /**
   * Non-null only between onCreateView and onDestroyView; every checkNotNull on it throws if it is
   * reached outside that window.
   */
  private var binding: FragmentRelatedContentBinding? = null
  private lateinit var relatedContentAdapter: RelatedContentListAdapter
  /**
   * Set by the host; while it is null, item clicks do nothing.
   */
  var onItemClick: ((ProductListItem) -> Unit)? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflating through a clone with this theme wrapper makes the layout use Theme_UR_NoActionBar
    // whatever theme the host activity has.
    val contextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_UR_NoActionBar)
    val localInflater = inflater.cloneInContext(contextThemeWrapper)
    binding = FragmentRelatedContentBinding.inflate(localInflater, container, false)
    return checkNotNull(binding).root
  }

  override fun onDestroyView() {
    // Detaches the adapter from the RecyclerView before the binding reference is dropped, so the
    // view no longer holds the adapter.
    checkNotNull(binding).recyclerView.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Missing arguments throw here. A missing identifier throws below. On older APIs a parcelable
    // of another type also becomes null through the safe cast and reaches the same throw.
    val args = arguments ?: throw IllegalArgumentException("No arguments passed to RelatedContentFragment")
    // The type-safe getParcelable overload is only available from API 33
    val productIdentifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      args.getParcelable(ARG_PRODUCT_IDENTIFIER, ProductIdentifier::class.java)
    } else {
      @Suppress("DEPRECATION")
      args.getParcelable<Parcelable>(ARG_PRODUCT_IDENTIFIER) as? ProductIdentifier
    } ?: throw IllegalArgumentException("No productIdentifier passed to RelatedContentFragment")

    // The view model's maxRelatedItems caps how many rows the adapter reports; a null value means
    // no cap.
    relatedContentAdapter = RelatedContentListAdapter(
      imageLoader = get(),
      productDetailsStringBuilder = get(),
      themeProvider = get(),
      maxItemCount = viewModel.maxRelatedItems
    ) {
      onItemClick?.invoke(it)
    }

    checkNotNull(binding).also { binding ->
      binding.recyclerView.adapter = relatedContentAdapter

      // Tablets get a grid whose column count comes from an integer resource; other devices get a
      // single vertical list.
      binding.recyclerView.layoutManager = if (viewModel.isTablet) {
        val maxItemsCount = resources.getInteger(R.integer.episode_max_related_items_count)
        GridLayoutManager(requireContext(), maxItemsCount)
      } else {
        LinearLayoutManager(requireContext())
      }

      binding.recyclerView.addItemDecoration(
        if (viewModel.isTablet) {
          ProductGridItemDecoration(viewModel.productCardGridSpacing)
        } else {
          VerticalDividerDecoration(requireContext(), true, true)
        }
      )

      // The RecyclerView does not take part in nested scrolling with its parents.
      ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
    }

    // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null value is
    // treated as an empty list, which hides the block.
    viewModel.getRelatedContent(productIdentifier).observe(viewLifecycleOwner) { relatedContent ->
      onRelatedContentChanged(relatedContent ?: emptyList())
    }
  }

  /**
   * Logs the list, then sets visibility and submits it. An empty list hides contentLayout and
   * clears the adapter.
   */
  private fun onRelatedContentChanged(relatedContent: List<ProductListItem>) = Timber.d("onRelatedContentChanged(relatedContent = $relatedContent)").also {
    // Hide this block entirely if we have no related content
    checkNotNull(binding).contentLayout.isVisible = relatedContent.isNotEmpty()
    relatedContentAdapter.submitList(relatedContent)
  }

  companion object {
    private const val ARG_PRODUCT_IDENTIFIER = "ARG_PRODUCT_IDENTIFIER"
  }
}
