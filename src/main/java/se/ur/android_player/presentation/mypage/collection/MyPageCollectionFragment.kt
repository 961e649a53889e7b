/*
 * Shows a Compose screen for the collection type given in the navigation arguments and connects it
 * to a view model built by Koin with that type. The view model sends events through an observer
 * that is subscribed in onResume and unsubscribed in onPause, so dialogs, sharing and navigation
 * run only while the fragment is resumed. An edit action is added to the activity's options menu
 * for the life of the view. The menu is rebuilt when the view model's edit-button flag changes,
 * and the action's title follows the view model's label flow.
 */
package se.ur.android_player.presentation.mypage.collection

import air.se.urplay.android_player.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.navigation.EventObserver
import se.ur.android_player.navigation.ShareProductRoute
import se.ur.android_player.navigation.setNavBarConfiguration
import se.ur.android_player.presentation.mypage.collection.views.MyPageCollectionScreen

class MyPageCollectionFragment : Fragment() {

    private val navArgs: MyPageCollectionFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; onViewCreated, onResume and onPause all read it, so they rely on
     * the lifecycle running onCreateView first.
     */
    lateinit var viewModel: MyPageCollectionViewModel
    private val themeProvider: ThemeProvider by inject()
    /**
     * Set each time the menu is created; the label collector below writes titles into it.
     */
    private lateinit var optionsMenu: Menu
    /**
     * Holds the label collector so that a rebuilt menu cancels the previous one instead of leaving
     * two collectors writing titles.
     */
    private var editLabelJob: Job? = null

    private val eventObserver = object : EventObserver<MyPageCollectionViewModel.Events>() {
        override fun onEvent(event: MyPageCollectionViewModel.Events) {
            // Events that arrive while the fragment has no context are dropped without being
            // handled.
            context?.let { context ->
                when (event) {
                    is MyPageCollectionViewModel.Events.ShowRemoveExpiredItemDialogEvent -> {
                        // Runs only from the positive button; cancel leaves the item in place.
                        val callback = {
                            viewModel.onRemoveProduct(event.product)
                        }
                        AlertDialog.Builder(context)
                            .setTitle(R.string.remove_expired_program_dialog_title)
                            .setMessage(R.string.remove_expired_program_dialog_message)
                            .setPositiveButton(R.string.remove) { _, _ ->
                                callback()
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .create()
                            .show()
                    }
                    is MyPageCollectionViewModel.Events.ShareItemEvent ->
                        ShareProductRoute(null, event.shareText).share(context)
                }
            }
        }

        // Navigation requests from the view model go through this fragment's NavController.
        override fun navigate(directions: NavDirections) {
            findNavController().navigate(directions)
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The collection type from the arguments is passed as a Koin parameter, so each collection
        // type gets a view model built for that type.
        viewModel = getViewModel {
            parametersOf(navArgs.collectionType)
        }
        viewModel.eventObserver = eventObserver

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, which ends before the
            // fragment itself does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Measured against the whole activity window, so the screen can switch layouts
                // when the window size class changes.
                val windowSizeClass = calculateWindowSizeClass(requireActivity())
                themeProvider.ProvideTheme {
                    Surface {
                        MyPageCollectionScreen(viewModel, windowSizeClass)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.unsubscribe(eventObserver)
    }

    override fun onResume() {
        super.onResume()
        // Screen-view reporting runs on every resume, so returning from another screen counts
        // again.
        viewModel.subscribe(eventObserver)
        viewModel.onScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity.setNavBarConfiguration(viewModel.collapsedNavBarConfiguration)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showEditActionButton
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .collect {
                    // Invalidating the menu runs onCreateMenu again, which reads the new flag
                    // value; distinctUntilChanged skips rebuilds when the value repeats.
                    activity?.invalidateOptionsMenu()
                }
        }

        (activity as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_my_page_collection, menu)
                val editItem = menu.findItem(R.id.action_edit)
                editItem.isVisible = viewModel.showEditActionButton.value
                optionsMenu = menu

                editLabelJob?.cancel()
                // Uses the fragment's lifecycle rather than the view's, and collects only while
                // that lifecycle is at least started.
                editLabelJob = lifecycleScope.launch {
                    viewModel.editButtonLabel.flowWithLifecycle(lifecycle).distinctUntilChanged().collect {
                        optionsMenu.findItem(R.id.action_edit).title = it
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_edit) {
                    // Worked cases: if isEditing is true, the delete confirmation and the checked
                    // ids are cleared and editMode is set to false. If it is false, editMode
                    // becomes true and the selection is left as it is. The current state is read
                    // from isEditing, but the change is written to editMode.
                    val isCurrentlyEditing = viewModel.isEditing.value
                    val shouldEdit = !isCurrentlyEditing
                    if (isCurrentlyEditing) {
                        viewModel.deleteConfirmRequested.value = false
                        viewModel.checkedIds.value = emptyList()
                    }
                    viewModel.editMode.value = shouldEdit
                    return true
                }
                // Returning false leaves other menu items to the other providers.
                return false
            }
        }, viewLifecycleOwner)
    }
}
