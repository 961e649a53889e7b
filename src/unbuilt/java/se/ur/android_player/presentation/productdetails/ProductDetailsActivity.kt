/*
 * Shows one product's details screen. onCreate takes a product identifier, a redirect flag and an
 * optional season, from saved state or else from the launch extras. It builds the view model from
 * the first two and hands the season to a SeasonFragment. It then binds the layout and wires the
 * bottom sheet, keyword views, season list, Compose views and cast menu, and registers observers
 * last. Bottom-sheet callbacks write into the view model's uiState. onSaveInstanceState writes
 * back the keys onCreate reads. The binding is nulled in onDestroy, so the binding!! accessors
 * only work between setContentView in onCreate and onDestroy.
 */
package se.ur.android_player.presentation.productdetails

import air.se.urplay.android_player.R
import se.ur.android_player.presentation.productdetails.ThemeProvider
import an.EventObserver
import an.ErrorEventObserver
import an.ControllerObserver
import an.LocalObserver
import an.PlaybackStateObserver
import an.ProductObserver
import an.SeasonObserver
import an.StateObserver
import an.SubjectObserver
import an.SeasonAdapter
import an.SeasonFragment
import an.FragmentAttachListener
import an.BottomSheetContainerLayoutListener
import an.BottomSheetContentLayoutListener
import an.BottomSheetHeaderLayoutListener
import an.MediaSubjectKeywordClickListener
import an.AgeGroupKeywordClickListener
import an.SeasonAdapterClickListener
import an.TitleComposable
import an.DescriptionComposable
import an.ActionsComposable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import bn.ProductDetailsUiState
import bn.ProductDetailsViewModel
import se.ur.android_player.presentation.productdetails.CastProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import eo.putArgument
import eo.putPairs
import fl.AnalyticsService
import fo.observeEvent
import fo.observeValue
import io.showSnackbar
import jb.ProductListingClickListener
import jo.SeasonItemDecoration
import om.ProductEventListener
import om.SnackbarRoute
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import qn.AnalyticsEvent
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSelector
import se.ur.android_player.widget.KeywordsView
import ul.ProductDetailsBinding
import un.ProductAnalytics
import yl.NavigationRoute
import yl.ProductIdentifier
import se.ur.android_player.presentation.productdetails.EventsProvider

/**
 * Passes itself to viewModel.attach in onCreate, so view-model events reach onEvent and navigate
 * here.
 */
class ProductDetailsActivity : AppCompatActivity(), ProductEventListener<ProductDetailsViewModel.Event> {

