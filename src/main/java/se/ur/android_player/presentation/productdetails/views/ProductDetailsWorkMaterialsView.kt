/*
 * Shows a product's work materials: the list of files plus a link out to the website, driven by
 * LiveData on the bottom-sheet view model. Both kinds of click become OnLinkClicked events on the
 * view model's event subject. A website link click also sends a navigation statistics event that
 * records whether the product has, plans or lacks teaching material.
 */
package se.ur.android_player.presentation.productdetails.views

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import se.ur.android_player.domain.model.Program
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsView

@Composable
fun ProductDetailsWorkMaterialsView(viewModel: BottomSheetViewModel) {
    // With no start value the files may be null when they reach WorkMaterialsView.
    val files by viewModel.files.observeAsState()
    // Nothing shows for a product without work materials or a message about them. A product with
    // its own materials also links to the website's.
    val status = viewModel.workMaterialsStatus.observeAsState().value ?: return
    // Only HAS_WORK_MATERIALS turns on the link hint.
    val isEducationWebsitePage = status == WorkMaterialsStatus.HAS_WORK_MATERIALS

    // The item lambda opens the file's location, and the trailing lambda handles the website link.
    WorkMaterialsView(
        files = files,
        workMaterialStatus = status,
        showLinkHint = isEducationWebsitePage,
        onItemClick = { file, _ ->
            viewModel.eventSubject.onViewEvent(ProductDetailsViewModel.ViewEvents.OnLinkClicked(IntentActionRoute(file.location)))
        },
    ) {
        // The website address comes from a string resource, not from the product.
        val link = viewModel.resources.getString(R.string.product_details_work_material_link)
        val linkClicked = ProductDetailsViewModel.ViewEvents.OnLinkClicked(IntentActionRoute(link))
        viewModel.eventSubject.onViewEvent(linkClicked)
        // The link event is already sent, so tracking is skipped only while product details are
        // still null.
        viewModel.productDetails.value?.let {
            val hint = viewModel.resources.getString(R.string.product_details_work_material_link_hint)
            val trackingManager = viewModel.trackingManager
            val program = it as? Program
            // Planned material wins over existing files: a program with both yields
            // "planned_pedagogical_material", and any non-Program product keeps
            // "no_pedagogical_material".
            var materialStatus = "no_pedagogical_material"
            if (program != null) {
                if (program.hasInstructionalMaterialPlanned) {
                    materialStatus = "planned_pedagogical_material"
                } else if (program.files.isNotEmpty()) {
                    materialStatus = "pedagogical_material_exist"
                }
            }
            // The event carries the screen type, the product label, the element kind "link", the
            // hint text and the material status.
            val event = AppActionEvent.NavigationEvent(
                ProductDetailsTrackingManager.getScreenTypeName(it),
                ProductDetailsTrackingManager.buildProductLabel(it),
                "link",
                hint,
                materialStatus,
            )
            trackingManager.usageTracker.trackNavigation(event)
        }
    }
}
