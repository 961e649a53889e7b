package se.ur.android_player.presentation.productdetails

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.main.OnBackPressHandler
import se.ur.android_player.domain.model.ViewState
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.presentation.productdetails.views.ProductDetailsScreen
import se.ur.android_player.util.network.NetworkConnectedLiveData
import timber.log.Timber

@Suppress("TooManyFunctions")
class ProductDetailsFragment : Fragment(), OnBackPressHandler {

    lateinit var viewModel: ProductDetailsViewModel

    // ThemeProvider is registered in no module; it is built from the profile settings.
    private val themeProvider: ThemeProvider by lazy { ThemeProvider(get()) }

    private val eventObserver = object : EventObserver<ProductDetailsViewModel.ViewEvents>() {
        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }

        override fun onEvent(event: ProductDetailsViewModel.ViewEvents) {
            when (event) {
                is ProductDetailsViewModel.ViewEvents.OnShareEvent -> event.shareRoute.share(requireContext())
                is ProductDetailsViewModel.ViewEvents.OnLinkClicked -> {
                    // Any exception from executing the link action is caught, and the uri is
                    // passed to the view model instead of crashing the fragment.
                    try {
                        event.route.open(requireContext())
                    } catch (e: Exception) {
                        viewModel.onLinkClicked(event.route.uri)
                    }
                }
            }
        }
    }

    private val childWorldRepository: ChildWorldRepository by inject()
    private val networkConnectedLiveData: NetworkConnectedLiveData by inject()

    override fun handleBackPress(): Boolean = viewModel.handleBackPress()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The theme must be applied before inflation so the inflated views resolve its attributes.
        // Passing true overrides attributes already set.
        context?.theme?.applyStyle(childWorldRepository.getNoActionBarTheme(), true)

        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is unset when onViewCreated failed before assigning it.
        if (this::viewModel.isInitialized) viewModel.onViewDestroyed()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fragment created without arguments fails here with IllegalArgumentException before any
        // view model exists.
        val extras = arguments ?: throw IllegalArgumentException("No extras passed to activity.")

        // API 33 added the typed getParcelable. Older releases use the deprecated untyped call
        // with a safe cast, so a value of another type gives a null identifier instead of
        // throwing.
        val identifier = if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("productIdentifier", ProductIdentifier::class.java)
        } else {
            @Suppress("deprecation")
            extras.getParcelable<Parcelable>("productIdentifier") as? ProductIdentifier
        }

        // Without an activity deep link, fall back to the navigation deep link intent.
        val uri = activity?.intent?.data ?: arguments?.getString("onlyProductId")?.let {
            // The data of the activity's intent takes precedence. The intent that Navigation
            // stores under this key is read only when an "onlyProductId" argument is present, and
            // its data becomes the uri.
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
                } else {
                    @Suppress("deprecation")
                    args.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent") as? Intent
                }
            }?.data?.also {
                Timber.d("Product details deep link: $it")
            } ?: Uri.parse("https://prinotix.se/program/$it")
        }

        val parametersDefinition = ProductDetailsParametersFactory(
            identifier,
            extras.getBoolean("allowRedirect"),
            uri
        )

        // This assigns the lateinit viewModel. handleBackPress throws if it is called before this
        // point.
        viewModel = getViewModel(parameters = parametersDefinition)

        activity.setNavBarConfiguration(viewModel.navBarConfiguration)

        (view as ComposeView).setContent {
            themeProvider.ProvideTheme {
                Surface {
                    val windowSizeClass = calculateWindowSizeClass(activity = requireActivity())

                    ProductDetailsScreen(
                        viewModel,
                        windowSizeClass,
                        onPlayClick = { viewModel.startPlayer2(it, activityResultLauncher) }
                    )
                }
            }
        }

        viewModel.subscribe(eventObserver)

        // Coming back online retries a page that failed to load.
        networkConnectedLiveData.observe(viewLifecycleOwner) { connected ->
            if (connected == true && viewModel.viewState.value is ViewState.Failure) viewModel.retry()
        }
    }

    companion object

    /**
     * This registration must happen during fragment initialization, which is why it is a property
     * initializer rather than a call in a lifecycle method.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> Timber.d("Player result: ${result.resultCode}") }
}
