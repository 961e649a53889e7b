/*
 * Shows the search history as a swipeable list and turns list gestures into view-model calls. When
 * the view is created, the binding gets the view model, navigation events from the view model are
 * routed to the nav controller, and the list gets its adapter, divider, swipe helper and
 * keyboard-dismissing scroll listener. History lists from the view model's flow are submitted to
 * the adapter while the view is at least started. A tap saves the product and navigates to its
 * details, and a swipe asks the view model to remove the item. onDestroyView undoes the per-view
 * wiring so the same fragment can create a new view later.
 */
package se.ur.android_player.presentation.explore.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentSearchHistoryBinding
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.presentation.explore.ExploreFragmentDirections
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.QuickSearchListAdapter
import se.ur.android_player.presentation.productlist.QuickSearchListSwipeCallback
import se.ur.android_player.widget.VerticalDividerDecoration

/** Shows a list of the user's search history. */
class SearchHistoryFragment : Fragment(), SearchFragment, QuickSearchListSwipeCallback.OnSwipeListener {
    private val viewModel: SearchHistoryViewModel by viewModel()

    internal val repositoryLazy: Lazy<ChildWorldRepository> = inject()

    /**
     * Non-null only between onCreateView and onDestroyView; every !! here assumes it is called
     * inside that window.
     */
    private var binding: FragmentSearchHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is created with the fragment and outlives its view, so it is detached here
        // to keep the old view from staying reachable.
        binding!!.recyclerView.adapter = null
        // Stops navigation events from reaching a fragment with no view; onViewCreated subscribes
        // again.
        viewModel.observer = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.setViewModel(viewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner

        // Navigation requests from the view model reach eventObserver, which hands them to the nav
        // controller.
        viewModel.subscribe(eventObserver)

        // Install the list
        binding!!.recyclerView.apply {
            adapter = this@SearchHistoryFragment.adapter
            addItemDecoration(VerticalDividerDecoration(context, true))
            // The helper is lazy and kept for the fragment's lifetime, so on a recreated view it
            // is reattached to the new RecyclerView.
            itemTouchHelper.attachToRecyclerView(this)
            addOnScrollListener(HistoryScrollStartedListener(this@SearchHistoryFragment, this))
        }

        // Collection pauses when the view lifecycle drops below STARTED and resumes when it
        // returns. Lists equal to the previous one are not resubmitted to the adapter.
        viewModel.historyFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach {
                adapter.submitList(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onItemSwiped(id: Long) {
        // The swiped item's Long id is narrowed to the Int the view model takes.
        viewModel.removeFromSearchHistory(id.toInt())
    }

    /**
     * Built when the fragment is constructed, so the Koin lookups run then and one adapter serves
     * every view this fragment creates.
     */
    private val adapter: QuickSearchListAdapter = QuickSearchListAdapter(
        imageLoader = get<ImageLoader>(),
        productDetailsStringBuilder = get<ProductDetailsStringBuilder>(),
        themeProvider = get<ThemeProvider>(),
        callback = object : QuickSearchListAdapter.Callback {
            override fun onProductClick(product: Product, position: Int) {
                with(viewModel) {
                    saveToSearchHistory(product)
                    navigate(
                        ExploreFragmentDirections.toProductDetails(product.productIdentifier)
                    )
                }
            }

            // The history list has no show-all action.
            override fun onShowAllClick() {}
        }
    )

    private val eventObserver: EventObserver<Any?> = object : EventObserver<Any?>() {
        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Built on first access in onViewCreated by a factory given this fragment, which is the swipe
     * listener.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy(SearchHistorySwipeHelperFactory(this))
}
