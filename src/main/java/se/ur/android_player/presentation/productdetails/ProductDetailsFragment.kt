/*
 * Shows the details screen for one product: it reads a product identifier and an optional
 * deep-link URI from the fragment arguments, builds a ProductDetailsViewModel from them and binds
 * it to the inflated layout and three Compose views. A bottom sheet in the layout reports its
 * measured heights, slide offset and resting state into the view model's BottomSheetViewModel.
 * View-model events are turned into navigation, sharing and link opening. The binding exists only
 * between onCreateView and onDestroyView, and viewModel is set in onViewCreated before any
 * bottom-sheet wiring reads it.
 */
package se.ur.android_player.presentation.productdetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import handlers.ActivityResultHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.databinding.FragmentProductDetailsBinding
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSelector
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.main.OnBackPressHandler
import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.presentation.productdetails.views.ProductDetailsEducationalInfo
import se.ur.android_player.presentation.productdetails.views.ProductDetailsScreen
import se.ur.android_player.presentation.productdetails.views.ProductDetailsWorkMaterialsView
import se.ur.android_player.util.network.NetworkConnectedLiveData
import se.ur.android_player.utils.livedata.observeTrigger
import timber.log.Timber

@Suppress("TooManyFunctions")
class ProductDetailsFragment : Fragment(), OnBackPressHandler {

    /**
     * Non-null only between onCreateView and onDestroyView, which is the window the !! uses in
     * onViewCreated depend on.
     */
    var binding: FragmentProductDetailsBinding? = null

    /**
     * Assigned in onViewCreated, so handleBackPress or bottomSheetModel used earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailsViewModel
    /**
     * Kept so onDestroyView can detach bottomSheetCallback. It stays null until onViewCreated
     * builds it.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val themeProvider: ThemeProvider by lazy { get() }

    /**
     * Handles view-model events. Sharing and link opening call requireContext, so these events
     * must arrive while the fragment is attached.
     */
    private val eventObserver = object : EventObserver<ProductDetailsViewModel.ViewEvents>() {
        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }

