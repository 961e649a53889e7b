/*
 * Screen listing the subjects under one parent subject id, which is read from the arguments and
 * defaults to "NO_PARENT". onViewCreated gets a view model keyed by that id, subscribes the event
 * observer, binds the view model to the layout, and feeds subjectListItems into the adapter and
 * subjectTitle into the activity title. Taps go through SubjectListEventHandler. Navigation events
 * from the view model open another instance of this screen for the chosen parent, using the action
 * that fits the current destination. The binding lives from onCreateView to onDestroyView, where
 * the adapter and the view model are detached before the binding is cleared.
 */
package se.ur.android_player.presentation.explore.browse

import air.se.urplay.android_player.R

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import se.ur.android_player.databinding.FragmentSubjectTreeBinding
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.explore.ExploreFragmentDirections
import se.ur.android_player.presentation.viewstate.Retryable

class SubjectListFragment : Fragment(), Retryable {
    /**
     * Lazy, so it is built on first use in onViewCreated; each tap builds a new
     * SubjectListEventHandler with this fragment and 0, then invokes it with the item.
     */
    val adapter by lazy { SubjectListAdapter { item -> SubjectListEventHandler(this, 0)(item) } }
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: FragmentSubjectTreeBinding? = null

    lateinit var viewModel: SubjectListViewModel

    private val eventObserver: EventObserver<SubjectListViewModel.ViewEvent> = object : EventObserver<SubjectListViewModel.ViewEvent>() {
        override fun onEvent(event: SubjectListViewModel.ViewEvent) {
            when (event) {
                is SubjectListViewModel.ViewEvent.OnNavigateToSubjectListEvent -> {
                    val navController = findNavController()
                    val currentNavigationFragment = navController.currentDestination

                    var currentNavHostFragmentId: Int? = null

                    if (currentNavigationFragment != null) {
                        currentNavHostFragmentId = currentNavigationFragment.id
                    }


                    // From the explore destination the action has to come from
                    // ExploreFragmentDirections; from anywhere else, including a null current
                    // destination, this screen's self-action pushes a new subject list for
                    // event.parentSubjectId.
                    findNavController().navigate(
                        if (currentNavHostFragmentId != null && currentNavHostFragmentId == R.id.exploreDest)
                            ExploreFragmentDirections.toSubjectList(event.parentSubjectId)
                        else
                            SubjectListFragmentDirections.actionSubjectListToSubjectList(
                                event.parentSubjectId
                            )
                    )
                }
            }
        }

        // Directions handed to this observer are passed straight to the nav controller.
        override fun navigate(direction: NavDirections) {
            findNavController().navigate(direction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectTreeBinding.inflate(
            inflater,
            container,
            false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is removed while the binding still exists, because the binding is nulled two
        // lines later.
        binding!!.recyclerView.adapter = null
        viewModel.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Missing arguments and a missing key both give "NO_PARENT", the same default that
        // SubjectListFragmentArgs uses.
        var parentSubjectId = arguments?.getString("parentSubjectId", "NO_PARENT") ?: "NO_PARENT"


        viewModel = getViewModel { parametersOf(parentSubjectId) }
        viewModel.subscribe(eventObserver)

        binding!!.viewModel = viewModel
        // Bound LiveData expressions in the layout only update when a lifecycle owner is set; the
        // view's owner stops them with the view.
        binding!!.lifecycleOwner = viewLifecycleOwner

        // The nav bar configuration is applied only when this fragment is hosted directly by a
        // NavHostFragment.
        if (this.parentFragment is NavHostFragment) {
            activity.setNavBarConfiguration(viewModel.navBarConfiguration)
        }


        viewModel.subjectListItems.observe(
            viewLifecycleOwner,
            Observer { items -> adapter.submitList(items) }
        )

        viewModel.subjectTitle.observe(
            viewLifecycleOwner, Observer { title ->
                requireActivity().title = title
            }
        )


        val verticalLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.layoutManager = verticalLayoutManager
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)

        divider?.let {
            // InsetDrawable insets are in pixels: 20 on the left and 20 on the right, none on the
            // top or bottom.
            val inset = InsetDrawable(divider, 20, 0, 20, 0)
            val decoration = SubjectListItemDecoration(inset)
            binding!!.recyclerView.addItemDecoration(decoration)
        }

        binding!!.recyclerView.adapter = adapter
    }

    /**
     * Retryable hook; it asks the view model to reload the items for its own parentSubjectId.
     */
    override fun retry() {
        viewModel.getSubjectListItems(viewModel.parentSubjectId)
    }

}
