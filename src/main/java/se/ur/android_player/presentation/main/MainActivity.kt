/*
 * Hosts the app's navigation host fragment and drives the shared screen chrome around it:
 * collapsing toolbar, bottom navigation, side content frame and edge-to-edge insets. onCreate runs
 * a fixed sequence: theme, data binding and inset listeners, Nielsen tracking, the Play Services
 * and security provider check, toolbar and bottom navigation wiring, then a choice between profile
 * selection and survey subscription based on login state and the launch intent. Fragments restyle
 * the chrome through setNavBarConfiguration, and back presses and retries are handed to the host's
 * child fragments. Keyboard visibility reaches ExploreFragment observers through KeyboardManager,
 * whose global listener is registered only while at least one observer is attached.
 */
package se.ur.android_player.presentation.main

import air.se.urplay.android_player.R
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.perf.FirebasePerformance
import kotlin.math.abs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ur.android_player.databinding.ActivityMainBinding
import se.ur.android_player.domain.model.Scrollable
import se.ur.android_player.mediaplayer.chromecast.ChromeCastSelector
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.NavBarConfiguration
import se.ur.android_player.navigation.NavBarOwner
import se.ur.android_player.presentation.explore.ExploreFragment
import se.ur.android_player.presentation.startpage.StartPageFragmentDirections
import se.ur.android_player.presentation.survey.SurveyViewModel
import se.ur.android_player.presentation.viewstate.RetryHandler
import se.ur.android_player.presentation.viewstate.Retryable
import se.ur.android_player.statistics.interfaces.NielsenTracker
import se.ur.android_player.util.keyboard.KeyboardManager
import se.ur.android_player.util.keyboard.KeyboardOwner
import se.ur.android_player.util.keyboard.Reason
import se.ur.android_player.util.keyboard.hideKeyboard
import se.ur.android_player.util.keyboard.showKeyboard
import se.ur.android_player.utils.bindingadapters.setVisible
import se.ur.android_player.utils.playservices.PlayServicesResult
import se.ur.android_player.utils.playservices.PlayServicesUtil
import timber.log.Timber

class MainActivity : AppCompatActivity(), RetryHandler, KeyboardOwner, NavBarOwner {

    /**
     * Set in onCreate and cleared in onDestroy; reading `binding` outside that window throws.
     */
    private var _binding: ActivityMainBinding? = null
    private val binding get() = _binding!!
    /**
     * Read by isNavBarVisible; this class never writes it, so it stays false unless set from
     * outside.
     */
    var keyboardVisible: Boolean = false

    private val mainViewModel: MainViewModel by viewModel()
    /**
     * Receives survey events once subscribed in onCreate. ShowSurveyDialog shows a dialog only
     * when the view model reports this is not the first launch, while OpenSurvey navigates to the
     * web view whatever the first-launch state.
     */
    private val eventObserver: EventObserver<SurveyViewModel.Events> =
        object : EventObserver<SurveyViewModel.Events>() {
            override fun onEvent(event: SurveyViewModel.Events) {
                if (!mainViewModel.firstLaunch && event is SurveyViewModel.Events.ShowSurveyDialog) {
                    surveyViewModel.showSurveyDialog(this@MainActivity, event.survey)
                } else if (event is SurveyViewModel.Events.OpenSurvey) {
                    getNavHostFragment()
                        .navController.navigate(
                            StartPageFragmentDirections.actionStartToWebView(
                                event.url,
                            ),
                        )
                }
            }
        }