        override fun onEvent(event: ProductDetailsViewModel.ViewEvents) {
            when (event) {
                is ProductDetailsViewModel.ViewEvents.OnShareEvent -> event.shareRoute.share(requireContext())
                is ProductDetailsViewModel.ViewEvents.OnLinkClicked -> {
                    // If opening the route throws any exception, its URI goes back to the view
                    // model's onLinkClicked instead of crashing the screen.
                    try {
                        event.route.open(requireContext())
                    } catch (e: Exception) {
                        viewModel.onLinkClicked(event.route.uri)
                    }
                }
            }
        }
    }

    /**
     * Forwards sheet movement into bottomSheetModel, which reads viewModel through its getter, so
     * this callback must only be registered after viewModel is assigned.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            bottomSheetModel.slideOffset.value = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            bottomSheetModel.run {
                // Only the settled states (expanded, collapsed, hidden) reach collapsedItemCount.
                // Transient states such as dragging or settling are skipped, so its observer sees
                // resting positions only.
                if (newState == BottomSheetBehavior.STATE_EXPANDED ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED ||
                    newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    collapsedItemCount.value = newState
                }
                // Gets every state, but is written only when the value changes, so a repeated
                // state does not notify observers again.
                if (expandedItemCount.value != newState) expandedItemCount.value = newState
            }
        }
    }

    /**
     * A getter rather than a cached field, so it always reflects the current viewModel.
     */
    private val bottomSheetModel: BottomSheetViewModel get() = viewModel.bottomSheetViewModel

    private val childWorldRepository: ChildWorldRepository by lazy { get() }
    private val networkConnectedLiveData: NetworkConnectedLiveData by lazy { get() }

    private val chromeCastSelector = ChromeCastSelector()

    override fun handleBackPress(): Boolean = viewModel.handleBackPress()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Applies the repository's theme before inflation, so the inflated views resolve its
        // attributes. The true flag lets it override values already set.
        context?.theme?.applyStyle(childWorldRepository.getNoActionBarTheme(), true)

        binding = FragmentProductDetailsBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback from the behavior of a view that is going away, so it does not
        // keep reaching bottomSheetModel.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding = null
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fail fast. The identifier can still come out null if the key is absent
        // or holds another type.
        val extras = arguments ?: throw IllegalArgumentException("No extras passed to activity.")

        // From API 33 the typed getParcelable is used. Older versions use the deprecated untyped
        // call with a safe cast, so a wrong type gives null instead of a ClassCastException.
        val identifier = if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("productIdentifier", ProductIdentifier::class.java)
        } else {
            @Suppress("deprecation")
            extras.getParcelable<Parcelable>("productIdentifier") as? ProductIdentifier
        }

        // Without an activity deep link, fall back to the navigation deep link intent.
        val uri = activity?.intent?.data ?: arguments?.getString("onlyProductId")?.let {
            // The activity intent's data takes precedence. The navigation deep-link intent is
            // consulted only when an "onlyProductId" argument is present, and its value is never
            // used beyond gating the lookup. Otherwise uri is null.
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
                } else {
                    @Suppress("deprecation")
                    args.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent") as? Intent
                }
            }?.data?.also {
                Timber.d("Product details deep link: $it")
            }
        }

        // allowRedirect defaults to false when the argument is absent. All three values reach the
        // view model through Koin parameters.
        val parametersDefinition = ProductDetailsParametersFactory(
            identifier,
            extras.getBoolean("allowRedirect"),
            uri
        )

        // Has to run before the bottom-sheet wiring below, because every bottomSheetModel access
        // goes through viewModel.
        viewModel = getViewModel(parameters = parametersDefinition)

        binding!!.apply {
            setViewModel(this@ProductDetailsFragment.viewModel)
            // Uses the view lifecycle so that data-bound observers stop when the view is
            // destroyed, even if the fragment instance survives.
            lifecycleOwner = viewLifecycleOwner
            activity.setNavBarConfiguration(this@ProductDetailsFragment.viewModel.navBarConfiguration)
        }

        binding!!.bottomSheetBinding.run {

            // Runs on every layout pass, so the stored heights follow size changes, not only the
            // first measurement.
            bottomSheetContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                bottomSheetModel.sheetHeight.value = bottomSheetContainer.height
            }

            contentBinding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                bottomSheetModel.moreInfoHeight.value = contentBinding.root.height
            }

            headerBinding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                bottomSheetModel.keywordsHeight.value = headerBinding.root.height
            }

            // BottomSheetBehavior.from throws if the container's layout params do not carry a
            // BottomSheetBehavior.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer).apply {
                addBottomSheetCallback(bottomSheetCallback)
            }
        }

        chromeCastSelector.initialize(requireContext(), this@ProductDetailsFragment)

        binding!!.productDetailsCompose.setContent {
            themeProvider.ProvideTheme {
                Surface {
                    // Recomputed from the activity window, so the screen recomposes when the
                    // window size changes.
                    val windowSizeClass = calculateWindowSizeClass(activity = requireActivity())

                    // Keyed on the fragment, so each handler is created once and reused across
                    // recompositions.
                    val clickHandler = remember(this@ProductDetailsFragment) {
                        ProductDetailsClickHandler(
                            this@ProductDetailsFragment,
                            1
                        )
                    }
                    val ratingClickHandler = remember(this@ProductDetailsFragment) {
                        ProductDetailsClickHandler(
                            this@ProductDetailsFragment,
                            2
                        )
                    }

                    ProductDetailsScreen(
                        viewModel,
                        windowSizeClass,
                        clickHandler,
                        ratingClickHandler
                    )
                }
            }
        }

        binding!!.bottomSheetBinding.contentBinding.contentComposeView.setContent {
            themeProvider.ProvideTheme {
                ProductDetailsWorkMaterialsView(bottomSheetModel)
            }
        }

        binding!!.bottomSheetBinding.contentBinding.educationalInfoBinding.educationalInfoCompose.setContent {
            themeProvider.ProvideTheme {
                ProductDetailsEducationalInfo(bottomSheetModel)
            }
        }

        viewModel.subscribe(eventObserver)

        // These two triggers observe with the view's lifecycle, like the observer below.
        viewModel.actionTrigger.observeTrigger(viewLifecycleOwner, ProductDetailsActionHandler(this, 0))

        networkConnectedLiveData.observeTrigger(viewLifecycleOwner, ProductDetailsActionHandler(this, 1))

        // Receives each settled sheet state written by bottomSheetCallback, and only while the
        // view lifecycle is active.
        viewModel.bottomSheetViewModel.collapsedItemCount.observe(
            viewLifecycleOwner,
            ProductDetailsClickHandler(this, 0)::invoke
        )
    }

    companion object

    /**
     * As a property initializer this registers during construction, which satisfies the rule that
     * result launchers be registered before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )
}
