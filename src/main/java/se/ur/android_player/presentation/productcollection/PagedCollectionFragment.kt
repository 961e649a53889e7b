/*
 * Shows paged search results in a list or grid and reports loading and result updates to the
 * listeners set from outside. onViewCreated reads a SearchQueryMapContainer from the arguments and
 * starts the search, then sets the layout (a grid on tablets, a vertical list otherwise), the
 * decorations and the scroll handling. updateSearchQuery collects the two flows from
 * viewModel.searchRepository.searchPaged: paging data goes into the adapter, and results go to
 * resultCountListener. It uses viewLifecycleOwner, so it can only be called while the view exists.
 */
package se.ur.android_player.presentation.productcollection

import air.se.urplay.android_player.R
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentPagedCollectionBinding
import se.ur.android_player.domain.model.Scrollable
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.explore.search.FullSearchProductSelectedHandler
import se.ur.android_player.presentation.explore.search.FullSearchUpdateCallback
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.ProductGridItemDecoration
import se.ur.android_player.util.keyboard.Reason
import se.ur.android_player.util.keyboard.dismissKeyboardFor
import se.ur.android_player.utils.extensions.scrollToTopIfNeeded
import se.ur.android_player.widget.VerticalDividerDecoration
import timber.log.Timber

/**
 * Paged Collection Fragment used to show the full search.
 */
class PagedCollectionFragment : Fragment(), Scrollable {

    /**
     * Receives the product and position that the adapter reports when an item is clicked.
     */
    var listener: FullSearchProductSelectedHandler? = null
    /**
     * Receives each CombinedLoadStates update from the adapter, refresh, append and prepend alike.
     */
    var itemClickListener: FullSearchUpdateCallback? = null
    /**
     * Receives each value emitted by the results flow of the current search.
     */
    var resultCountListener: FullSearchUpdateCallback? = null
    /**
     * Holds the coroutine of the current search, so a new query can cancel it and only one search
     * feeds the adapter.
     */
    private var searchJob: Job? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so each `!!` use outside that window
     * throws.
     */
    private var binding: FragmentPagedCollectionBinding? = null
    private val viewModel: PagedCollectionViewModel by viewModel()
    /**
     * Built once with the fragment, so it outlives view recreation. The retry lambda refers to
     * adapter itself, which works because the lambda only runs after the field is set.
     */
    private val adapter: PagedCollectionAdapter = PagedCollectionAdapter(get<ImageLoader>(),
                                                 get<ProductDetailsStringBuilder>(),
                                                 get<ThemeProvider>(),
                                                 {adapter.retry()},
                                                 { product, position -> listener?.invoke(product, position) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPagedCollectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so the RecyclerView being destroyed is
        // not kept alive through it.
        binding!!.collectionRecyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Missing arguments fall through to the elvis at the end and throw.
        arguments?.also { bundle ->
            val container = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_SEARCH_QUERY, SearchQueryMapContainer::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_SEARCH_QUERY) as? SearchQueryMapContainer
            }
            if (container is SearchQueryMapContainer) {
                // Starts the first search before the layout manager and adapter are attached;
                // submitData runs later inside the coroutine.
                updateSearchQuery(container.searchQueryMap as HashMap<String, Any>)
            } else {
                throw IllegalArgumentException("ARG_SEARCH_QUERY missing")
            }

            val isTablet = resources.getBoolean(R.bool.isTablet)
            val collectionRecyclerView = binding!!.collectionRecyclerView

            // Read in both branches but used only for the tablet grid.
            val columnCount = collectionRecyclerView.resources.getInteger(R.integer.grid_layout_column_count)
            if (isTablet) {
                collectionRecyclerView.layoutManager = GridLayoutManager(collectionRecyclerView.context, columnCount)
                val padding = collectionRecyclerView.resources.getDimensionPixelSize(R.dimen.product_card_grid_spacing)
                collectionRecyclerView.addItemDecoration(ProductGridItemDecoration(padding))
            } else {
                collectionRecyclerView.layoutManager = LinearLayoutManager(collectionRecyclerView.context, RecyclerView.VERTICAL, false)
                val context = collectionRecyclerView.context
                collectionRecyclerView.addItemDecoration(VerticalDividerDecoration(context, true))
            }

            collectionRecyclerView.adapter = adapter
            collectionRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Remembers the previous scroll state so the listener can detect transitions.
                var scrollState = RecyclerView.SCROLL_STATE_IDLE

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dismisses the keyboard only on the idle-to-dragging transition, so it
                    // happens once per drag rather than on every settle or fling state.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@PagedCollectionFragment.dismissKeyboardFor(
                            collectionRecyclerView, Reason.BACKGROUND_TOUCHED
                        )
                    }
                    scrollState = newState
                }
            })

            adapter.addLoadStateListener { loadState ->
                itemClickListener?.invoke(loadState)
            }

            // Scroll to top whenever a refresh has finished loading.
            viewLifecycleOwner.lifecycleScope.launch {
                // With refresh going Loading, then NotLoading, the list scrolls once. Later append
                // emissions keep the same refresh value and are dropped by distinctUntilChangedBy.
                adapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect { binding!!.collectionRecyclerView.scrollToPosition(0) }
            }

        } ?: throw IllegalArgumentException("ARG_SEARCH_QUERY missing")
    }

    fun updateSearchQuery(searchQuery: HashMap<String, Any>) {
        Timber.d( "Updating search query: $searchQuery")
        // Cancelling also stops both child collectors of the old search.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val (productFlow, resultsFlow) = viewModel.searchRepository.searchPaged(searchQuery)

            // Runs in its own child coroutine because collectLatest never returns on an open flow,
            // which would otherwise block collection of resultsFlow.
            launch {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                // cachedIn ties the paging cache to the ViewModel's scope rather than the view's.
                productFlow.cachedIn(viewModel.viewModelScope).collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }

            resultsFlow.collectLatest { results ->
                resultCountListener?.invoke(results)
            }
        }
    }

    override fun canScroll(): Boolean {
        // Only valid while the view exists, because the binding is dereferenced with `!!`.
        val collectionRecyclerView = binding!!.collectionRecyclerView
        return collectionRecyclerView.scrollToTopIfNeeded()
    }

    companion object {
        /**
         * Bundle key under which the SearchQueryMapContainer is expected.
         */
        const val ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY"
    }

}