    // Fades the collapsing toolbar image while the app bar collapses.
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Guards the division, since a zero range would yield a non-finite alpha. Example:
            // offset -150 with range 300 gives 1 - 150/300 = 0.5, and fully collapsed at -300
            // gives 0.
            if (totalScrollRange > 0) {
                binding.headerImage.alpha =
                    1f - abs(verticalOffset).toFloat() / totalScrollRange
            }
        }
    /**
     * Shared by dismissKeyboard and the attach and detach methods, which keep its observer list
     * and unregistrar in step.
     */
    private val keyboardManager: KeyboardManager = KeyboardManager()

    private val surveyViewModel: SurveyViewModel by viewModel()

    private val nielsenTracker: NielsenTracker by inject()
    /**
     * initialize in onCreate must run before onCreateOptionsMenu reads routeSelector.
     */
    private val chromeCastSelector = ChromeCastSelector()
    private val playServicesUtil: PlayServicesUtil by inject()
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * first() throws if the host has no child fragment yet.
     */
    private val firstNavFragment: Fragment
        get() = getNavHostFragment().childFragmentManager.fragments.first()

    /**
     * Looked up on every call rather than cached; the cast throws if the view with this id is not
     * a NavHostFragment.
     */
    private fun getNavHostFragment(): NavHostFragment {
        return supportFragmentManager.findFragmentById(R.id.mainNavigationHost) as NavHostFragment
    }

    fun setToolbarTitle(title: String) {
        binding.collapsingToolbar.title = title
    }

    override fun isNavBarVisible(): Boolean = !keyboardVisible

    override fun dismissKeyboard(view: View, reason: Reason) {
        // The reason is stored before hiding, so it is already in place for any visibility event
        // the hide produces.
        keyboardManager.lastReason = reason
        view.hideKeyboard()
    }

    /**
     * Resolves the configuration's colour resources, then applies them and every flag to the
     * chrome views in one pass. The app bar's behaviour must be an AppBarBehaviour: the non-null
     * assertion and the cast throw otherwise. App bar scrolling follows showBackButton.
     */
    override fun setNavBarConfiguration(configuration: NavBarConfiguration) {
        val color = ContextCompat.getColor(this, configuration.backgroundColor)
        val contentColor = ContextCompat.getColor(this, configuration.contentColor)

        binding.appBar.setExpanded(configuration.isExpanded)
        binding.appBar.setBackgroundColor(color)
        binding.toolbar.setBackgroundColor(color)
        binding.collapsingToolbar.setBackgroundColor(color)
        binding.collapsingToolbar.contentScrim = ColorDrawable(contentColor)
        // The header image's visibility follows showTitle.
        binding.headerImage.setVisible(configuration.showTitle)
        (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior!!.also {
            (it as AppBarBehaviour).scrollEnabled = configuration.showBackButton
        }
        binding.appBar.setVisible(configuration.showTopBar)
        binding.bottomNavigation.setVisible(configuration.showBottomBar)
        binding.contentFrame.setVisible(configuration.showSideBar)
    }

    override fun onBackPressed() {
        // Order matters: a first fragment that can still scroll consumes the press; otherwise each
        // child handler is asked in turn and the first to return true stops the loop; only then
        // does the default back run.
        if (firstNavFragment.let { it is Scrollable && it.canScroll() }) return

        for (fragment in getNavHostFragment().childFragmentManager.fragments) {
            if (fragment is OnBackPressHandler && fragment.handleBackPress()) return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val mainOnCreateTrace = FirebasePerformance.startTrace("mainOnCreateTrace")

        // Theme and overlay are applied before super.onCreate and setContentView so inflated views
        // pick them up; passing true lets the childWorldId style override attributes already set
        // by the base theme.
        setTheme(R.style.Theme_UR_NoActionBar)
        theme.applyStyle(mainViewModel.childWorldId, true)
        // Content now draws behind the system bars, which is why the listeners below resize,
        // offset and pad views by the bar insets.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        chromeCastSelector.initialize(this, this)

        _binding = DataBindingUtil.setContentView<ActivityMainBinding>(
            this,
            R.layout.activity_main
        ).apply {
            setViewModel(mainViewModel)
            lifecycleOwner = this@MainActivity

            val toolbarExpandedHeight =
                resources.getDimensionPixelSize(R.dimen.toolbar_expanded_height)

            // Drops the collapsing toolbar's own inset handling so only the listeners below react
            // to insets.
            ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
            ViewCompat.setOnApplyWindowInsetsListener(appBar) { view, windowInsets ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Example: an expanded height of 200px with a 60px status bar gives a 260px app
                // bar.
                view.updateLayoutParams { height = toolbarExpandedHeight + systemBars.top }
                windowInsets
            }
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, windowInsets ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Pushes the toolbar below the status bar.
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = systemBars.top }
                windowInsets
            }
            // Side insets become margins, keeping content clear of a navigation bar on the left or
            // right.
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                }
                insets
            }
            ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation) { v, insets ->
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Each listener returns the insets unconsumed, so child views still receive them.
                v.updatePadding(bottom = navigationBars.bottom)
                insets
            }
        }

        // Tracking defaults to opted in when no choice has been stored.
        nielsenTracker.initialize(
            applicationContext,
            sharedPreferences.getBoolean(getString(R.string.NIELSEN_OPT_IN), true),
        )

        playServicesUtil.apply {
            // Ensure security provider is up to date
            val isUpdateRequired =
                try {
                    // A thrown exception maps to -1, which is never SUCCESS, so the failure falls
                    // through to the NotAvailable branch.
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(
                            this@MainActivity,
                            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE,
                        )
                } catch (e: Exception) {
                    Timber.e(e, "Failed to check Google Play Services availability.")
                    -1
                }
            val result: PlayServicesResult =
                if (isUpdateRequired == ConnectionResult.SUCCESS) {
                    // Installation runs asynchronously and both callbacks ignore the outcome, so
                    // the result is Available whenever the availability check passed.
                    ProviderInstaller.installIfNeededAsync(
                        this@MainActivity,
                        object : ProviderInstaller.ProviderInstallListener {
                            override fun onProviderInstalled() = Unit

                            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) = Unit
                        },
                    )
                    PlayServicesResult.Available
                } else {
                    // Carries the status code and the util's current `available` value, read
                    // before the next line sets it to false.
                    PlayServicesResult.NotAvailable(isUpdateRequired, available)
                }
            available = false

            // A dialog appears only for user-resolvable failures; the title is optional and the
            // close button has no listener, so it simply dismisses.
            if (result is PlayServicesResult.NotAvailable && result.userResolvable) {
                MaterialAlertDialogBuilder(this@MainActivity)
                    .run {
                        result.message.titleRes?.let { setTitle(it.toInt()) }
                        setPositiveButton(R.string.close, null)
                        setMessage(result.message.messageRes)
                        create()
                    }
                    .show()
            }
        }

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        // Clears the default activity label; screens set their own through setToolbarTitle.
        title = null

        // These four destinations show no up arrow; the fallback returns false, so navigating up
        // from a root does nothing further.
        val appBarConfiguration =
            AppBarConfiguration(
                topLevelDestinationIds = setOf(
                    R.id.startPageDest,
                    R.id.exploreDest,
                    R.id.myPageDest,
                    R.id.settingsDest,
                ),
                fallbackOnNavigateUpListener = { false },
            )

        // No destination has a label: each change clears the last title, a screen sets its own.
        getNavHostFragment().navController.addOnDestinationChangedListener { _, _, _ ->
            title = null
            binding.collapsingToolbar.title = null
        }
        binding.collapsingToolbar.setupWithNavController(
            toolbar,
            getNavHostFragment().navController,
            appBarConfiguration,
        )
        // Up clicks go through onBackPressed, so Scrollable fragments and back handlers get the
        // same first chance as with the system back.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        Timber.d("Initializing bottom navigation.")
        binding.bottomNavigation.setupWithNavController(getNavHostFragment().navController)
        // Reselecting a tab pops back to the destination whose id equals the item id, keeping that
        // destination on the stack.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            getNavHostFragment().navController.popBackStack(item.itemId, false)
        }

        // The -1 default marks an absent extra and becomes null.
        val associatedProfileId = intent.getIntExtra("EXTRA_PROFILE_ID", -1).takeIf { it != -1 }
        val deepLinkProfile = intent.data

        // A logged-in launch with neither a profile extra nor a deep link goes to profile
        // selection, popping the start page so back does not return to it. Any other launch
        // without a deep link subscribes to survey events; a deep link launch does neither.
        if (
            mainViewModel.userRepository.isLoggedIn() &&
            associatedProfileId == null &&
            deepLinkProfile == null
        ) {
            getNavHostFragment().navController.navigate(
                R.id.profileSelectionFragment,
                null,
                navOptions {
                    popUpTo(R.id.startPageDest) { inclusive = true }
                },
            )
        } else if (deepLinkProfile == null) surveyViewModel.subscribe(eventObserver)

        mainOnCreateTrace.stop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Timber.d("onCreateOptionsMenu()")

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main_release_version, menu)

        // The assertion throws if the inflated menu lacks the media route item.
        val item = menu.findItem(R.id.media_route_menu_item)!!
        val selector = chromeCastSelector.routeSelector

        if (selector != null) {
            // The item's action provider must be a MediaRouteActionProvider, or the cast throws.
            val actionProvider = MenuItemCompat.getActionProvider(item) as MediaRouteActionProvider
            actionProvider.routeSelector = selector
        } else {
            Timber.w(
                "MediaRouteSelector was not attached. initialize() must be called before " +
                    "attaching the selector and Play Services must be available.",
            )
        }

        // Returning true makes the menu visible.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.w("onDestroy(isFinishing = $isFinishing)")

        // Drops the observer held by the survey view model so it keeps no reference to this
        // activity's observer.
        surveyViewModel.observer = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the header fade runs only while resumed and the listener is
        // never added twice.
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun showKeyboard(view: View) = view.showKeyboard()

    override fun handleRetry() {
        // Every Retryable child is retried, not only the first.
        for (fragment in getNavHostFragment().childFragmentManager.fragments) {
            if (fragment is Retryable) {
                fragment.retry()
            }
        }
    }

    /**
     * Each ExploreFragment is added at most once. The global visibility listener is registered
     * only when no unregistrar is stored, so the unregistrar doubles as the is-registered flag.
     */
    override fun attachExploreFragment(exploreFragment: ExploreFragment) {
        val observers = keyboardManager.observers
        if (!observers.contains(exploreFragment)) {
            Timber.d("Registering keyboard observer. $exploreFragment")
            observers.add(exploreFragment)
        }
        if (keyboardManager.unregistrar == null) {
            Timber.d("Observing keyboard visibility events")
            keyboardManager.unregistrar = KeyboardVisibilityEvent.registerEventListener(
                this,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        keyboardManager.onVisibilityChanged(isOpen)
                    }
                },
            )
        }
    }

    override fun detachExploreFragment(exploreFragment: ExploreFragment) {
        val observers = keyboardManager.observers
        // Removing a fragment that was never added is harmless; the emptiness check below still
        // runs.
        observers.remove(exploreFragment)
        Timber.d("Removing keyboard observer. $exploreFragment")
        // When the last observer leaves, the listener is unregistered and the unregistrar cleared
        // so the next attach registers afresh.
        if (observers.isEmpty()) {
            Timber.d("Stopping to observe keyboard visibility events")
            keyboardManager.unregistrar?.unregister()
            keyboardManager.unregistrar = null
        }
    }

    companion object {
        val initialPosition = 0
    }
}
