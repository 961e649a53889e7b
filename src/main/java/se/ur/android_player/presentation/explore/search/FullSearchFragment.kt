/*
 * Hosts the full search screen: it binds the layout to a shared FullSearchViewModel and forwards
 * query text to it, which applies the text after a debounce. The first query comes from the
 * ARG_QUERY_TEXT argument and later ones from setQuery. The ViewModel's retry and navigation
 * events reach the activity and the nav controller through an observer that is subscribed in
 * onViewCreated and cleared in onDestroyView. Scroll state is taken from the child collection
 * fragment.
 */
package se.ur.android_player.presentation.explore.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.databinding.FragmentFullSearchBinding
import se.ur.android_player.domain.model.Scrollable
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.presentation.productcollection.PagedCollectionFragment
import se.ur.android_player.presentation.viewstate.RetryHandler
import se.ur.android_player.presentation.viewstate.Retryable
import se.ur.android_player.utils.livedata.observeSearch
import timber.log.Timber

class FullSearchFragment : Fragment(), SearchableFragment, Scrollable, Retryable {

    private var binding: FragmentFullSearchBinding? = null
    val viewModel: FullSearchViewModel by viewModel()
    private val eventObserver = object : EventObserver<FullSearchViewModel.ViewEvent>() {
        override fun onEvent(event: FullSearchViewModel.ViewEvent) {
            when (event) {
                is FullSearchViewModel.ViewEvent.OnRetryEvent -> (activity as? RetryHandler)?.handleRetry()
            }
        }

        override fun navigate(direction: NavDirections) {
            // Navigation uses this fragment's own nav controller.
            findNavController().navigate(direction)
        }
    }

    // Registered on the child fragment manager while this fragment is attached
    private val childAttachListener = FullSearchFragmentAttachListener(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is paired with the removal in onDetach, so the same listener is never added twice
        // across attach cycles.
        childFragmentManager.addFragmentOnAttachListener(childAttachListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFullSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The observer calls findNavController and activity, so it is cleared with the view and
        // subscribed again in the next onViewCreated.
        viewModel.observer = null
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        childFragmentManager.removeFragmentOnAttachListener(childAttachListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.subscribe(eventObserver)

        binding!!.setViewModel(viewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.setHeaderViewModel(viewModel.productListingHeaderViewModel)

        // The argument is applied only on first creation; a restored fragment keeps the query its
        // ViewModel already holds.
        if (savedInstanceState == null) {
            arguments?.getString(ARG_QUERY_TEXT)?.let { query ->
                viewModel.applyQueryTextDelayed(query)
            }
        }

        // Observing with viewLifecycleOwner stops result updates once the view is destroyed.
        viewModel.results.observeSearch(viewLifecycleOwner, FullSearchUpdateCallback(this, 0))
    }

    override fun setQuery(text: CharSequence) {
        viewModel.applyQueryTextDelayed(text.toString())
    }

    override fun isSearchActive(): Boolean {
        // A missing count counts as 0, so search is active only after a result count above zero
        // has been posted.
        return (viewModel.resultCount.value ?: 0) > 0
    }

    override fun canScroll(): Boolean {
        // This returns false when the child is absent or is not a PagedCollectionFragment.
        val collectionFragment = childFragmentManager.findFragmentByTag("product_collection_fragment")
        return when (collectionFragment) {
            is PagedCollectionFragment -> collectionFragment.canScroll()
            else -> false
        }
    }

    override fun retry() {
        Timber.d("Retry search")
        // Re-emitting the current query text triggers a new search
        viewModel.queryText.value = viewModel.queryText.value
    }

    companion object {
        const val ARG_QUERY_TEXT = "ARG_QUERY_TEXT"
    }
}
