/*
 * Shows a season's episodes as a list that switches between a grid on tablets and a divided single
 * column elsewhere. The view model supplies the layout choice, resources and spacing, and its
 * LiveData of selectable items is pushed into the episodes adapter. The adapter lives as long as
 * the fragment, while the binding exists only between onCreateView and onDestroyView. Episode taps
 * are forwarded to the caller through onProgramClick.
 */
package se.ur.android_player.presentation.productdetails

import air.se.urplay.android_player.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentProductGroupBinding
import se.ur.android_player.domain.model.Program
import se.ur.android_player.loader.ImageLoader
import se.ur.android_player.presentation.productdetails.viewmodel.SeasonViewModel
import se.ur.android_player.presentation.productlist.ProductGridItemDecoration
import se.ur.android_player.widget.VerticalDividerDecoration

class SeasonFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the non-null assertions below rely on
     * that window.
     */
    private var binding: FragmentProductGroupBinding? = null

    private val viewModel: SeasonViewModel by viewModel()

    /**
     * Read at tap time, so it may be set after the adapter is built; while null, taps do nothing.
     */
    var onProgramClick: ((program: Program) -> Unit)? = null

    /**
     * A fragment field, so it outlives each view; dependencies come from Koin when the fragment is
     * constructed.
     */
    private val episodesAdapter = EpisodesListAdapter(
            get<ImageLoader>(), get<ProductDetailsStringBuilder>(), get<ThemeProvider>()
    ) {
        onProgramClick?.invoke(it)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductGroupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaching first means the destroyed RecyclerView is no longer reachable through the
        // adapter, which the fragment keeps.
        binding!!.recyclerView.adapter = null

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.recyclerView.apply {
            adapter = episodesAdapter

            // Tablets get a grid whose column count comes from a resource, with spacing between
            // cells; other devices get dividers.
            if (viewModel.isTablet) {
                layoutManager = GridLayoutManager(
                        context,
                        viewModel.resources.getInteger(R.integer.grid_layout_column_count)
                )
                addItemDecoration(
                        ProductGridItemDecoration(viewModel.gridSpacing)
                )
            } else {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(VerticalDividerDecoration(context, true, true))
            }

            // The RecyclerView does not take part in nested scrolling with a scrolling parent.
            isNestedScrollingEnabled = false
        }

        // Observing with the view's lifecycle stops updates once the binding is gone, and
        // submitList diffs each new list against the shown one.
        viewModel.selectableProductListItems.observe(viewLifecycleOwner) {
            episodesAdapter.submitList(it)
        }
    }

    companion object

}