    private val castSelector = ChromeCastSelector()
    /**
     * Nullable so onDestroy can drop the view hierarchy; every later binding!! access, including
     * ageGroups and schoolSubjects, throws after that.
     */
    private var binding: ProductDetailsBinding? = null
    /**
     * Assigned in onCreate and public so helper classes such as the click handlers can reach it;
     * the uiState getter and those handlers fail if used before onCreate runs.
     */
    lateinit var viewModel: ProductDetailsViewModel
    private val eventsProvider: EventsProvider by inject()
    private val themeProvider: ThemeProvider by inject()
    private val castProvider: CastProvider by inject()
    private val tracker: AnalyticsService by inject()
    private lateinit var seasonAdapter: SeasonAdapter
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val uiState: ProductDetailsUiState = this@ProductDetailsActivity.uiState
                // Every drag position is copied into uiState as it happens, so observers can
                // follow the sheet while it moves.
                uiState.slideOffset.value = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val uiState: ProductDetailsUiState = this@ProductDetailsActivity.uiState
                // Only resting states reach sheetState; intermediate states such as dragging or
                // settling are left out of it.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    uiState.sheetState.value = newState
                }
                // expandedState, unlike sheetState, takes every new state, including intermediate
                // ones, but is not rewritten when it already holds the same value.
                if (uiState.expandedState.value == null || uiState.expandedState.value != newState) {
                    uiState.expandedState.value = newState
                }
            }
        }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started; the result callback ignores the outcome.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    init {
        // Added in the constructor, before onCreate, so the listener also sees fragments the
        // fragment manager restores during super.onCreate.
        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
    }

    private val uiState: ProductDetailsUiState
        get() = viewModel.uiState

    val ageGroups: KeywordsView
        get() = binding!!.productDetailsBottomSheet.bottomSheetContentLayout.additionalInfoLayout.ageGroups

    val schoolSubjects: KeywordsView
        get() = binding!!.productDetailsBottomSheet.bottomSheetContentLayout.additionalInfoLayout.schoolSubjects

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the intent extras unmarshal ProductIdentifier parcelables.
        intent?.setExtrasClassLoader(ProductIdentifier::class.java.classLoader)
        // Saved state takes precedence over the extras of the launching intent.
        val extras: Bundle
        if (savedInstanceState != null) {
            extras = savedInstanceState
        } else {
            val intentExtras = intent.extras
            // Without saved state and without extras, creation stops here with an
            // IllegalArgumentException.
            requireNotNull(intentExtras) { "No extras passed to activity." }
            extras = intentExtras
        }
        // On API 33 and later the typed lookup is used; older versions cast instead, so a value of
        // another type becomes null and fails the check below.
        val productIdentifier: ProductIdentifier? = if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(EXTRA_PRODUCT_IDENTIFIER, ProductIdentifier::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Parcelable>(EXTRA_PRODUCT_IDENTIFIER) as? ProductIdentifier
        }
        requireNotNull(productIdentifier) { "Product identifier must not be null" }
        // Defaults to true when the key is absent, which is the case for bundles written by
        // onSaveInstanceState.
        val allowRedirect: Boolean = extras.getBoolean(
            EXTRA_ALLOW_REDIRECT, true
        )
        // May be null; the null is passed on unchanged in the fragment's arguments.
        val seasonIdentifier: ProductIdentifier? = if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(EXTRA_SEASON_ID, ProductIdentifier::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Parcelable>(EXTRA_SEASON_ID) as? ProductIdentifier
        }
        // Koin builds the view model with the product identifier and redirect flag as parameters;
        // the season identifier goes only to the fragment.
        viewModel = getViewModel(
            clazz = ProductDetailsViewModel::class,
            parameters = { parametersOf(productIdentifier, allowRedirect) }
        )
        // Applied before setContentView so the views inflated next use this style; true forces it
        // over attributes already set.
        theme.applyStyle(themeProvider.themeStyle(), true)
        binding =
            DataBindingUtil.setContentView<ProductDetailsBinding>(this, R.layout.activity_product_details)
                .apply {
                    viewModel = this@ProductDetailsActivity.viewModel
                    // Makes the binding a lifecycle owner so observable values bound in the layout
                    // update while the activity is active.
                    lifecycleOwner = this@ProductDetailsActivity
                    setSupportActionBar(toolbar)
                }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        binding!!.apply {
            productDetailsBottomSheet.bottomSheetContainer.addOnLayoutChangeListener(
                BottomSheetContainerLayoutListener(
                    productDetailsBottomSheet.bottomSheetContainer,
                    this@ProductDetailsActivity
                )
            )
            productDetailsBottomSheet.bottomSheetContentLayout.root.addOnLayoutChangeListener(
                BottomSheetContentLayoutListener(
                    productDetailsBottomSheet.bottomSheetContentLayout.root,
                    this@ProductDetailsActivity
                )
            )
            productDetailsBottomSheet.bottomSheetHeaderLayout.root.addOnLayoutChangeListener(
                BottomSheetHeaderLayoutListener(
                    productDetailsBottomSheet.bottomSheetHeaderLayout.root,
                    this@ProductDetailsActivity
                )
            )
            // The behavior is taken from the bottomSheet view, and the callback is added after
            // this block so state changes reach uiState.
            bottomSheetBehavior = BottomSheetBehavior.from(productDetailsBottomSheet.bottomSheet)
        }
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        schoolSubjects.searchQueryParam = "subject_tree"
        ageGroups.searchQueryParam = "typical_age_range"
        schoolSubjects.keywordClicked = MediaSubjectKeywordClickListener(this@ProductDetailsActivity)
        ageGroups.keywordClicked = AgeGroupKeywordClickListener(this@ProductDetailsActivity)

        // A new fragment is built on every call but added only on first creation; after recreation
        // the fragment manager restores the earlier one, and this instance is discarded.
        val season = SeasonFragment()
        season.putArgument(EXTRA_SEASON_ID to seasonIdentifier)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.season_fragment, season, "season_fragment")
                .commit()
        }
        seasonAdapter = SeasonAdapter(SeasonAdapterClickListener(this))
        val dividerItemDecoration = SeasonItemDecoration(this@ProductDetailsActivity)
        binding!!.apply {
            seasonsLayout.seasonList.apply {
                addItemDecoration(dividerItemDecoration)
                adapter = seasonAdapter
                // With nested scrolling off, the season list does not take part in nested
                // scrolling with its parent.
                isNestedScrollingEnabled = false
            }
            headerLayout.productListingLayout.productListingButton.apply {
                setOnClickListener(
                    ProductListingClickListener(this@ProductDetailsActivity)
                )
            }
        }
        castSelector.attach(this, this)

        binding!!.headerLayout.titleComposeView.apply {
            setContent { TitleComposable(this@ProductDetailsActivity) }
        }
        binding!!.headerLayout.descriptionComposeView.apply {
            setContent { DescriptionComposable(this@ProductDetailsActivity) }
        }
        binding!!.productDetailsBottomSheet.bottomSheetContentLayout.actionsComposeView.apply {
            setContent { ActionsComposable(this@ProductDetailsActivity) }
        }
        binding!!.contentLayout.apply {
            isFocusableInTouchMode = true
            // The content layout can take focus in touch mode and is offered focus before any of
            // its descendants.
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        // Attaches before the observers below are registered.
        viewModel.attach(this)

        viewModel.events.observeEvent(this, EventObserver(this))
        viewModel.playbackState.observeValue(this, PlaybackStateObserver(this))
        viewModel.product.observeValue(this, ProductObserver(this))
        viewModel.selectedSeason.observeValue(this, SeasonObserver(this))
        viewModel.errorEvents.observeEvent(this, ErrorEventObserver(this))

        // Each observer gets the activity and is bound to its lifecycle, so none is called after
        // destruction.
        uiState.viewState.observe(this, StateObserver(this))
        uiState.localState.observe(this, LocalObserver(this))

        eventsProvider.observeEvent(this, ControllerObserver(this))

        // sheetState is written both by the sheet callback and by logClick.
        viewModel.uiState.sheetState.observe(this, SubjectObserver(this))
    }

    override fun onEvent(event: ProductDetailsViewModel.Event) {
        // Only ShowMessage is handled; it shows a snackbar on the root view with an okay action.
        when (event) {
            is ProductDetailsViewModel.Event.ShowMessage -> {
                binding!!.apply {
                    showSnackbar(root, event.message, R.string.okay)
                }
            }
        }
    }

    override fun navigate(route: NavigationRoute) {
        // Snackbar routes are shown inside snackBarContainer through the binding; every other
        // route opens itself from this activity.
        if (route is SnackbarRoute) {
            binding!!.apply {
                route.show(this@ProductDetailsActivity, snackBarContainer)
            }
        } else {
            route.open(this)
        }
    }

    override fun onBackPressed() {
        // The view model is asked first; default back handling runs only when it returns false.
        if (!viewModel.consumesBack()) super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_series, menu)
        castSelector.addMediaRouteMenuItem(menu.findItem(R.id.series_media_route_menu_item))
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops it from writing into uiState once the activity is destroyed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up button goes through the same path as back, so consumesBack can intercept
                // it too.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onSaveInstanceState(instanceState: Bundle) {
        // Throws when productState holds no clickedProduct; selectedSeason may be null. On
        // recreation onCreate reads this bundle instead of the intent extras.
        instanceState.putPairs(
            EXTRA_PRODUCT_IDENTIFIER to (viewModel.productState.value?.clickedProduct
                ?: throw IllegalArgumentException("onSaveInstanceState(): clickedProduct must not be null")),
            EXTRA_SEASON_ID to viewModel.selectedSeason.value
        )
        super.onSaveInstanceState(instanceState)
    }

    companion object {
        const val EXTRA_PRODUCT_IDENTIFIER = "EXTRA_PRODUCT_IDENTIFIER"
        const val EXTRA_ALLOW_REDIRECT = "EXTRA_ALLOW_REDIRECT"
        const val EXTRA_SEASON_ID = "EXTRA_SEASON_ID"

        // Hides the bottom sheet and tracks the clicked keyword for the current product.
        @JvmStatic
        fun ProductDetailsActivity.logClick(clickText: String) {
            // Writes to the view model's state rather than to bottomSheetBehavior directly.
            uiState.sheetState.value = BottomSheetBehavior.STATE_HIDDEN
            // When no product is loaded, nothing is tracked, but the sheet state is still set to
            // hidden.
            this@logClick.uiState.currentProduct.value?.let {
                uiState.analytics.tracker.track(
                    AnalyticsEvent.TagEvent(
                        eventId = ProductAnalytics.eventId(it),
                        eventName = ProductAnalytics.eventName(it),
                        eventType = "tag",
                        tag = clickText
                    )
                )
            }
        }
    }
}
