/*
 * Shows the product listing for a subject. It joins the parent and optional child subject ids into
 * one id, gets a view model for that id from Koin and binds it to the layout. It then registers
 * the view model's nav bar configuration and passes each searchQueryAndTitle value to a
 * BrowseActionHandler. The binding exists only from onCreateView to onDestroyView.
 */
package se.ur.android_player.presentation.explore.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.databinding.FragmentSubjectProductListingBinding
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration

class SubjectProductListingFragment : Fragment() {

    private val navArgs: SubjectProductListingFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated, which runs before onResume reads it.
     */
    private lateinit var viewModel: SubjectProductListingViewModel
    private var binding: FragmentSubjectProductListingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectProductListingBinding
            .inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.expandedNavBarConfiguration.isExpanded = activity.isNavBarVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child id is read straight from the arguments bundle, while the parent id comes from
        // navArgs.
        val childSubjectId = arguments?.getString("childSubjectId")
        val arguments = navArgs
        // Example: parent "math" with child "algebra" gives "math/algebra"; with no child it stays
        // "math".
        val subjectId = arguments.parentSubjectId.let { parentSubjectId -> childSubjectId?.let { "$parentSubjectId/$it" } ?: parentSubjectId }

        viewModel =
            getViewModel {
                parametersOf(subjectId)
            }
        binding!!.let {
            // Lets LiveData bound in the layout update, and stop updating, with the view's
            // lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        val activity = activity
        activity.setNavBarConfiguration(viewModel.expandedNavBarConfiguration)

        val actionHandler = BrowseActionHandler(this, 2)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never fires into a dead view.
        viewModel.searchQueryAndTitle.observe(viewLifecycleOwner) { actionHandler(it) }
    }

    companion object
}
