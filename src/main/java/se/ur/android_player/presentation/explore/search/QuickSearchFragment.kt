/*
 * Shows quick-search results for a query in a list backed by QuickSearchViewModel. A query reaches
 * the view model's searchTitles either from the ARG_QUERY_TEXT argument on first creation or later
 * through setQuery, and each listItems update is submitted to the adapter. A product tap saves it
 * to search history, tracks the click and asks the view model to navigate; that navigation reaches
 * eventObserver only while it is subscribed, between onViewCreated and onDestroyView. The binding
 * exists only from onCreateView to onDestroyView, so canScroll and the other binding!! calls must
 * run inside that window.
 */
package se.ur.android_player.presentation.explore.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentQuickSearchBinding
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Scrollable
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.presentation.explore.ExploreFragmentDirections
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.presentation.productlist.QuickSearchListAdapter
import se.ur.android_player.util.keyboard.Reason
import se.ur.android_player.util.keyboard.dismissKeyboardFor
import se.ur.android_player.utils.extensions.setLayoutTransitionDuration
import se.ur.android_player.utils.extensions.scrollToTopIfNeeded
import se.ur.android_player.widget.VerticalDividerDecoration

class QuickSearchFragment :
    Fragment(),
    SearchableFragment,
    Scrollable {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    internal var binding: FragmentQuickSearchBinding? = null

    private val viewModel: QuickSearchViewModel by viewModel()

    /**
     * Assigned from outside; while it is null, show-all clicks do nothing.
     */
    internal var showAllButtonObserver: ShowAllButtonObserver? = null

    /**
     * Built once per fragment instance, so it outlives each view and is detached in onDestroyView.
     */
    internal val adapter: QuickSearchListAdapter = QuickSearchListAdapter(
        imageLoader = get<ImageLoader>(),
        productDetailsStringBuilder = get<ProductDetailsStringBuilder>(),
        themeProvider = get<ThemeProvider>(),
        callback = object : QuickSearchListAdapter.Callback {
            override fun onProductClick(product: Product, index: Int) {
                with(viewModel) {
                    // We also update the search history.
                    saveToSearchHistory(product)
                    searchTrackingManager.trackProductClick(
                        query = searchResultLiveData.value?.name.orEmpty(),
                        product = product,
                        position = index,
                    )
                    // Emitted through the view model and carried out by eventObserver.
                    navigate(ExploreFragmentDirections.toProductDetails(product.productIdentifier))
                }
            }

            override fun onShowAllClick() {
                showAllButtonObserver?.onShowAllClicked()
            }
        },
    )

    /**
     * Turns navigation events from the view model into nav controller calls.
     */
    private val eventObserver: EventObserver<Any?> = object : EventObserver<Any?>() {
        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuickSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        viewModel.unsubscribe(eventObserver)
        // Clearing the adapter unhooks it from this RecyclerView, because the adapter outlives the
        // view.
        binding!!.searchResultRecyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@QuickSearchFragment.viewModel)
            root.setLayoutTransitionDuration()
        }
        with(viewModel) {
            subscribe(eventObserver)
            // A restored fragment skips the argument query, so it does not search it a second
            // time.
            if (savedInstanceState == null) {
                arguments?.getString(ARG_QUERY_TEXT)?.let {
                    searchTitles(it)
                }
            }
        }
        with(binding!!) {
            with(searchResultRecyclerView) {
                adapter = this@QuickSearchFragment.adapter
                // Turns off item change animations for list updates.
                itemAnimator = null
                addItemDecoration(VerticalDividerDecoration(context, false))

                // Hides the keyboard as soon as the user starts dragging the list.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Remembers the previous state so only an idle-to-dragging change hides the
                    // keyboard; for example, settling to dragging does not.
                    var scrollState = RecyclerView.SCROLL_STATE_IDLE
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            this@QuickSearchFragment.dismissKeyboardFor(this@with, Reason.BACKGROUND_TOUCHED)
                        }
                        scrollState = newState
                    }
                })
            }
        }
        viewModel.listItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }

    override fun setQuery(query: CharSequence) {
        viewModel.searchTitles(query.toString())
    }

    override fun isSearchActive(): Boolean {
        // False when no result exists yet or its totalCount is 0; any positive count counts as an
        // active search.
        return (viewModel.searchResultLiveData.value?.totalCount ?: 0) > 0
    }

    override fun canScroll(): Boolean {
        // Passes back whatever scrollToTopIfNeeded returns for the result list.
        return binding!!.searchResultRecyclerView.scrollToTopIfNeeded()
    }

    /**
     * Lets the owner react to the adapter's show-all row.
     */
    interface ShowAllButtonObserver {
        fun onShowAllClicked()
    }

    companion object {
        /**
         * Bundle key for the first query, read in onViewCreated.
         */
        internal const val ARG_QUERY_TEXT = "ARG_QUERY_TEXT"
    }
}
