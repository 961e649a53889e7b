/*
 * Shows a product listing for a search query and a title that arrive as navigation arguments, and
 * draws it in Compose under the app theme. onCreateView has to run first: it builds the view model
 * from those arguments and subscribes the event observer, and onResume and onPause both use that
 * view model. Product clicks come back as view events and become a navigation to the product
 * details screen.
 */
package se.ur.android_player.presentation.productcollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import air.se.urplay.android_player.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.isNavBarVisible
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.explore.browse.SubjectProductListingFragmentDirections

class ProductListingFragment : Fragment() {

  private lateinit var viewModel: ProductListingViewModel

  private val themeProvider: ThemeProvider by inject()
  private val navArgs by navArgs<ProductListingFragmentArgs>()

  private val eventObserver = object : EventObserver<ProductListingViewModel.ViewEvent>() {
    override fun onEvent(event: ProductListingViewModel.ViewEvent) {
      when (event) {
        is ProductListingViewModel.ViewEvent.OnProductClickEvent -> {
          val destination = findNavController().currentDestination

          // An action id is resolved against the current destination. When this screen is hosted
          // as the subject listing destination, that destination's own action is used; any other
          // destination, including null, falls back to this fragment's action.
          val navDirections = when (destination?.id) {
            R.id.subjectProductListingDest -> {
              SubjectProductListingFragmentDirections.actionToProductDetails(event.product.productIdentifier)
            }
            else -> {
              ProductListingFragmentDirections.actionProductListingToProductDetails(event.product.productIdentifier)
            }
          }
          findNavController().navigate(navDirections)
        }
      }
    }
  }

  @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val searchQuery = navArgs.searchQuery
    val title = navArgs.title
    viewModel = getViewModel(
      parameters = {
        parametersOf(searchQuery, title)
      }
    )

    viewModel.subscribe(eventObserver)

    // The nav bar is configured only when this fragment sits directly in a NavHostFragment, not
    // when it is nested inside another fragment.
    if (parentFragment is NavHostFragment) {
      activity.setNavBarConfiguration(viewModel.navBarConfiguration)
    }

    return ComposeView(requireContext()).apply {
      setContent {
        val windowSizeClass = calculateWindowSizeClass(requireActivity())
        themeProvider.ProvideTheme {
          ProductListingScreen(viewModel, windowSizeClass)
        }
      }
    }
  }

  override fun onResume() {
    // Each time the screen resumes, this records whether the activity's nav bar is currently
    // showing.
    viewModel.navBarConfiguration.isExpanded = activity.isNavBarVisible()
    super.onResume()
  }

  override fun onPause() {
    super.onPause()
    // The guard is needed because onPause can run before onCreateView has assigned the view model;
    // otherwise every pause reports a screen view.
    if (this::viewModel.isInitialized) viewModel.onScreenView()
  }
}
