package se.ur.android_player.presentation.explore

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.databinding.FragmentExploreBinding
import se.ur.android_player.domain.model.Scrollable
import se.ur.android_player.domain.model.SearchType
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.explore.ExploreViewModel.ExploreMode
import se.ur.android_player.presentation.explore.ExploreViewModel.ViewEvent
import se.ur.android_player.presentation.explore.search.QuickSearchFragment
import se.ur.android_player.presentation.explore.search.SearchFragment
import se.ur.android_player.presentation.explore.search.SearchableFragment
import se.ur.android_player.presentation.viewstate.Reselectable
import se.ur.android_player.presentation.viewstate.Retryable
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.util.keyboard.KeyboardObserver
import se.ur.android_player.util.keyboard.KeyboardOwner
import se.ur.android_player.util.keyboard.Reason
import se.ur.android_player.util.keyboard.dismissKeyboardFor
import se.ur.android_player.util.keyboard.showKeyboard
import se.ur.android_player.utils.extensions.setLayoutTransitionDuration

class ExploreFragment :
    Fragment(),
    Retryable,
    Reselectable,
    QuickSearchFragment.ShowAllButtonObserver,
    KeyboardObserver {

    internal var binding: FragmentExploreBinding? = null
    private var searchTextWatcher: TextWatcher? = null

    private val viewModel: ExploreViewModel by viewModel()
    private val navArgs: ExploreFragmentArgs by navArgs()

    /**
     * A listener that runs when an event has been posted in the view model.
     */
    private val viewEventObserver = object : EventObserver<ViewEvent>() {

        /**
         * Runs when an event has been posted in the view model.
         */
        override fun onEvent(event: ViewEvent) {
            if (event is ViewEvent.ClearSearch) {
                // Clearing the text goes through the text watcher, so the saved search text
                // becomes empty too. The keyboard and focus are only dropped when clearFocus is
                // set.
                binding!!.searchInput.setText("")
                if (event.clearFocus) {
                    this@ExploreFragment.dismissKeyboardFor(binding!!.searchInput, Reason.SEARCH_CANCELLED)
                    binding!!.searchInput.clearFocus()
                    (searchFragment as? Scrollable)?.canScroll()
                }
            }
        }
    }

    /**
     * Every child fragment that attaches re-registers this fragment as the view model's listener.
     * onDestroyView clears it again.
     */
    private val childAttachListener = FragmentOnAttachListener { _, fragment ->
        viewModel.fragmentListener = this
        (fragment as? QuickSearchFragment)?.showAllButtonObserver = this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach so the listener is in place before any child fragment attaches.
        childFragmentManager.addFragmentOnAttachListener(childAttachListener)
    }

    /**
     * Runs when the view is created.
     *
     * Inflate the binding used by this class.
     *
     * @return The root view of the binding used by this Fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Removes proper bindings before the view is destroyed.
     */
    override fun onDestroyView() {
        // The watcher must be removed before the binding is nulled, because its callbacks
        // dereference binding with !!.
        binding!!.searchInput.removeTextChangedListener(searchTextWatcher)
        searchTextWatcher = null
        viewModel.fragmentListener = null
        binding = null
        // Stores the current nav bar visibility in the configuration that onViewCreated reapplies
        // through setNavBarConfiguration.
        viewModel.navBarConfiguration.isExpanded = activity.isNavBarVisible()
        super.onDestroyView()
    }

    /**
     * Dismiss keyboard if it is showing.
     */
    override fun onResume() {
        super.onResume()

        val keyboardOwner = activity as? KeyboardOwner
        keyboardOwner?.attachExploreFragment(this)

        dismissKeyboardFor(binding!!.searchInput, Reason.UNSET)
        viewModel.onSearchStateChanged(
            reason = Reason.UNSET,
            searchActive = (searchFragment as? SearchableFragment)?.isSearchActive() ?: false
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()

        // While resumed, this fragment is attached to the activity's KeyboardOwner. onPause
        // detaches it again.
        val keyboardOwner = requireActivity() as? KeyboardOwner
        keyboardOwner?.detachExploreFragment(this)
    }

    /**
     * The method that runs when the view has been created.
     *
     * Sets up data binding.
     * Subscribes to view events in the view model.
     * Configures the navigation bar.
     * Adds text changed, key and focus listeners to the search input.
     * Fills in the search query from the navigation arguments.
     * Adds observers for explore mode and search state changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.searchContainer.setLayoutTransitionDuration()

        viewModel.subscribe(viewEventObserver)

        activity.setNavBarConfiguration(viewModel.navBarConfiguration)
        val query: String = navArgs.searchQuery
        binding!!.searchInput.imeOptions = EditorInfo.IME_ACTION_DONE
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // This method intentionally left blank
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Non-blank text arriving without focus, such as the navigation argument, takes
                // focus and puts the cursor at the end. Through the focus listener, this switches
                // to search mode.
                if (!sequence.isNullOrBlank() && !binding!!.searchInput.hasFocus()) {
                    binding!!.searchInput.requestFocus()
                    binding!!.searchInput.setSelection(binding!!.searchInput.length())
                }
                // Every change is saved, including empty text. Empty text is not forwarded, so the
                // search fragment keeps its previous query.
                viewModel.savedStateHandle[ExploreViewModel.STATE_KEY_SEARCH_TEXT] = sequence?.toString() ?: ""
                if (sequence.isNullOrEmpty())return
                (searchFragment as? SearchableFragment)?.setQuery(sequence)
            }
            override fun afterTextChanged(editable: Editable?) {
                // This method intentionally left blank
            }
        }
        binding!!.searchInput.addTextChangedListener(textWatcher)
        // Kept so onDestroyView can remove this exact watcher.
        searchTextWatcher = textWatcher
        // Submitting the search with the enter key hides the keyboard and leaves the search input.
        binding!!.searchInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                dismissKeyboardFor(binding!!.searchInput, Reason.ENTER_KEY_CLICKED)
                binding!!.searchInput.clearFocus()
                true
            } else {
                false
            }
        }
        // Focusing the search input switches to search mode.
        binding!!.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.exploreMode.value = ExploreMode.SEARCH
            }
        }
        // Runs after all listeners are attached, so the argument query passes through the watcher
        // and the focus listener. An empty query, the default when the argument is absent, leaves
        // the field untouched.
        if (query.isNotEmpty()) {
            binding!!.searchInput.setText(query)
        }
        // The binding shows the browse or the search container for the mode; the switchers
        // remove the search fragment when browsing and put the one the search mode asks for.
        viewModel.exploreMode.observe(viewLifecycleOwner) { _: ExploreMode ->
            TransitionManager.beginDelayedTransition(binding!!.root as ViewGroup)
        }
        viewModel.exploreMode.observe(viewLifecycleOwner, ExploreFragmentObserver(ExploreModeSwitcher(this, 0)))
        viewModel.searchMode.observe(viewLifecycleOwner, ExploreFragmentObserver(ExploreModeSwitcher(this, 1)))

        viewModel.searchState.observe(viewLifecycleOwner) { state: SearchState ->
            binding!!.searchContainer.let {
                TransitionManager.beginDelayedTransition(it)
                // Activated for every state except INITIAL.
                it.isActivated = state !is SearchState.INITIAL
            }
        }
    }

    /**
     * Switches to a full search when the user wants to show all search results and tracks it.
     */
    override fun onShowAllClicked() {
        viewModel.savedStateHandle[ExploreViewModel.STATE_KEY_SEARCH_TYPE] = SearchType.FULL_SEARCH
        val query = viewModel.searchQuery
        viewModel.searchTrackingManager.usageAnalytics.trackSearchShowAll(AppActionEvent.SearchViewUsageEvent.SearchShowAll(query))
    }

    /**
     * Changes the explore mode to search mode and tracks the search that was done.
     */
    override fun onKeyboardHidden() {
        viewModel.exploreMode.value = ExploreMode.SEARCH

        val searchType = viewModel.searchType
        viewModel.searchTrackingManager.trackSearch(searchType)
    }

    /**
     * Runs whenever the keyboard state has changed.
     *
     * @param reason enum specifying state of keyboard.
     */
    override fun onKeyboardStateChanged(reason: Reason) {
        viewModel.onSearchStateChanged(
            reason = reason,
            searchActive = (searchFragment as? SearchableFragment)?.isSearchActive() ?: false
        )
    }

    internal val searchFragment: SearchFragment?
        get() {
            // Fragment list elements are non-null, so the nullable type check matches only
            // SearchFragment instances. The result is null when no child is one.
            childFragmentManager.fragments.firstOrNull { fragment -> fragment is SearchFragment? }
                .let {
                    return it as SearchFragment?
                }
        }

    override fun reselect() {
        with(binding!!.searchInput) {
            requestFocus()
            (activity as? KeyboardOwner)?.showKeyboard(this) ?: showKeyboard()
        }
    }

    override fun retry() {
        // Retry is fanned out to every Retryable child fragment.
        childFragmentManager.fragments
                .filterIsInstance<Retryable>()
                .forEach { it.retry() }
    }
}
